/*
 * Wraps a Gift as a panel item of kind 19 whose getters read straight from the shared model
 * (getItemType returns the diamond count). Unlike GiftItem, it reports itself as a special gift
 * for every gift, with no type, free-send or wallet check.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;

public class GiftAlwaysSendableItem extends BaseGiftItem<Gift> {
    /**
     * The same Gift is passed to the base constructor as the model and also kept here, so callers
     * can reach it without going through the generic model.
     */
    public final Gift gift;

    public GiftAlwaysSendableItem(Gift gift) {
        super(19, gift);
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

    @Override
    public final boolean isSpecialGift() {
        return true;
    }
}
