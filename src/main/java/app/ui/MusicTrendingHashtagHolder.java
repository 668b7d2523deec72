/*
 * Keeps a reference to one MusicTrendingHashtagViewModel, set once in the constructor and never
 * replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.trending.MusicTrendingHashtagViewModel;

public final class MusicTrendingHashtagHolder {
    public final MusicTrendingHashtagViewModel viewModel;

    public MusicTrendingHashtagHolder(MusicTrendingHashtagViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
