/*
 * Extends ErrorListener4 and declares no members of its own.
 */
package app.ui;

public interface EventSink6 extends ErrorListener4 {
}
