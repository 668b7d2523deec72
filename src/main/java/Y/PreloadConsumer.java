/*
 * Acts as a callback for a room preload: type 0 handles a result and type 1 handles an error, each
 * passing the outcome to an optional Function1 callback and then reporting a status code to
 * RoomPreloadManager. The constructor stores manager and callback in swapped fields for any
 * non-zero type, so the error handler reads the callback from the manager field and the manager
 * from the callback field.
 */
package Y;

import X.Consumer2;
import X.RoomPreloadManager;
import X.TraceLogger;

import kotlin.jvm.functions.Function1;

public class PreloadConsumer implements Consumer2 {
   public long roomId;
   public String sceneName;
   public String traceId;
   public Object manager;
   public Object callback;
   public final int dispatchType;


    public PreloadConsumer(long roomId, RoomPreloadManager manager, String sceneName, String traceId, Function1 callback, int dispatchType) {
      this.dispatchType = dispatchType;
      // For any non-zero type the manager and callback swap slots
      if (dispatchType != 0) {
         this.manager = callback;
         this.callback = manager;
      } else {
         this.manager = manager;
         this.callback = callback;
      }
      this.roomId = roomId;
      this.sceneName = sceneName;
      this.traceId = traceId;
   }

   @Override
   public final void accept(Object response) {
      // Any type other than 0 or 1 is ignored.
      if (this.dispatchType == 1) {
         handlePreloadError((PreloadConsumer) this, response);
         return;
      }
      if (this.dispatchType == 0) {
         handlePreloadResult((PreloadConsumer) this, response);
      }
   }

   public static final void handlePreloadResult(PreloadConsumer consumer, Object response) {
      TraceLogger.begin("LiveCheckStateService@a608.preloadInternal$2");
      // A non-null response is forwarded to the callback and reported as status 0; a null response
      // invokes the callback with null and is reported as status 1.
      if (response != null) {
         Function1 callback = (Function1) consumer.callback;
         RoomPreloadManager manager = (RoomPreloadManager) consumer.manager;
         long roomId = consumer.roomId;
         String sceneName = consumer.sceneName;
         String traceId = consumer.traceId;
         if (callback != null) callback.invoke((Object) response);
         // The report runs after the callback, so a callback that throws skips the report.
         manager.reportPreloadApi(0, sceneName, roomId, traceId);
      } else {
         RoomPreloadManager manager = (RoomPreloadManager) consumer.manager;
         Function1 callback = (Function1) consumer.callback;
         long roomId = consumer.roomId;
         String sceneName = consumer.sceneName;
         String traceId = consumer.traceId;
         if (callback != null) callback.invoke((Object) null);
         manager.reportPreloadApi(1, sceneName, roomId, traceId);
      }
      TraceLogger.end("LiveCheckStateService@a608.preloadInternal$2");
   }

   public static final void handlePreloadError(PreloadConsumer consumer, Object error) {
      TraceLogger.begin("LiveCheckStateService@a608.preloadInternal$3");
      // Because of the swap made in the constructor, the manager field holds the Function1 here.
      // The error itself is not passed on: the callback receives null and the report uses status
      // 2.
      Function1 callback = (Function1) consumer.manager;
      if (callback != null) callback.invoke((Object) null);
      RoomPreloadManager manager = (RoomPreloadManager) consumer.callback;
      long roomId = consumer.roomId;
      String sceneName = consumer.sceneName;
      String traceId = consumer.traceId;
      manager.reportPreloadApi(2, sceneName, roomId, traceId);
      TraceLogger.end("LiveCheckStateService@a608.preloadInternal$3");
   }
}
