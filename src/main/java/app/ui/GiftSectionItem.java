/*
 * Turns challenge settings into a gift list item of type 223 named by the settings text;
 * GiftSpanSizeLookup gives that type four spans.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;

public final class GiftSectionItem extends BaseGiftItem2<GiftChallengeSettings> {
    /**
     * sectionIndex starts at 0 until assigned.
     */
    public int sectionIndex;

    @Override
    public long getId() {
        return View.generateViewId();
    }

    public GiftSectionItem(GiftChallengeSettings settings) {
        super(223, settings);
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
