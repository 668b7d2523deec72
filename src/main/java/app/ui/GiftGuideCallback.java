/*
 * Declares the callback that receives a gift guide message together with a timestamp.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;

/**
 * Gift callback
 */
public interface GiftGuideCallback {
    void onGiftGuide(GiftGuideMessage message, Long timestamp);
}
