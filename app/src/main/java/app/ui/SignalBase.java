/*
 * Abstract base that makes every subclass an EventTag without adding members.
 */
package app.ui;

public abstract class SignalBase implements EventTag {
}
