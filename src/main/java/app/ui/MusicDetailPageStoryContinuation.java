/*
 * Continuation object for the music detail story-entrance lookup. It stores the resumed result,
 * flags resumption in label, and calls getMusicDetailPageStoryEntrance again with itself. Whatever
 * that call returns, the suspension marker or a value, is returned unchanged, with no boxing.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.MusicExServiceImpl;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.music.MusicExServiceImpl",
   f = "MusicExServiceImpl.kt",
   l = {43},
   m = "getMusicDetailPageStoryEntrance"
)
public final class MusicDetailPageStoryContinuation extends SuspendContinuationImpl {
   public Object input;
   public Object entrance;
   public int label;
   public Object result;
   public final MusicExServiceImpl service;

   public MusicDetailPageStoryContinuation(MusicExServiceImpl var1, Continuation<? super MusicDetailPageStoryContinuation> var2) {
      super((Continuation)var2);
      this.service = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      TraceLogger.begin("MusicExServiceImpl@5ad2.getMusicDetailPageStoryEntrance$1");
      this.result = var1;
      // The sign bit on label is the Kotlin coroutine convention that marks this as a resumption
      // for the called function.
      this.label |= Integer.MIN_VALUE;
      var1 = this.service.getMusicDetailPageStoryEntrance(null, null, null, 0, 0, this);
      TraceLogger.end("MusicExServiceImpl@5ad2.getMusicDetailPageStoryEntrance$1");
      return var1;
   }
}
