/*
 * Interface that fetches a config object for a string key and an ActionBarRequest.
 */
package app.ui;

public interface ActionBarConfigSource {
    Object fetchConfig(String key, ActionBarRequest request);
}
