/*
 * Empty marker interface; ReferenceTag holds one of its implementations as its marker.
 */
package app.ui;

public interface RefContentMarker {
}
