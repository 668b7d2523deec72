/*
 * Streams a response body: body.in() is wrapped in a ChunkedInputStream and turned into an
 * ObservableRequest, and each chunk is mapped by a ChunkPerfDecoder given this converter, the body
 * and that same observable.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// Converts a TypedInput into a stream of values decoded with the given TypeAdapter.
public class JsonResponseConverter<T> implements BodyConverter<TypedInput, ObservableRequest<T>> {

   public final Gson gson;
   public final TypeAdapter<T> adapter;

   public JsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public ObservableRequest<T> convert(TypedInput body) {
      // body must be non-null, since in() is called on it directly.
      ChunkedInputStream input = new ChunkedInputStream(body.in());
      ObservableRequest observable = input.toObservable();
      return (ObservableRequest<T>) observable.map(new ChunkPerfDecoder(this, body, observable));
   }
}
