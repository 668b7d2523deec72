/*
 * Callback interface that receives one string key and value per write.
 */
package app.ui;

public interface KeyValueWriter {
    void write(
        String key,
        String value
    );
}
