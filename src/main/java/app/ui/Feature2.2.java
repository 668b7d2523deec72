/*
 * Contract for feature records: look up a scene, and merge in another record's values.
 */
package app.ui;

public interface Feature2 {
    LiveScene getScene(Feature2 file);

    void merge(Feature2 file);
}
