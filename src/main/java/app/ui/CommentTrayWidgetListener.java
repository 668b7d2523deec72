/*
 * Turns a scene decision into the widget's skipAnimation flag. Any numeric value of 1 or more
 * means skip.
 */
package app.ui;

import com.bytedance.android.live.commentcombo.view.CommentComboTrayWidget;

public final class CommentTrayWidgetListener implements DecisionHandler {
   public final CommentComboTrayWidget widget;

   public CommentTrayWidgetListener(CommentComboTrayWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void handle(SceneRequest request) {
      boolean skipAnimation;
      // For example, 0 leaves animation on, and 1 or 2 turns it off.
      if(((Number)request.value).intValue() >= 1) {
         skipAnimation = true;
      } else {
         skipAnimation = false;
      }

      widget.skipAnimation = skipAnimation;
   }
}
