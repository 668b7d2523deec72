/*
 * Creates a new DetailFeedTipController on every call and sets its vm to the poll member view
 * model held by this factory.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.vm.SubSpacePollMemberVM;

import kotlin.jvm.functions.Function0;

public final class OptionPollStateFactory extends Lambda implements Function0 {
    public final SubSpacePollMemberVM vm;

    public OptionPollStateFactory(SubSpacePollMemberVM subSpacePollMemberVM) {
        super(0);
        this.vm = subSpacePollMemberVM;
    }

    @Override
    public final Object invoke() {
        DetailFeedTipController detailFeedTipController = new DetailFeedTipController();
        // Controllers from the same factory all point at one shared view model.
        detailFeedTipController.vm = this.vm;
        return detailFeedTipController;
    }
}
