/*
 * Immutable guide dialog event wrapping a gift guide message, a replay flag and a source string;
 * the constructor takes them in the order message, flag, source.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;

public final class GiftGuideMessageEvent extends GuideDialogEvent {
    public final boolean isReplay;
    public final GiftGuideMessage message;
    public final String source;

    public GiftGuideMessageEvent(GiftGuideMessage giftGuideMessage, boolean z, String str) {
        this.message = giftGuideMessage;
        this.isReplay = z;
        this.source = str;
    }
}
