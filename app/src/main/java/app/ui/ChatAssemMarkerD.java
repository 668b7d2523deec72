/*
 * Declares an empty interface with no methods, implemented by ChatAssemMarkerDImpl.
 */
package app.ui;

public interface ChatAssemMarkerD {
}
