/*
 * Turns challenge settings into a gift list item of type 15 named by the settings text, with an
 * empty description and a fresh empty image.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;

public final class GiftPlaceholderItem extends BaseGiftItem2<GiftChallengeSettings> {
    @Override
    public long getId() {
        // Generates a new view id on each call.
        return View.generateViewId();
    }

    public GiftPlaceholderItem(GiftChallengeSettings settings) {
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
