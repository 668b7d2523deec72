/*
 * Empty marker interface that declares no methods or constants.
 */
package app.ui;

public interface TagMarker {
}
