/*
 * State reducer that copies the ButtonLoadingHolder and puts a new OneShot holding
 * CloseSheetAndOpenPlaybook for the captured playbook into the second-to-last slot, the action
 * OneStopShopOpener later reads.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStateUpdate extends BaseLambda implements Function1 {
    public final Playbook $playbook;

    public PlaybookStateUpdate(Playbook playbook) {
        super(1);
        this.$playbook = playbook;
    }

    @Override
    public final Object invoke(Object setState) {
        return ButtonLoadingHolder.copy$default((ButtonLoadingHolder) setState, null, false, false, false, null, false, new OneShot<>(new CloseSheetAndOpenPlaybook(this.$playbook)), null, 191);
    }
}
