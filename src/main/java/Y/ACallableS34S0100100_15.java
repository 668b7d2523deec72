/*
 * Runs one of four telemetry tasks, picked by the selector fixed at construction, against the long
 * value and target object stored with it. Cases 0 to 2 fill an EventParams7 with the value as
 * "duration" plus fields read from the target, then pass its params to EventTracker6.track. Case 3
 * instead hands the target's edit model and the value to CaptionPublishReporter.snapshot. Each
 * case wraps its work in TraceLogger.begin and end under one label and returns Unit.INSTANCE.
 */
package Y;

import app.ui.CaptionPublishReporter;
import app.ui.CaptionState2;
import app.ui.DraftAllowListEntry;
import app.ui.EventParams7;
import app.ui.EventReporter;
import app.ui.EventTracker6;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ImageChooseCoverFragment;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS34S0100100_15 implements Callable {
   // Selects which task call() runs.
   public final int switching_field;
   /**
    * Long handed to every task: cases 0 to 2 record it as "duration", and case 3 passes it to the
    * caption snapshot.
    */
   public long value;
   /**
    * Cast per case to ImagePublishPreviewScene, ImageChooseCoverFragment, AwemeDraft or
    * CaptionState2 for selectors 0 to 3; any other type throws ClassCastException in call().
    */
   public Object target;

   public ACallableS34S0100100_15(long value, Object target, int switchingField) {
      this.switching_field = switchingField;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object call() {
      switch (this.switching_field) {
         case 0:
            TraceLogger.begin("ImagePublishPreviewScene@8961.onViewCreated$2$1");
            List<EventReporter> previewReporters = EventTracker6.reporters;
            EventParams7 previewParams = new EventParams7();
            // putLong takes the value before the key, the reverse of putString.
            previewParams.putLong(this.value, "duration");
            previewParams.putString("type", "publish_preview");
            previewParams.putString("content_type", "publish_image_preview");
            // A null anywhere in the publishModel, creativeModel, postPageModel chain throws
            // NullPointerException before the event is tracked.
            previewParams.putString("enter_from", ((ImagePublishPreviewScene)this.target).publishModel.creativeModel.postPageModel.previewEnterFrom);
            EventTracker6.track("tool_performance_publish_cover_first_frame", previewParams.params);
            Unit previewResult = Unit.INSTANCE;
            TraceLogger.end("ImagePublishPreviewScene@8961.onViewCreated$2$1");
            return previewResult;
         case 1:
            TraceLogger.begin("ImageChooseCoverFragment@899d.mobFirstFrame$1$1");
            List<EventReporter> coverReporters = EventTracker6.reporters;
            EventParams7 coverParams = new EventParams7();
            coverParams.putLong(this.value, "duration");
            coverParams.putString("type", "publish_select_cover");
            coverParams.putString("content_type", "publish_image_cover");
            VideoPublishEditModel editModel = ((ImageChooseCoverFragment)this.target).editModel;
            coverParams.putString("enter_from", editModel.creativeModel.postPageModel.coverEnterFrom);
            // Cases 0 and 1 send the same event name, so "type" and "content_type" are what
            // separate preview timings from cover timings.
            EventTracker6.track("tool_performance_publish_cover_first_frame", coverParams.params);
            Unit coverResult = Unit.INSTANCE;
            TraceLogger.end("ImageChooseCoverFragment@899d.mobFirstFrame$1$1");
            return coverResult;
         case 2:
            TraceLogger.begin("VideoPublishStageKt@6e0a.mobSaveDraft$1");
            List<EventReporter> draftReporters = EventTracker6.reporters;
            EventParams7 draftParams = new EventParams7();
            draftParams.putLong(this.value, "duration");
            draftParams.putString("videoPath", ((AwemeDraft)this.target).videoPath);
            draftParams.putLong(((AwemeDraft)this.target).lastEditTime, "modify_time");
            DraftAllowListEntry entry = new DraftAllowListEntry();
            entry.draft = (AwemeDraft)this.target;
            // The size comes from a DraftAllowListEntry built around the same draft whose path and
            // edit time are recorded above.
            draftParams.putLong(entry.getSize(), "size");
            EventTracker6.track("tool_performance_draft_save", draftParams.params);
            Unit draftResult = Unit.INSTANCE;
            TraceLogger.end("VideoPublishStageKt@6e0a.mobSaveDraft$1");
            return draftResult;
         case 3:
            TraceLogger.begin("CaptionComponent@1f90.snapshotCaptionStateForPublish$1");
            CaptionState2 captionState = (CaptionState2)this.target;
            CaptionPublishReporter.snapshot(captionState.editModel, "publish", this.value);
            Unit captionResult = Unit.INSTANCE;
            TraceLogger.end("CaptionComponent@1f90.snapshotCaptionStateForPublish$1");
            return captionResult;
         // Selectors outside 0 to 3 do no work and return null instead of Unit.
         default:
            return null;
      }
   }
}
