/*
 * Wraps a Gift as a panel item of kind 9 that exposes the gift's leftLogo image besides the id,
 * name, description, image and diamond count. Every getter reads the model field as stored, with
 * no null handling.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;

public final class GiftWithLogoItem extends BaseGiftItem<Gift> {
    /**
     * The same Gift is passed to super as the model and kept here as a public field for direct
     * access.
     */
    public final Gift gift;

    public GiftWithLogoItem(Gift gift) {
        super(9, gift);
        this.gift = gift;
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
        return this.model.describe;
    }

    @Override
    public final int getItemType() {
        return this.model.diamondCount;
    }

    @Override
    public final ImageModel getImage() {
        return this.model.image;
    }

    @Override
    public final ImageModel getLeftLogo() {
        return this.model.leftLogo;
    }
}
