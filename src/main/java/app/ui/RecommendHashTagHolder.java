/*
 * Wraps a RecommendHashTagViewModel in a final field so it can be passed around as one value.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.recommend.RecommendHashTagViewModel;

public final class RecommendHashTagHolder {
   public final RecommendHashTagViewModel viewModel;

   public RecommendHashTagHolder(RecommendHashTagViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
