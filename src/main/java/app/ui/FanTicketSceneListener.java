/*
 * Scene listener that restarts the fan-ticket model's calibration whenever one of four scenes
 * starts or stops: count_down_for_all, count_down_single, guest_showdown or live_show. Each call
 * logs which scene it was. Other scene names are ignored, and nothing happens while the ability
 * field is still null, so the field must be set before scenes arrive.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.model.FanTicketModel;

public final class FanTicketSceneListener implements SceneListener {
    public FanTicketAbility ability;

    @Override // app.ui.SceneListener
    public final void onSceneChanged(AbilityState2 abilityState2, String str) {
        // Switching on a null scene name throws NullPointerException.
        switch (str) {
            case "count_down_for_all":
            case "count_down_single":
            case "guest_showdown":
            case "live_show":
                // START logs onSceneStart and every other state logs onSceneStop; both paths call
                // startCalibration.
                if (abilityState2 == AbilityState2.START) {
                    FanTicketAbility fanTicketAbility = this.ability;
                    if (fanTicketAbility != null) {
                        FanTicketModel fanTicketModel = fanTicketAbility.model;
                        fanTicketModel.getClass();
                        FanTicketUtils.logMessage("FanTicketModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSceneStart, scene: ").append(str)));
                        fanTicketModel.startCalibration();
                        return;
                    }
                    return;
                }
                FanTicketAbility fanTicketAbility2 = this.ability;
                if (fanTicketAbility2 != null) {
                    FanTicketModel fanTicketModel2 = fanTicketAbility2.model;
                    fanTicketModel2.getClass();
                    FanTicketUtils.logMessage("FanTicketModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSceneStop, scene: ").append(str)));
                    fanTicketModel2.startCalibration();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
