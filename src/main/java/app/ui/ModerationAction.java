/*
 * Card action for the moderation mask that only runs the supplied callback when the card is shown;
 * hiding does nothing, and the stored provider is not read.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModerationAction implements CardAction {
    public final ModerationCardMaskProvider provider;
    public final Function0<Unit> onShow;

    public ModerationAction(ModerationCardMaskProvider provider, Function0<Unit> onShow) {
        this.provider = provider;
        this.onShow = onShow;
    }

    @Override
    public void onShow() {
        this.onShow.invoke();
    }

    @Override
    public void onHide() {
    }
}
