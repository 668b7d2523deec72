package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

/**
 * An item of the gift panel: its kind (type) and the model that it shows, with the id, texts and
 * images that the panel draws. A gift can be sent in a batch unless its item says otherwise; a
 * special gift and a left logo are an item's own.
 */
public abstract class BaseGiftItem2<T extends LinkBase> {
    public final int type;
    public final T model;

    public BaseGiftItem2(int type, T model) {
        this.type = type;
        this.model = model;
    }

    public abstract long getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract ImageModel getImage();

    public ImageModel getLeftLogo() {
        return null;
    }

    public boolean isSpecialGift() {
        return false;
    }

    public boolean canBatchSend() {
        return true;
    }
}
