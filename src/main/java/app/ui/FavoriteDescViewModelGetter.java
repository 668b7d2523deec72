/*
 * Provides a VideoFavoriteAssem with the DescBottomViewModel from its host activity's
 * ViewModelProviders, the same instance other callers obtain for that class on that activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;

import kotlin.jvm.functions.Function0;

public final class FavoriteDescViewModelGetter extends Lambda implements Function0 {
    public final VideoFavoriteAssem assem;

    public FavoriteDescViewModelGetter(VideoFavoriteAssem videoFavoriteAssem) {
        super(0);
        this.assem = videoFavoriteAssem;
    }

    @Override
    public final Object invoke() {
        HostActivity hostActivity = FragmentUtils2.getHostActivity(this.assem);
        if (hostActivity != null) {
            return ViewModelProviders.of(hostActivity).get(DescBottomViewModel.class);
        }
        // A missing host activity leaves no view-model store, so this returns null and callers
        // must cope with it.
        return null;
    }
}
