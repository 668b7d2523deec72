/*
 * Parses a JSON object into a HashMap, using one adapter to read each key and another to read each
 * value.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class MapAdapter<K, V> implements JsonTypeAdapter<Map<K, V>> {
    private final JsonTypeAdapter<K> keyAdapter;
    private final JsonTypeAdapter<V> valueAdapter;

    public MapAdapter(JsonTypeAdapter<K> keyAdapter, JsonTypeAdapter<V> valueAdapter) {
        this.keyAdapter = keyAdapter;
        this.valueAdapter = valueAdapter;
    }

    @Override
    public Map<K, V> parse(JsonReader reader) throws IOException {
        return readMap(reader, keyAdapter, valueAdapter);
    }

    /**
     * A JSON null yields null rather than an empty map. Duplicate keys keep the last non-null
     * value: {"a":1,"a":2} maps a to 2, while {"a":1,"a":null} keeps 1.
     */
    public static <K, V> HashMap<K, V> readMap(JsonReader reader, JsonTypeAdapter<K> keyAdapter, JsonTypeAdapter<V> valueAdapter) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        HashMap<K, V> hashMap = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            // The key adapter must consume the property name, because the next peek has to land on
            // the value token.
            K parse = keyAdapter.parse(reader);
            if (reader.peek() == JsonToken.NULL) {
                // Entries with a null value are left out of the map
                reader.nextNull();
            } else {
                hashMap.put(parse, valueAdapter.parse(reader));
            }
        }
        reader.endObject();
        return hashMap;
    }
}
