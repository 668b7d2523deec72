/*
 * A Map.Entry view over a Gson entry. It returns the key as stored and converts the JsonElement
 * value through JsonValueConverter; setValue always throws.
 */
package app.ui;

import com.google.gson.JsonElement;

import java.util.Map;

public final class ReadOnlyEntry implements Map.Entry, ChildIterable {
    public final Map.Entry<String, JsonElement> entry;

    public ReadOnlyEntry(Map.Entry<String, JsonElement> entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        // The conversion runs on every call, so repeated reads convert again rather than reuse an
        // earlier result.
        return JsonValueConverter.convertElement(this.entry.getValue());
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
