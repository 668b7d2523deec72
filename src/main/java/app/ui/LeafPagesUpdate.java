/*
 * Update emitted after a panel action, carrying the current gift pages together with the action's
 * callback, tag and panel state; the pages list is stored by reference through an unchecked cast.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;

public final class LeafPagesUpdate extends LeafUpdate {
    public final Runnable callback;
    public final List<GiftPage> pages;
    public final String tag;
    public final GiftPanelState panelState;

    public LeafPagesUpdate(Runnable callback, List<? extends GiftPage> pages, String tag, GiftPanelState panelState) {
            this.callback = callback;
            this.pages = (List<GiftPage>)pages;
            this.tag = tag;
            this.panelState = panelState;
        }
    }
