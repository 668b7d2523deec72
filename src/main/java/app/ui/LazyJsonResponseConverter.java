/*
 * Picks one of two decoding paths per response: a streaming path that builds its own
 * ObservableRequest and launches an emitter task, or the plain chunked path, optionally wrapped in
 * ExecutorObservable. Each path maps chunks through a decoder given this converter, the body and
 * the request.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// Like JsonResponseConverter, but when streaming is allowed the body is drained by a coroutine
// in BackgroundScopeHolder.scope and read back through a ChunkBuffer.
public final class LazyJsonResponseConverter<T> extends JsonResponseConverter<T> {

   public final boolean wrapExecutor;
   public final boolean allowStreaming;

   public LazyJsonResponseConverter(Gson gson, TypeAdapter<T> adapter, boolean wrapExecutor, boolean allowStreaming) {
      super(gson, adapter);
      this.wrapExecutor = wrapExecutor;
      this.allowStreaming = allowStreaming;
   }

   @Override
   public ObservableRequest<T> convert(TypedInput body) {
      // Streaming needs streamingEnabled and allowStreaming; if pendingFlag is set, launched must
      // also be false. Example: pendingFlag true, launched false streams and sets launched; the
      // next such call takes the plain path.
      if (ResultCacheConverterFactory.getInstance().streamingEnabled && this.allowStreaming
              && (!ResultCacheConverterFactory.getInstance().pendingFlag || !BackgroundScopeHolder.launched)) {
         ChunkedInputStream streamObservable = new ChunkedInputStream(body.in());
         JsonResponseContext ctx = new JsonResponseContext(this, body);
         ChunkBuffer buffer = new ChunkBuffer();
         streamObservable.pendingChunks.clear();
         ChunkSourceAdapter source = new ChunkSourceAdapter(streamObservable);
         ObservableRequest fastTerminalRequest = new ObservableRequest(source);
         ChunkedBodyObserver observer = new ChunkedBodyObserver(streamObservable, ctx, fastTerminalRequest);
         ChunkEmitterTask emitterTask = new ChunkEmitterTask(streamObservable, observer, buffer);
         // Set before the launch, so calls arriving after this one already see it.
         BackgroundScopeHolder.launched = true;
         ChunkEmitterBlock emitterBlock = new ChunkEmitterBlock(emitterTask, null);
         CoroutineLauncher6.launch(BackgroundScopeHolder.scope, null, null, emitterBlock, 3);
         fastTerminalRequest.chunkBuffer = buffer;
         DelegatingRequest mapped = fastTerminalRequest.map(new ChunkBodyDecoder(this, body, fastTerminalRequest));
         // A null mapping falls through to the plain path, which opens body.in() again.
         if (mapped != null) {
            return (ObservableRequest<T>) mapped;
         }
      }

      ChunkedInputStream observable = new ChunkedInputStream(body.in());
      ObservableRequest request = observable.toObservable();
      // The DelegatingRequest pairing the wrapper with the original is what gets mapped.
      if (this.wrapExecutor) {
         ExecutorObservable executorObservable = new ExecutorObservable(request);
         request = new DelegatingRequest(executorObservable, request);
      }

      return (ObservableRequest<T>) request.map(new ChunkPerfDecoder(this, body, request));
   }
}
