/*
 * Coroutine body that loads a draft's CKEDraftInfo for one path. invoke clones it onto the given
 * completion and runs it at once. invokeSuspend checks the resume result, asks the
 * CreatorDraftService for the draft, and returns that info object as the coroutine's result inside
 * a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   f = "MobileEffectUtils.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.mobileeffect.MobileEffectUtilsKt$fetchDraftPath2MobileEffect$draft$1"
)
public final class DraftInfoFetchCoroutine extends SuspendLambda implements Function2 {
   public final CreatorDraftService draftStore;
   public final String draftPath;

   public DraftInfoFetchCoroutine(CreatorDraftService draftStore, String draftPath, Continuation<? super DraftInfoFetchCoroutine> completion) {
      super(2, (Continuation)completion);
      this.draftStore = draftStore;
      this.draftPath = draftPath;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a fresh instance with the same store and path for the given completion; value is
      // ignored.
      return (Continuation<Unit>)(Continuation)(new DraftInfoFetchCoroutine(this.draftStore, this.draftPath, (Continuation)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MobileEffectUtilsKt@d72a.fetchDraftPath2MobileEffect$draft$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      // The draft is read with whatever context CreatorContext.current holds at the moment this
      // runs.
      CKEDraftInfo info = this.draftStore.loadDraftInfo(CreatorContext.current, this.draftPath);
      TraceLogger.end("MobileEffectUtilsKt@d72a.fetchDraftPath2MobileEffect$draft$1");
      return info;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((DraftInfoFetchCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
