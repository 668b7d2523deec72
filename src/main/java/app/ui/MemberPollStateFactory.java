/*
 * Factory that builds a new SubSpaceFeedTipController on each call and gives it the poll member
 * view model passed at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.vm.SubSpacePollMemberVM;

import kotlin.jvm.functions.Function0;

public final class MemberPollStateFactory extends Lambda implements Function0 {
    public final SubSpacePollMemberVM vm;

    public MemberPollStateFactory(SubSpacePollMemberVM subSpacePollMemberVM) {
        super(0);
        this.vm = subSpacePollMemberVM;
    }

    @Override
    public final Object invoke() {
        SubSpaceFeedTipController subSpaceFeedTipController = new SubSpaceFeedTipController();
        // Every controller made by one factory shares the same view model instance.
        subSpaceFeedTipController.vm = this.vm;
        return subSpaceFeedTipController;
    }
}
