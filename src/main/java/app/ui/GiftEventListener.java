/*
 * Callback contract for four kinds of gift-related live messages: asset, gift, global gift and
 * tray. Only onGift also receives a commercial flag.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.AssetMessage;
import com.bytedance.android.livesdk.model.message.GiftGlobalMessage;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.LiveTrayMessage;

public interface GiftEventListener {
    void onAsset(AssetMessage message);

    void onGift(GiftMessage message, boolean isCommercial);

    void onGlobalGift(GiftGlobalMessage message);

    void onLiveTray(LiveTrayMessage message);
}
