/*
 * Observer that runs only when the fanTicketMode setting is exactly 0. It then copies a
 * FanTicketModel's state.mode into state.currentMode and notifies every listener of the new mode.
 * The argument passed to onChanged is ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.model.FanTicketModel;

public final class FanTicketModeObserver<T> implements DialogHost2 {
    public final FanTicketModel model;

    public FanTicketModeObserver(FanTicketModel fanTicketModel) {
        this.model = fanTicketModel;
    }

    @Override // app.ui.DialogHost2
    public final void onChanged(Object obj) {
        Integer num = LiveInteractSettings.getSettings().fanTicketMode;
        // A null setting or any nonzero value leaves currentMode untouched.
        if (num == null || num.intValue() != 0) {
            return;
        }
        FanTicketModel fanTicketModel = this.model;
        // Listeners are told only when the value actually changes, so calls made once mode is
        // already applied notify nobody.
        if (fanTicketModel.state.currentMode != fanTicketModel.state.mode) {
            FanTicketState fanTicketState = this.model.state;
            fanTicketState.currentMode = fanTicketState.mode;
            FanTicketModel fanTicketModel2 = this.model;
            for (FanTicketAbilityListener fanTicketAbilityListener : fanTicketModel2.listeners) {
                fanTicketAbilityListener.onModeChanged(fanTicketModel2.state.currentMode);
            }
        }
    }
}
