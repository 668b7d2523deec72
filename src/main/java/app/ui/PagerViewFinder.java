/*
 * Type-checking helpers for feed paging. One returns the ability's view when it is a
 * VerticalViewPager, the other returns a page's root component when the page is a VideoViewCell.
 * Each returns null for any other type.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.feed.platform.cell.RootCellComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility;

public final class PagerViewFinder {
    public static final VerticalViewPager getVerticalViewPager(IViewPagerAbility ability) {
        View hostView = ability.getView();
        // A null view also fails instanceof, so a null view gives a null result.
        if (!(hostView instanceof VerticalViewPager)) {
            hostView = null;
        }
        return (VerticalViewPager) hostView;
    }

    public static final RootCellComponent getRootCell(PageInfo4 page) {
        RootCellComponent rootCellComponent;
        VideoViewCell videoViewCell = page instanceof VideoViewCell ? (VideoViewCell) page : null;
        if (videoViewCell != null) {
            rootCellComponent = videoViewCell.rootComponent;
        } else {
            rootCellComponent = null;
        }
        return rootCellComponent;
    }
}
