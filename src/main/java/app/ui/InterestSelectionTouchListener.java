/*
 * Touch listener for the interest list that reports two analytics events and never consumes the
 * touch. On ACTION_DOWN it stores the Y position in the shared startY holder and reports the touch
 * position when the finger lands on empty space or on the header row. On ACTION_UP it compares the
 * lift Y with the stored start. If the vertical distance is above the dp threshold, it increments
 * the component's scrollCount and reports the signed distance. Returning false leaves the
 * RecyclerView to handle the gesture as usual.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent;

public final class InterestSelectionTouchListener implements View.OnTouchListener {
   /**
    * Shared holder for the Y position written on down and read on up.
    */
   public final MovementScore startY;
   public final BaseInterestSelectionComponent component;
   public final int thresholdDp;

   public InterestSelectionTouchListener(MovementScore startY, BaseInterestSelectionComponent component, int thresholdDp) {
      this.startY = startY;
      this.component = component;
      this.thresholdDp = thresholdDp;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      RecyclerView recyclerView = (RecyclerView) view;
      int action = event.getAction();
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action only reaches performClick
      // below.
      if (action != 0) {
         if (action == 1) {
            // Positive when the finger moved up; for example, a start of 500 and a lift at 300
            // give 200.
            int distance = DensityUtils9.round(this.startY.element - event.getY());
            // The threshold is in dp and converted to pixels, and abs lets both directions count.
            if (Math.abs(distance) > DimensionUtils2.px(DpConverter2.dp(this.thresholdDp))) {
               ++this.component.scrollCount;
               JourneyEventType eventType = JourneyEventType.INTEREST_SELECTION_SCROLL_ACTION;
               ParamsBuilder params = new ParamsBuilder();
               params.putSanitized("ui_type", this.component.getUiType());
               // Milliseconds elapsed since the recorded app start time.
               params.putLong(System.currentTimeMillis() - AppStartInfo.getInstance().startTime, "duration_since_launch");
               params.putSanitized("motion_vector", String.valueOf(distance));
               EventReporter46.report(eventType, params.params);
            }
         }
      } else {
         // Stored on every down so the next up has a baseline to measure from.
         this.startY.element = event.getY();
         View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
         // Touches on empty space or on the header are reported.
         if (child == null || recyclerView.getChildViewHolder(child) instanceof InterestHeaderHolder) {
            JourneyEventType eventType = JourneyEventType.INTEREST_SELECTION_TOUCH_ACTIVITY;
            ParamsBuilder params = new ParamsBuilder();
            params.putSanitized("ui_type", this.component.getUiType());
            params.putLong(System.currentTimeMillis() - AppStartInfo.getInstance().startTime, "duration_since_launch");
            // Formatted as whole-pixel coordinates, for example "120x340".
            params.putSanitized("touch_position",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append((int) event.getX()).append('x').append((int) event.getY())));
            EventReporter46.report(eventType, params.params);
         }
      }

      // Runs for every event that reaches this listener, not only on up.
      recyclerView.performClick();
      return false;
   }
}
