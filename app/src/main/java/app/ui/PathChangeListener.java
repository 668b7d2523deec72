/*
 * Listener contract that receives a path string through onPathChanged.
 */
package app.ui;

public interface PathChangeListener extends ComponentMarker {
    public abstract void onPathChanged(String path);
}
