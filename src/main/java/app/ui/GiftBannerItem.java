/*
 * Turns challenge settings into a gift list item of type 15 named by the settings text, and adds
 * mutable checked, image, title and itemId fields.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;

public final class GiftBannerItem extends BaseGiftItem2<GiftChallengeSettings> {
    public boolean checked;
    public ImageModel image;
    public String title = "";
    public long itemId = -1L;

    @Override
    public long getId() {
        // Returns a newly generated view id on every call, not a stored one.
        return View.generateViewId();
    }

    public GiftBannerItem(GiftChallengeSettings settings) {
        super(15, settings);
    }

    @Override
    public ImageModel getImage() {
        return new ImageModel();
    }

    @Override
    public String getName() {
        return ((GiftChallengeSettings) this.data).text;
    }

    @Override
    public String getDescription() {
        return "";
    }
}
