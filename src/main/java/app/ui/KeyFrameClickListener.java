/*
 * Handles a tap on a key-frame chapter entry. When a video is present it builds a click_chapter
 * event carrying the anchor's product and the rank, fills search report parameters from the view
 * tree and dispatches it. It then turns the key frame's start into a ratio of the duration and
 * passes it to the callback with rank and button-type tracking fields. Every input is fixed at
 * construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class KeyFrameClickListener implements View.OnClickListener {
   public final ThreeArgCallback<Float, Float, Map<String, String>, Unit> callback;
   public final ProductAnchorState anchorState;
   public final int rank;
   public final View view;
   public final SearchKeyFramePoint point;
   public final Float duration;
   public final Aweme aweme;

   public KeyFrameClickListener(Aweme aweme, ThreeArgCallback<? super Float, ? super Float, ? super Map<String, String>, Unit> callback, Float duration, int rank, ProductAnchorState anchorState, View view, SearchKeyFramePoint point) {
      this.aweme = aweme;
      // The wildcard type is narrowed for storage; invoke below only passes Float, Float and
      // Map<String, String>, which the wildcard bounds accept.
      this.callback = (ThreeArgCallback<Float, Float, Map<String, String>, Unit>) (ThreeArgCallback) callback;
      this.duration = duration;
      this.rank = rank;
      this.anchorState = anchorState;
      this.view = view;
      this.point = point;
   }

   @Override
   public final void onClick(View v) {
      Aweme aweme = this.aweme;
      Float enabledProgress = null;
      // With a null aweme, event reporting is skipped but the callback below still runs.
      if (aweme != null) {
         ProductAnchorState anchorState = this.anchorState;
         int rank = this.rank;
         View anchorView = this.view;
         ChapterClickEvent event = new ChapterClickEvent(aweme, anchorState.product, "click_chapter", Integer.valueOf(rank));
         // With the gate on, report params come from the nearest tagged ancestor, and the
         // view-model lookup is skipped when none is found; otherwise the anchor view itself is
         // used.
         if (FeatureGate16.isEnabled()) {
            View taggedParent = TaggedParentFinder.findTaggedParent(anchorView);
            SearchReportHelper.fillSearchReportParams(event, taggedParent, aweme, taggedParent != null ? FragmentViewModelProvider.fromView(taggedParent) : null, false);
         } else {
            SearchReportHelper.fillSearchReportParams(event, null, aweme, FragmentViewModelProvider.fromView(anchorView), false);
         }

         event.dispatch();
      }

      ThreeArgCallback<Float, Float, Map<String, String>, Unit> callback = this.callback;
      // The first argument is only passed when the experiment is off, the second only when it is on.
      Float duration = this.duration;
      Float progress;
      if (duration != null) {
         SearchKeyFramePoint point = this.point;
         // The ratio is secondStart × 1000 / duration; secondStart 5 with duration 20000 gives
         // 0.25. This is float division, so a zero duration yields Infinity, or NaN when
         // secondStart is also 0, rather than throwing.
         progress = point.secondStart * 1000.0F / duration;
         if ((Boolean)ExperimentSetting218.value.getValue()) {
            progress = null;
         }
      } else {
         // Without a duration, both callback arguments stay null.
         progress = null;
      }

      // Computes the same ratio again; enabledProgress stays null unless the experiment flag is
      // true.
      duration = this.duration;
      if (duration != null) {
         SearchKeyFramePoint point = this.point;
         Float position = point.secondStart * 1000.0F / duration;
         if ((Boolean)ExperimentSetting218.value.getValue()) {
            enabledProgress = position;
         }
      }

      // The map holds the rank as text, so rank 3 becomes click_frame_rank 3, plus a fixed
      // button_type.
      callback.invoke(progress, enabledProgress, MapUtilsKt.mapOfPairs(new Pair<>("click_frame_rank", String.valueOf(this.rank)), new Pair<>("button_type", "click_frame_title")));
   }
}
