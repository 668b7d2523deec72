/*
 * Contract for objects that report a scene key as a string.
 */
package app.ui;

public interface SceneProvider {
    String scene();
}
