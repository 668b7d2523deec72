package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;

// Converts a TypedInput into a stream of parsed JSON chunks.
public final class JsonBodyConverter implements BodyConverter {

   public final Gson gson = new Gson();

   @Override
   public Object convert(Object value) {
      TypedInput input = (TypedInput) value;
      // Null input gives null rather than an empty stream; each chunk is then parsed on its own.
      return input == null ? null : (new ChunkedInputStream(input.in())).toObservable().map(new JsonChunkParser(input, this));
   }
}
