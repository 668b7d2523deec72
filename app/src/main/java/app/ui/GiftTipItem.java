/*
 * Wraps a PanelBannerItem as a gift list item of type 16 with a fixed id of 0, an empty name and
 * description, and a fresh empty image on each call.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class GiftTipItem extends BaseGiftItem2<PanelBannerItem> {
    public final PanelBannerItem source;

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getName() {
        return "";
    }

    public GiftTipItem(PanelBannerItem source) {
        super(16, source);
        this.source = source;
    }

    @Override
    public ImageModel getImage() {
        return new ImageModel();
    }
}
