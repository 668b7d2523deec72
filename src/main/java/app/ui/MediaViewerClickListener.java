/*
 * Click handler that opens a media viewer for a game intro card at a fixed item position. It walks
 * from the card's view model to the host context, host, fragment and fragment manager, and does
 * nothing if any of them is null. It then builds a GameIntroMediaViewerFragment with the host
 * context, the adapter's media list, the stored position and the card's source id, and shows it.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroCardAssem;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroMediaViewerFragment;

import java.util.List;

public final class MediaViewerClickListener implements View.OnClickListener {
    public final GameIntroCardAssem assem;
    public final GameIntroPagerAdapter2 adapter;
    public final int position;

    public MediaViewerClickListener(GameIntroCardAssem gameIntroCardView, GameIntroPagerAdapter2 pagerAdapter, int itemPosition) {
        assem = gameIntroCardView;
        adapter = pagerAdapter;
        position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        // Every link in this chain is checked for null; the first null ends the click with no
        // viewer and no error.
        GameDetailMixPageHostView hostContext = assem.getViewModel7().getHostContext();
        if (hostContext != null) {
            MixPageHost host = hostContext.getHost();
            if (host != null) {
                Fragment fragment = host.getFragment();
                if (fragment != null) {
                    FragmentManager fragmentManagerFromFragment = HostPageUtil.getFragmentManagerFromFragment(fragment, true);
                    if (fragmentManagerFromFragment != null) {
                        // Fetched again from the same view model getter that gave hostContext
                        // above.
                        GameDetailMixPageHostView mixContext = assem.getViewModel7().getHostContext();
                        List list = adapter.mediaItems;
                        // Reading the initial data forces its lazy value; the source id comes from
                        // its card info.
                        String str = ((MixCardInitialData) assem.getViewModel7().initialDataLazy.getValue()).cardInfo.data.sourceId;
                        GameIntroMediaViewerFragment viewerFragment = new GameIntroMediaViewerFragment();
                        viewerFragment.mixContext = mixContext;
                        viewerFragment.mediaList = list;
                        // The index fixed when this listener was built, not one read from the
                        // pager at click time.
                        viewerFragment.position = position;
                        viewerFragment.sourceId = str;
                        viewerFragment.showNow(fragmentManagerFromFragment, "");
                    }
                }
            }
        }
    }
}
