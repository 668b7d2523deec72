/*
 * Wraps a Gift as a panel item of kind 22 that refuses batch sending. Only the name getter guards
 * against null, falling back to an empty string; the description and image are returned as stored,
 * possibly null.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;

public final class GiftPlainItem extends BaseGiftItem<Gift> {
    /**
     * Batch sending is refused for every item of this kind, whatever the gift.
     */
    @Override
    public final boolean canBatchSend() {
        return false;
    }

    public GiftPlainItem(Gift gift) {
        super(22, gift);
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
        String name = this.model.name;
        return name == null ? "" : name;
    }

    @Override
    public final String getDescription() {
        return this.model.describe;
    }

    @Override
    public final ImageModel getImage() {
        return this.model.image;
    }
}
