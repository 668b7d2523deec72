package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftsInfoByCreator;

/**
 * Wraps creator gift info in a final field.
 */
public final class GiftSource {
    public final GiftsInfoByCreator giftsInfo;

    public GiftSource(GiftsInfoByCreator giftsInfoByCreator) {
        this.giftsInfo = giftsInfoByCreator;
    }
}
