/*
 * Kotlin zero-argument function that asks the gift service to switch a gift's icon to a given
 * skin. SwitchGiftIconHandler posts it to the main thread.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchGiftIconBySkinTask extends Lambda implements Function0 {
    public final long giftId;
    public final long giftSkinId;

    public SwitchGiftIconBySkinTask(long giftId, long giftSkinId) {
        // The arity passed to Lambda is 0 because invoke takes no arguments.
        super(0);
        this.giftId = giftId;
        this.giftSkinId = giftSkinId;
    }

    @Override
    public Object invoke() {
        // The service is looked up on every call rather than held, so each run uses whatever the
        // locator returns at that moment.
        IGiftService service = ServiceLocator.getService(IGiftService.class);
        service.switchGiftIconBySkinId(giftId, giftSkinId);
        return Unit.INSTANCE;
    }
}
