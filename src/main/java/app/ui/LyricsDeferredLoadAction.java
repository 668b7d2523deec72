/*
 * Publishes a music id to a lyrics component from inside a coroutine. invoke builds a new instance
 * with the same component and id through create, then runs invokeSuspend with Unit. That call
 * writes the id into component.musicIdState and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(
   c = "com.ss.android.ugc.gamora.editor.lyric.MusicPanelLyricsEffectComponent$startLoadDeferredLocked$deferred$1$1",
   f = "MusicPanelLyricsEffectComponent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LyricsDeferredLoadAction extends SuspendLambda implements Function2 {
   public final String musicId;
   public final LyricsEffectComponent component;
   public LyricsDeferredLoadAction(LyricsEffectComponent component, String musicId, Continuation<? super LyricsDeferredLoadAction> continuation) {
      super(2, (Continuation)continuation);
      this.component = component;
      this.musicId = musicId;
   }

   // The value argument is dropped, and the new instance is tied only to the given continuation.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new LyricsDeferredLoadAction(component, musicId, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ContinuationBase)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("MusicPanelLyricsEffectComponent@e9d2.startLoadDeferredLocked$deferred$1$1");
      CoroutineSingletons.getCoroutineSuspended();
      // A failed resume is rethrown here, so musicIdState keeps its previous value in that case.
      ResultUtils.throwOnFailure(result);
      component.musicIdState.setValue(musicId);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("MusicPanelLyricsEffectComponent@e9d2.startLoadDeferredLocked$deferred$1$1");
      return unit;
   }
}
