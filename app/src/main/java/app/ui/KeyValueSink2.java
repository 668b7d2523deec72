/*
 * Interface for storing a string value under a string key.
 */
package app.ui;

public interface KeyValueSink2 {

    void put(String key, String value);
}
