/*
 * A LeafUpdate carrying a list of gift pages, stored through an unchecked cast from a list of any
 * GiftPage subtype.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;

public final class LeafPagesLoaded extends LeafUpdate {
    public final List<GiftPage> pages;

    public LeafPagesLoaded(List<? extends GiftPage> pages) {
        this.pages = (List<GiftPage>)pages;
    }
}
