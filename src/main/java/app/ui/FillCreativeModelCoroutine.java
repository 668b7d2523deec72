/*
 * A coroutine body that fills the AIGC info of a canvas video data object. It starts from the
 * media model's info, or from a newly built default info when the model or its info is null. It
 * merges in the green screen source infos from the short video context's camera component and
 * stores the result with setAigcInfo. The body runs in one pass with no suspension. invoke makes a
 * fresh copy through create, with the same captured model, canvas data and context, and runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.servicimpl.PhotoStage$fillCreativeModel$canvasData$1$1",
   f = "PhotoStage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FillCreativeModelCoroutine extends SuspendLambda implements Function2 {
   public final MediaModel model;
   public final CanvasVideoData canvasData;
   public final ShortVideoContext context;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("PhotoStage@abaf.fillCreativeModel$canvasData$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure($result);
      MediaModel model = this.model;
      AIGCInfo info;
      // Either null case yields a new default AIGCInfo, so the later steps never handle a null
      // info.
      if (model == null || (info = model.aigcInfo) == null) {
         info = new AIGCInfo(0, null, null, null, null, null, null, null, null, null, null, null, null, false,
               false, null, false, 131071, null);
      }

      CanvasVideoData data = this.canvasData;
      CameraComponentModel cameraComponentModel = this.context.cameraComponentModel;
      ArrayList greenScreenSourceInfos;
      AIGCInfo[] infos;
      // A missing camera component or green screen list gives an empty array, so
      // applyGreenScreenInfos always gets a non-null array, possibly of length zero.
      if (cameraComponentModel == null
            || (greenScreenSourceInfos = cameraComponentModel.greenScreenSourceInfos) == null
            || (infos = (AIGCInfo[]) greenScreenSourceInfos.toArray(new AIGCInfo[0])) == null) {
         infos = new AIGCInfo[0];
      }
      // A copy of the array is passed rather than the array built from the list.
      AigcInfoUtils.applyGreenScreenInfos(info, Arrays.copyOf(infos, infos.length));
      data.setAigcInfo(info);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PhotoStage@abaf.fillCreativeModel$canvasData$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((CoroutineScope) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FillCreativeModelCoroutine(this.model, this.canvasData, this.context, (Continuation) completion);
   }

   public FillCreativeModelCoroutine(MediaModel model, CanvasVideoData canvasData, ShortVideoContext context, Continuation<? super FillCreativeModelCoroutine> completion) {
      super(2, (Continuation) completion);
      this.model = model;
      this.canvasData = canvasData;
      this.context = context;
   }
}
