/*
 * Keeps one RecommendHashTagViewModel in a final field, assigned once at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.recommend.RecommendHashTagViewModel;

public final class RecommendHashTagHolder2 {
    public final RecommendHashTagViewModel viewModel;

    public RecommendHashTagHolder2(RecommendHashTagViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
