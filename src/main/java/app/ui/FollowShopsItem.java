/*
 * A list item for the followed-shops row. It holds the shop list and its title, passes "follow" to
 * TextItem13 and reports view type 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.FollowShopItem;

import java.util.List;

public final class FollowShopsItem extends TextItem13 {

    public final List<FollowShopItem> shops;

    public final String title;

    /**
     * The list is taken raw, so its element types are not checked when it is assigned.
     */
    public FollowShopsItem(List list, String str) {
        super("follow");
        this.shops = list;
        this.title = str;
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
