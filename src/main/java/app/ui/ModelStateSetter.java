/*
 * Callback that stores each ModelState it receives in the view model's modelState field, replacing
 * the previous value. CommentCheckLambda reads that field to choose between local and server
 * inference.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelStateSetter extends LambdaBase implements Function1 {
   public final HighIntentCommentDetectorViewModel model;
   public ModelStateSetter(HighIntentCommentDetectorViewModel model) {
      super(1);
      this.model = model;
   }

   @Override
   public final Object invoke(Object state) {
      ModelState modelState = (ModelState)state;
      this.model.modelState = modelState;
      return Unit.INSTANCE;
   }
}
