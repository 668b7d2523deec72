/*
 * Wraps a Gift as a panel item of kind 17 with a mutable highlighted flag. The description and
 * image getters replace a null field with an empty string or a new ImageModel, so callers never
 * get null from them.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;

public final class GiftCardItem extends BaseGiftItem<Gift> {
    public boolean highlighted;

    public GiftCardItem(Gift gift) {
        super(17, gift);
    }

    @Override
    public final int getItemType() {
        return this.model.diamondCount;
    }

    @Override
    public final long getId() {
        return this.model.id;
    }

    @Override
    public final String getName() {
        return this.model.name;
    }

    @Override
    public final String getDescription() {
        String describe = this.model.describe;
        return describe == null ? "" : describe;
    }

    @Override
    public final ImageModel getImage() {
        ImageModel imageModel = this.model.image;
        // A new empty ImageModel is built on each call when the gift has none, so two calls do not
        // return the same object.
        return imageModel == null ? new ImageModel() : imageModel;
    }
}
