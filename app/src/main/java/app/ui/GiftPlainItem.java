package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;

/**
 * Gift item that passes 22 to the base. It never allows batch sending, and its name is "" rather
 * than null.
 */
public final class GiftPlainItem extends BaseGiftItem<Gift> {
    @Override
    public final boolean canBatchSend() {
        return false;
    }

    public GiftPlainItem(Gift gift) {
        super(22, gift);
    }

    @Override
    public final int getItemType() {
        return ((Gift) this.model).diamondCount;
    }

    @Override
    public final long getId() {
        return ((Gift) this.model).id;
    }

    @Override
    public final String getName() {
        String name = ((Gift) this.model).name;
        return name == null ? "" : name;
    }

    @Override
    public final String getDescription() {
        return ((Gift) this.model).describe;
    }

    @Override
    public final ImageModel getImage() {
        return ((Gift) this.model).image;
    }
}
