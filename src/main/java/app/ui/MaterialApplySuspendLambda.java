package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent;
import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that, for a picked video material, reads the file's duration and reports a
 * material-apply event. create copies the captured path, component and source into a new instance
 * for the given completion, invoke builds one and runs its body, and invokeSuspend does the work
 * without suspending. An empty path returns Unit at once, with nothing reported.
 */
@SuspendMetadata(
   c = "com.ss.android.ugc.gamora.recorder.greenscreen.RecordGreenScreenUIComponent$recordStickerMaterialPickerEventListener$2$1$onVideoMaterialApply$1",
   f = "RecordGreenScreenComponent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MaterialApplySuspendLambda extends SuspendBlock implements Function2 {
   public final String $path;
   public final GreenScreenComponent this$0;
   public final String $selectedFrom;

   public MaterialApplySuspendLambda(String path, GreenScreenComponent component, String selectedFrom, ContinuationHandle<? super MaterialApplySuspendLambda> completion) {
      // Arity 2 matches the two parameters of Function2.invoke.
      super(2, (ContinuationHandle) completion);
      this.$path = path;
      this.this$0 = component;
      this.$selectedFrom = selectedFrom;
   }

   @Override
   public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
      // The incoming value is ignored; only the captured fields carry over to the new instance.
      return (ContinuationHandle)(new MaterialApplySuspendLambda(this.$path, this.this$0, this.$selectedFrom, (ContinuationHandle) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Starts the new instance's body with Unit as its initial state.
      return ((MaterialApplySuspendLambda)this.create(value, (ContinuationHandle)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceLogger.begin("RecordGreenScreenUIComponent@2733.recordStickerMaterialPickerEventListener$2$1$onVideoMaterialApply$1");
      CoroutineMarkers.getCoroutineSuspended();
      // Rethrows if the lambda was resumed with a failure instead of a normal value.
      ResultUtils.throwOnFailure(state);
      if (this.$path.length() == 0) {
         Unit unit = Unit.INSTANCE;
         // Each return path closes the trace span opened at the start, so begin and end stay
         // paired.
         TraceLogger.end("RecordGreenScreenUIComponent@2733.recordStickerMaterialPickerEventListener$2$1$onVideoMaterialApply$1");
         return unit;
      } else {
         VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(this.$path);
         // When getVideoFileInfo returns null, no event is sent, but the lambda still completes
         // with Unit.
         if (videoFileInfo != null){
            // The duration is passed on as read; reportMaterialApply attaches it only when it is
            // positive.
            int duration = videoFileInfo.duration;
            GreenScreenComponent component = this.this$0;
            String selectFrom = this.$selectedFrom;
            ShortVideoContext shortVideoContext = component.getShortVideoContext();
            GreenScreenUtil.INSTANCE.reportMaterialApply(
                    shortVideoContext,
                    "video",
                    duration,
                    selectFrom
            );
         }
         state = Unit.INSTANCE;
         TraceLogger.end("RecordGreenScreenUIComponent@2733.recordStickerMaterialPickerEventListener$2$1$onVideoMaterialApply$1");
         return state;
      }
   }
}
