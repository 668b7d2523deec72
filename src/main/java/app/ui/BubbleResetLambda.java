/*
 * Function taking a number that it reads but does not use, and that always returns Unit. When
 * bubble 36 from the share-coin holder is present and valid, it resets the coin bottom-tab
 * bubble's shown count and pending flag. It then stores a fresh fetch of that bubble as the config
 * and shows it if a show was pending.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.BottomTabBubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleResetLambda extends Lambda implements Function1 {
    public BubbleResetLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        // Reading the lazy holder makes sure its class is initialized.
        LazyRef<LazySingleton> lazyRef = LazySingleton.INSTANCE_LAZY;
        BottomTabBubble currentBubble = (BottomTabBubble) ShareCoinHolder.getInstance().getBubble(36);
        if (currentBubble != null && currentBubble.isValid()) {
            CoinBottomTabBubbleVM.shownCount = 0;
            CoinBottomTabBubbleVM.hasPendingShow = false;
            // This second fetch, not the checked one, becomes bubbleConfig, so it is null-checked
            // again before showing.
            BottomTabBubble bubble = (BottomTabBubble) ShareCoinHolder.getInstance().getBubble(36);
            CoinBottomTabBubbleVM.bubbleConfig = bubble;
            if (bubble != null && CoinBottomTabBubbleVM.pendingShow) {
                CoinBottomTabBubbleVM.tryShowCoinBubble();
            }
        }
        return Unit.INSTANCE;
    }
}
