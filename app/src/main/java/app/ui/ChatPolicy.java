/*
 * Marker interface with no methods, implemented by six singleton policy classes.
 */
package app.ui;

public interface ChatPolicy {
}
