/*
 * Declares a single method that returns a SceneDefaults2 configuration.
 */
package app.ui;

public interface ConfigProvider7 {

    SceneDefaults2 getConfig();
}
