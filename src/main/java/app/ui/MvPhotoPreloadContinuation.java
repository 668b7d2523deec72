/*
 * Coroutine body that asks the native media utility to preload information for one media file. It
 * reads the file path from the captured model and wraps it as a one-element native string vector.
 * It passes that vector with no completion callback, so nothing here learns when loading ends.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEMediaOnDone;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.VecString;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene$preloadVEVideoInfo$1", f = "MvChoosePhotoScene.kt", l = {}, m = "invokeSuspend")
public final class MvPhotoPreloadContinuation extends SuspendLambda implements Function2 {
   public final TikTokMediaModel model;

   public MvPhotoPreloadContinuation(TikTokMediaModel model, Continuation<? super MvPhotoPreloadContinuation> continuation) {
      super(2, continuation);
      this.model = model;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(new MvPhotoPreloadContinuation(this.model, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((MvPhotoPreloadContinuation)this.create(value, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("MvChoosePhotoScene@c985.preloadVEVideoInfo$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(state);
      // This preparation call runs before the native preload on every execution.
      ActivityConfig2.prepare(2);
      String path = this.model.getFilePath();
      // A single path becomes a list of one, so "/a.jpg" gives the vector ["/a.jpg"].
      VecString paths = new VecString(ListUtils16.arrayListOf(new String[]{path}));
      // Passing a null done listener means the call reports no completion back.
      NLEMediaPublicJniJNI.NLEMediaUtil_preloadMediaInfo(VecString.getCPtr(paths), (VecString)paths, INLEMediaOnDone.getCPtr(null), null);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("MvChoosePhotoScene@c985.preloadVEVideoInfo$1");
      return unit;
   }
}
