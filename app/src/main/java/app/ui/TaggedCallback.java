/*
 * Declares an interface that adds no members to ComponentMarker.
 */
package app.ui;

public interface TaggedCallback extends ComponentMarker {
}
