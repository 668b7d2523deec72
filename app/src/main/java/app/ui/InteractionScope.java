/*
 * Declares an empty marker type that has no methods to implement.
 */
package app.ui;

public interface InteractionScope {
}
