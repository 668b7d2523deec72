/*
 * Fragment pager adapter that turns each entry of a mixed list into one page. Video entries become
 * video detail fragments and every other entry becomes an image detail fragment. Both kinds
 * receive the host view and, when one was given, the pager. Video pages are also registered as
 * page change listeners on the pager, so they hear about page changes.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.ImageDetailFragment;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.VideoDetailFragment;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

/**
 * ViewPager adapter for game detail pages (images and videos).
 */
public final class GameIntroPagerAdapter extends FragmentPagerAdapterBase {
    public final GameDetailMixPageHostView hostView;
    public final List<Object> items;
    public final ViewPager pager;
    public final String source;

    public GameIntroPagerAdapter(FragmentManager fm, GameDetailMixPageHostView hostView,
                                  List<?> items, ViewPager pager, String source) {
        super(fm, 0);
        this.hostView = hostView;
        // The caller's list is stored without a copy, so getCount follows the list's size as it
        // changes.
        this.items = (List<Object>) items;
        this.pager = pager;
        this.source = source;
    }

    @Override
    public final Fragment getItem(int position) {
        // Any result that is not a Video, including null, falls through to the image branch below.
        Object obj = ListProtector.get(this.items, position);
        if (obj instanceof GameStationGameInfo.Video) {
            GameDetailMixPageHostView hostView = this.hostView;
            GameStationGameInfo.Video video = (GameStationGameInfo.Video) obj;
            String source = this.source;

            VideoDetailFragment fragment = new VideoDetailFragment();
            fragment.video = video;
            fragment.position = position;
            fragment.source = source;
            fragment.hostView = hostView;

            if (this.pager != null) {
                // Each video fragment that getItem creates is added to the pager as a listener, so
                // it is told when pages are selected or scrolled.
                this.pager.addOnPageChangeListener(fragment);
            }
            if (this.pager != null) {
                fragment.pager = this.pager;
            }
            return fragment;
        } else {
            GameDetailMixPageHostView hostView = this.hostView;
            // An entry that is neither a Video nor an ImageModel still gets an image fragment,
            // with a null model, so every position up to getCount yields a page.
            ImageModel imageModel = obj instanceof ImageModel ? (ImageModel) obj : null;

            ImageDetailFragment fragment = new ImageDetailFragment();
            fragment.imageModel = imageModel;
            fragment.hostView = hostView;

            if (this.pager != null) {
                fragment.pager = this.pager;
            }
            return fragment;
        }
    }

    @Override
    public final int getCount() {
        // One page per list entry; an empty list gives zero pages.
        return this.items.size();
    }
}
