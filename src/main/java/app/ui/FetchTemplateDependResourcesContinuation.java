/*
 * Continuation that holds the state of the presenter's fetchTemplateDependResources suspend call.
 * When it is resumed, invokeSuspend stores the result, sets the top bit of label, and calls that
 * method again with null arguments and this object. It returns whatever that call returns, inside
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

@CoroutineDebugInfo(
   l = 259,
   f = "ImageInspirationTextStickerPresenter.kt",
   c = "com.ss.android.ugc.aweme.image.inspiration.ui.ImageInspirationTextStickerPresenter",
   m = "fetchTemplateDependResources"
)
public final class FetchTemplateDependResourcesContinuation extends SuspendContinuationImpl {
   /**
    * Not assigned in this class.
    */
   public InspirationItemData itemData;
   public Effect effect;
   /**
    * Holds the most recent value this continuation was resumed with.
    */
   public Object savedResult;
   /**
    * State index of the suspended call; invokeSuspend ORs Integer.MIN_VALUE into it on each
    * resume.
    */
   public int label;
   public final TextStickerPresenter presenter;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ImageInspirationTextStickerPresenter@ecb3.fetchTemplateDependResources$1");
      this.savedResult = result;
      // high bit marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      Object invokeSuspend = this.presenter.fetchTemplateDependResources(null, null, this);
      TraceLogger.end("ImageInspirationTextStickerPresenter@ecb3.fetchTemplateDependResources$1");
      return invokeSuspend;
   }

   public FetchTemplateDependResourcesContinuation(TextStickerPresenter presenter, Continuation<? super FetchTemplateDependResourcesContinuation> continuation) {
      super((Continuation) continuation);
      this.presenter = presenter;
   }
}
