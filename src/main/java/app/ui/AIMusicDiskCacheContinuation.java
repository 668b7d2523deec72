/*
 * Coroutine body that saves a music model to Keva storage as JSON, at most once per configured
 * expiry window. It reads the last save time and compares the elapsed time with cacheExpiredTimeMs
 * from the lazily loaded config. It logs the decision, and only when the check passes does it
 * write both the JSON and a new timestamp. Any throwable inside the block is caught, so a storage
 * or serialisation failure still ends with Unit.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.setting.performance.AutoMusicDiskCacheOpt;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.AIMusicPreRequestCacheManager$setDiskCache$1",
   f = "AIMusicPreRequestCacheManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AIMusicDiskCacheContinuation extends SuspendLambda implements Function2 {
   // Set by create to the first argument of invoke; invokeSuspend does not read it.
   public Object result;
   public final MusicModel musicModel;

   public AIMusicDiskCacheContinuation(MusicModel musicModel, Continuation<? super AIMusicDiskCacheContinuation> continuation) {
      super(2, continuation);
      this.musicModel = musicModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      AIMusicDiskCacheContinuation copy = new AIMusicDiskCacheContinuation(this.musicModel, (Continuation)continuation);
      copy.result = value;
      return (Continuation<Unit>)copy;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((AIMusicDiskCacheContinuation)this.create(value, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("AIMusicPreRequestCacheManager@c436.setDiskCache$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(state);
      MusicModel model = this.musicModel;

      try {
         // A missing key yields 0, so the first call ever sees the whole epoch time as elapsed and
         // caches.
         long lastCacheTime = MusicPreRequestCacheManager.getKeva()
            .getLong("auto_music_disk_last_cache_time", 0L);
         boolean shouldCache;
         // The test is strictly greater: with a 60000 ms expiry, a save made 60000 ms ago is
         // skipped and one made 60001 ms ago passes.
         if (System.currentTimeMillis() - lastCacheTime > ((AutoMusicDiskCacheOpt.AutoMusicDiskCacheConfig)AutoMusicDiskCacheOpt.configLazy.getValue()).cacheExpiredTimeMs) {
            shouldCache = true;
         } else {
            shouldCache = false;
         }

         ToolsLog.info(
            "AIMusicPreRequestCacheManager",
            StringBuilderUtils.buildString(
               StringBuilderUtils.newBuilder()
                  .append("autoMusicDiskCache setDiskCache enable: ")
                  .append(shouldCache)
                  .append(", musicId: ")
                  .append(model.getMusicId())
                  .append(" lastCacheUsed:")
                  .append(lastCacheTime)
                  .append(", expirationTimeMs: ")
                  .append(((AutoMusicDiskCacheOpt.AutoMusicDiskCacheConfig)AutoMusicDiskCacheOpt.configLazy.getValue()).cacheExpiredTimeMs)
            )
         );
         if (shouldCache) {
            Keva keva = MusicPreRequestCacheManager.getKeva();
            // The data is stored before the timestamp, so if the data write throws, the old
            // timestamp stays and the next call tries again.
            keva.storeString("auto_music_disk_cache_data", GsonHelper2.toJson(model));
            MusicPreRequestCacheManager.getKeva().storeLong("auto_music_disk_last_cache_time", System.currentTimeMillis());
         }

         Result2.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         Object failure = new ResultFailure(e);
         Result2.constructor_impl(failure);
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("AIMusicPreRequestCacheManager@c436.setDiskCache$1");
      return unit;
   }
}
