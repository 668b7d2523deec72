/*
 * Shows the poll member dialog for a poll option delivered in a one-shot event: the fragment
 * behind the assem host supplies its child fragment manager, and a new SubSpacePollMemberFragment
 * receives the option and the detail list view model's current subscription flag before being
 * shown.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.view.fragment.SubSpacePollMemberFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PollMemberDialogOpener extends LambdaBase implements Function2 {
    private final SubSpaceDetailListAssem detailAssem;

    public PollMemberDialogOpener(SubSpaceDetailListAssem assem) {
        super(2);
        detailAssem = assem;
    }

    public final Object invoke(Object obj, Object obj2) {
        Fragment findFragment;
        FragmentManager fragment;
        AssemHost assemHost = (AssemHost) obj;
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            PollOptionItem pollOptionItem = (PollOptionItem) oneShot.value;
            // The chained checks stop at the first null, whether option, fragment or child
            // manager, and then no dialog is shown; Unit is returned either way.
            if (pollOptionItem != null && (findFragment = FragmentUtils2.findFragment(assemHost)) != null && (fragment = findFragment.getChildFragmentManager()) != null) {
                boolean subscribed = detailAssem.getVm35().isSubscribed();
                SubSpacePollMemberFragment memberFragment = new SubSpacePollMemberFragment();
                memberFragment.pollOptionItem = pollOptionItem;
                memberFragment.subscribed = subscribed;
                memberFragment.show(fragment, "SubSpacePollMemberFragment");
            }
        }
        return Unit.INSTANCE;
    }
}
