/*
 * A feed data callback for the POI anchor component. When items arrive as a first feed, a
 * load-more page or an insertion, it passes only that new list to the static
 * PoiFypAnchorEnableComponent.checkPoiEnable. Cancel, extra data, single-item updates and page
 * results do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.switch_.PoiFypAnchorEnableComponent;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

import java.util.List;
import java.util.Map;

public final class PoiFeedDataListener implements FeedLoadCallback4 {
    public final DataLayerAbility ability;
    public final PoiFypAnchorEnableComponent component;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onExtraData(Map map) {
    }

    @Override
    public final void onItemUpdated(int i, Aweme aweme, String str) {
    }

    @Override
    public final void onPageResult(int i, int i2, String str, List list, List list2) {
    }

    public PoiFeedDataListener(DataLayerAbility dataLayerAbility, PoiFypAnchorEnableComponent poiFypAnchorEnableComponent) {
        this.ability = dataLayerAbility;
        this.component = poiFypAnchorEnableComponent;
    }

    @Override
    public final void onItemsInserted(int i, String str, List list) {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("insertedItems count = ");
        List<Aweme> items = this.ability.getItems();
        // The data layer may return no list, in which case null is appended in place of a count;
        // with 12 items the text reads insertedItems count = 12.
        StringBuilderUtils.toText(sb.append(items != null ? Integer.valueOf(items.size()) : null));
        // getClass throws NullPointerException when the component is null, so a listener built
        // without a component fails here, before the check.
        this.component.getClass();
        // Only the inserted items are checked, not the full list held by the data layer.
        PoiFypAnchorEnableComponent.checkPoiEnable(list);
    }

    @Override
    public final void onFeedReceived(List<? extends Aweme> list) {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("newItems count = ");
        List<Aweme> items = this.ability.getItems();
        StringBuilderUtils.toText(sb.append(items != null ? Integer.valueOf(items.size()) : null));
        this.component.getClass();
        // As with insertions, only the freshly received items are checked.
        PoiFypAnchorEnableComponent.checkPoiEnable(list);
    }

    @Override
    public final void onMoreReceived(List<? extends Aweme> list) {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("onLoadMore newItems count = ");
        List<Aweme> items = this.ability.getItems();
        StringBuilderUtils.toText(sb.append(items != null ? Integer.valueOf(items.size()) : null));
        this.component.getClass();
        // Load-more pages are checked the same way, using only the new page's items.
        PoiFypAnchorEnableComponent.checkPoiEnable(list);
    }
}
