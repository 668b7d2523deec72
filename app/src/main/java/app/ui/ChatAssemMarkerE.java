/*
 * Declares an empty interface with no methods, implemented by ChatAssemMarkerEImpl.
 */
package app.ui;

public interface ChatAssemMarkerE {
}
