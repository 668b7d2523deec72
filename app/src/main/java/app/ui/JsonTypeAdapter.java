/*
 * Defines the one-method contract that JSON adapters implement to read a T from a JsonReader
 * stream.
 */
package app.ui;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonTypeAdapter<T> {
    T parse(JsonReader reader) throws IOException;
}
