/*
 * Click action for a playbook: stores the playbook into the page state through
 * PlaybookStateUpdate, then calls updateOrder(3, 2) on the same view model, in that order, and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStateAction extends LambdaBase implements Function0 {
    public final Playbook $playbook;
    public final OneStopPageVM $vm;

    public PlaybookStateAction(OneStopPageVM oneStopPageVM, Playbook playbook) {
        super(0);
        this.$vm = oneStopPageVM;
        this.$playbook = playbook;
    }

    @Override
    public final Object invoke() {
        OneStopPageVM vm30 = this.$vm;
        vm30.setState(new PlaybookStateUpdate(this.$playbook));
        vm30.updateOrder(3, 2);
        return Unit.INSTANCE;
    }
}
