/*
 * Opens the poll member dialog when a one-shot event carries a poll option: it finds the fragment
 * behind the assem host, takes that fragment's child fragment manager, and shows a new
 * SubSpacePollMemberFragment holding the option and the feed view model's current subscription
 * flag. A null at any step, from the event to the manager, skips the dialog, and Unit is returned
 * either way.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.view.fragment.SubSpacePollMemberFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedPollMemberDialogOpener extends LambdaBase implements Function2 {
    private final SubSpaceFeedAssem feedAssem;

    public FeedPollMemberDialogOpener(SubSpaceFeedAssem assem) {
        super(2);
        this.feedAssem = assem;
    }

    @Override
    public final Object invoke(Object assemHost, Object oneShot) {
        final AssemHost assemHost2 = (AssemHost) assemHost;
        OneShot oneShot2 = (OneShot) oneShot;
        // The event wrapper and its value are each nullable; either being null means there is
        // nothing to show.
        if (oneShot2 != null) {
            PollOptionItem pollOptionItem = (PollOptionItem) oneShot2.value;
            if (pollOptionItem != null) {
                Fragment findFragment = FragmentUtils2.findFragment(assemHost2);
                if (findFragment != null) {
                    FragmentManager childFragmentManager = findFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        boolean subscribed = feedAssem.getVm39().isSubscribed();
                        SubSpacePollMemberFragment memberFragment = new SubSpacePollMemberFragment();
                        memberFragment.pollOptionItem = pollOptionItem;
                        memberFragment.subscribed = subscribed;
                        memberFragment.show(childFragmentManager, "SubSpacePollMemberFragment");
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
