/*
 * Empty marker interface that tags an editor component as a ComponentMarker.
 */
package app.ui;

public interface EditorMarker extends ComponentMarker {
}
