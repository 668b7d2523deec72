/*
 * Base KeyValueSink that passes each put, unchanged, to the wrapped KeyValueWriter.
 */
package app.ui;

public class KeyValueSinkBase implements KeyValueSink {
    public final KeyValueWriter sink;

    public KeyValueSinkBase(KeyValueWriter sink) {
        this.sink = sink;
    }

    @Override
    public void put(String key, String value) {
        this.sink.write(key, value);
    }
}
