/*
 * Gson type token that keeps the List element type despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ChunkListType extends TypeToken<List<SerializableListDTO>> {
}
