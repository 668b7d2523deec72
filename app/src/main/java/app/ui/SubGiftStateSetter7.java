/*
 * A state reducer that takes a SubGiftSendVMState and returns its copy with eventTierChange
 * replaced by a fresh OneShot holding TRUE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubGiftStateSetter7 extends Lambda implements Function1 {
    public SubGiftStateSetter7() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        // Every other argument is passed through from its getter in copy's parameter order; the
        // fifth slot is the replaced one, so keep this order if copy's parameters change.
        return ((SubGiftSendVMState) state).copy(((SubGiftSendVMState) state).getEventFetchPanelSuc(), ((SubGiftSendVMState) state).getEventRandomIAPFetched(), ((SubGiftSendVMState) state).getEventTierFetched(), ((SubGiftSendVMState) state).getEventCategoryChange(), new OneShot<>(Boolean.TRUE), ((SubGiftSendVMState) state).getEventSelectUserUpdate(), ((SubGiftSendVMState) state).getEventIapFetchSuc(), ((SubGiftSendVMState) state).getEventIapFetchFail(), ((SubGiftSendVMState) state).getEventSelectedSubGiftInfoUpdate());
    }
}
