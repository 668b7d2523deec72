/*
 * Coroutine body that hands a whole list of media paths to the native preload routine in one call.
 * The list is captured at construction, carried into each copy made by create, and converted into
 * a native string vector when the body runs. No completion listener is passed, so the call gives
 * no result back.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEMediaOnDone;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.VecString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.gamora.editor.mixediting.utils.PreloadVeVideoInfo$preloadVeVideoInfo$5",
   f = "PreloadVeVideoInfo.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PreloadVeVideoInfoContinuation extends SuspendLambda implements Function2 {
   public final List<String> paths;

   public PreloadVeVideoInfoContinuation(List<String> paths, Continuation<? super PreloadVeVideoInfoContinuation> continuation) {
      super(2, continuation);
      // The list reference is stored as given, so changes made to it before the body runs are seen
      // by the preload.
      this.paths = (List<String>)paths;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(new PreloadVeVideoInfoContinuation(this.paths, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((PreloadVeVideoInfoContinuation)this.create(value, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("PreloadVeVideoInfo@1b67.preloadVeVideoInfo$5");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(state);
      // Runs before the vector is built and the native call is made.
      ActivityConfig2.prepare(2);
      VecString pathVector = new VecString(this.paths);
      NLEMediaPublicJniJNI.NLEMediaUtil_preloadMediaInfo(VecString.getCPtr(pathVector), (VecString)pathVector, INLEMediaOnDone.getCPtr(null), null);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("PreloadVeVideoInfo@1b67.preloadVeVideoInfo$5");
      return unit;
   }
}
