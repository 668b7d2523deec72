/*
 * Declares an empty, non-final class with no fields or methods; EventImpl extends it.
 */
package app.ui;

public class EventBase4 {
}
