/*
 * Zero-argument Kotlin function that looks up the "USER" dot in the home tab controller of the
 * assem's host activity. It returns null when no host activity resolves or when no home tab
 * controller exists, so callers must handle null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;

import kotlin.jvm.functions.Function0;

public final class FavoriteUserLazy extends LambdaBase implements Function0 {
    public final VideoFavoriteAssem assem;

    public FavoriteUserLazy(VideoFavoriteAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HostActivity c = FragmentUtils.resolveHostActivity(assem);
        HomeTabDotController controller;
        if (c != null && (controller = DialogManager3.manager.getDialogManager(c).getHomeTabController()) != null) {
            return controller.getDot("USER");
        }
        return null;
    }
}
