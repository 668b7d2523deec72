/*
 * Kotlin function object that tests whether an edit model is a duet whose duet model has AIGC
 * label type 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class DuetAigcLabelPredicate extends LambdaBase
      implements Function1<VideoPublishEditModel, Boolean> {
   public DuetAigcLabelPredicate() {
      super(1);
   }

   @Override
   public final Boolean invoke(VideoPublishEditModel model) {
      // Because && short-circuits, creativeModel.duetModel is read only for duet models, so
      // non-duet models never reach it.
      return model.isDuet() && model.creativeModel.duetModel.duetVideoAIGCLabelType == 2;
   }
}
