/*
 * A feed pager listener that reacts to only one callback: the single-argument onPageSelected. On
 * each selection it asks the panel ability for the currently shown Aweme and writes it into the
 * fixed entrance view model's currentAweme holder. Every other paging, scrolling and unselection
 * callback is an empty stub. The entrance view model therefore sees item changes only through this
 * path.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.videmodel.TakoFeedRightBottomEntranceFixedViewModel;

public final class FeedPanelPageListener implements PageChangeListener {
    public final IFeedPanelPlatformAbility panelAbility;
    public final TakoFeedRightBottomEntranceFixedViewModel viewModel;

    public FeedPanelPageListener(IFeedPanelPlatformAbility panelAbility, TakoFeedRightBottomEntranceFixedViewModel viewModel) {
        this.panelAbility = panelAbility;
        this.viewModel = viewModel;

    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The two-argument overload is empty. Only onPageSelected(int) below updates the view model.
     */
    @Override
    public final void onPageSelected(int position, boolean flag) {
    }

    @Override
    public final void onPageUnSelected(PageInfo pageInfo) {
    }

    /**
     * The position argument is ignored, and the item comes from getCurrentAweme instead. The panel
     * ability must already point at the new page when this fires, or the view model receives the
     * previous item. A null current item is written through as it is.
     */
    @Override
    public final void onPageSelected(int position) {
        IFeedPanelPlatformAbility feedPanelPlatformAbility = panelAbility;
        Aweme aweme1 = feedPanelPlatformAbility.getCurrentAweme();
        viewModel.currentAweme.setValue(aweme1);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onScrollToItemStart(int position, boolean flag) {
    }

    @Override
    public final void onScrollToItemStart(int position) {
    }
}
