/*
 * Click handler that opens the member list from the settings fragment. It captures the fragment
 * and the member count when created, and on click replaces the fragment's container with a new
 * SubSpaceMemberListFragment carrying that count, using custom animations and a back-stack entry
 * so going back restores the settings screen.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.common.fragment.SubSpaceBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.view.fragment.SubSpaceMemberListFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class MemberListClickListener implements View.OnClickListener {
    public final SubSpaceSettingFragment fragment;
    public final long membersCount;

    public MemberListClickListener(SubSpaceSettingFragment fragment, long j) {
        this.fragment = fragment;
        this.membersCount = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentManager supportFragmentManager;
        FragmentActivity hostActivity = this.fragment.getActivity();
        // Nothing happens when the fragment is not attached to an activity, because there is then
        // no fragment manager to run the transaction.
        if (hostActivity != null && (supportFragmentManager = hostActivity.getSupportFragmentManager()) != null) {
            SubSpaceBaseFragment fragment = this.fragment;
            long membersCount = this.membersCount;
            PgcMemberListCompanion companion = SubSpaceMemberListFragment.Companion;
            // The member list goes into the same container the settings fragment occupies, so
            // replace swaps the settings screen out instead of stacking a second view beside it.
            int id = fragment.containerId;
            companion.getClass();
            SubSpaceMemberListFragment fragmentLegacy = new SubSpaceMemberListFragment();
            // The count captured when this listener was built is handed straight to the new
            // fragment, so the list screen starts from the value the settings screen showed.
            fragmentLegacy.membersCount = membersCount;
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.setCustomAnimations(R.anim.hh, R.anim.he);
            beginTransaction.replace(id, fragmentLegacy, "SubOnlySpaceMemberListFragment");
            // The same string tags both the fragment and the back-stack entry; popping that entry
            // undoes the replace and brings the settings fragment back.
            beginTransaction.addToBackStack("SubOnlySpaceMemberListFragment");
            beginTransaction.commit();
        }
    }
}
