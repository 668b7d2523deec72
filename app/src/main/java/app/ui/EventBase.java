/*
 * Memberless abstract base that DefaultEvent extends as its event type.
 */
package app.ui;

public abstract class EventBase {
}
