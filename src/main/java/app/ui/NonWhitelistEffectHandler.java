/*
 * Two-argument function reference bound to a StickerRecorderComponent: invoke unboxes both
 * arguments as booleans, forwards them to applyGreenScreenState on the bound receiver and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._18oj;

public final class NonWhitelistEffectHandler extends _18oj implements Function2 {
    public NonWhitelistEffectHandler(Object target) {
        super(2, target, StickerRecorderComponent.class, "handleNonWhitelistEffectSelectedForLayout",
                "handleNonWhitelistEffectSelectedForLayout(ZZ)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Unboxing throws if either argument is null or not a Boolean.
        boolean greenScreenOn = (Boolean) first;
        boolean isBanMode = (Boolean) second;
        ((StickerRecorderComponent) receiver).applyGreenScreenState(greenScreenOn, isBanMode);
        return Unit.INSTANCE;
    }
}
