/*
 * Parses a JSON array into an ArrayList by handing each non-null element to a wrapped element
 * adapter.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ListAdapter3<E> implements JsonTypeAdapter<List<E>> {
    private final JsonTypeAdapter<E> elementAdapter;

    public ListAdapter3(JsonTypeAdapter<E> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public List<E> parse(JsonReader reader) throws IOException {
        return readList(reader, elementAdapter);
    }

    /**
     * Returns null, not an empty list, for a JSON null, while an empty array [] gives an empty
     * list. The reader must sit on an array or a null token.
     */
    public static <E> ArrayList<E> readList(JsonReader reader, JsonTypeAdapter<E> elementAdapter) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        ArrayList<E> arrayList = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Null elements are consumed and dropped, so [1,null,2] yields a two-item list.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                arrayList.add(elementAdapter.parse(reader));
            }
        }
        reader.endArray();
        return arrayList;
    }
}
