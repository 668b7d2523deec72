/*
 * Contract that turns a scene name into a metric key, implemented by the latency and jank mappers.
 */
package app.ui;

public interface SceneNameMapper {
    String mapScene(String scene);
}
