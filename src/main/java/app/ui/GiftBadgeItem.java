/*
 * Turns challenge settings into a gift list item of type 20 named by the settings text, with an
 * empty description and a fresh empty image.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;

public final class GiftBadgeItem extends BaseGiftItem2<GiftChallengeSettings> {
    @Override
    public long getId() {
        // Each call generates a new view id, so the id differs between calls.
        return View.generateViewId();
    }

    public GiftBadgeItem(GiftChallengeSettings settings) {
        super(20, settings);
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
