/*
 * Factory function that builds a new HighIntentCommentDetectorViewModel, passing 0 to its
 * constructor, each time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;

import kotlin.jvm.functions.Function0;

public final class DetectorViewModelProvider extends LambdaBase implements Function0 {
   public DetectorViewModelProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new HighIntentCommentDetectorViewModel(0);
   }
}
