/*
 * Zero-argument function that captures a controller, a guide message, a time and a shown flag.
 * When invoked, it passes them to the controller's onGuideMessageReceived and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftGuideShowAction extends LambdaBase implements Function0 {
    public final GiftGuideController owner;
    public final GiftGuideMessage message;
    public final Long time;
    public final boolean isShown;

    public GiftGuideShowAction(GiftGuideController controller, GiftGuideMessage giftGuideMessage, Long l, boolean z) {
        super(0);
        this.owner = controller;
        this.message = giftGuideMessage;
        this.time = l;
        this.isShown = z;
    }

    @Override
    public final Object invoke() {
        // The captured values are passed through unchanged, including a null time.
        this.owner.onGuideMessageReceived(this.message, this.time, this.isShown);
        return Unit.INSTANCE;
    }
}
