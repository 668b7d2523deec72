/*
 * Opens a SubSpaceFeedFragment over the host activity, using the assem's post detail state. A
 * click reads a container index, a title and an anchor id from that state, puts the anchor id in
 * an arguments bundle, then adds the fragment with custom animations and pushes it on the back
 * stack. A null view, state, activity or fragment manager ends the click with no change.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailBackToSpaceAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class BackToSpaceClickHandler extends DebouncedClickListener9 {
    public final DetailBackToSpaceAssem assem;

    public BackToSpaceClickHandler(DetailBackToSpaceAssem assem) {
        super(300L);
        this.assem = assem;
    }

    @Override
    public void onClickDebounced(View v) {
        if (v == null) return;

        // Get the post index and ID from detail state
        PgcPostDetailState detailState = this.assem.getDetailState();
        if (detailState == null) return;
        // pageIndex is used both as the fragment's containerId and as the view id passed to add().
        int postIndex = detailState.pageIndex;

        PgcPostDetailState detailState2 = this.assem.getDetailState();
        // Null text becomes "", so spaceTitle is never null.
        String postId = (detailState2 != null && detailState2.text != null) ? detailState2.text : "";

        // Create bundle with anchor ID
        Bundle bundle = new Bundle();
        PgcPostDetailState detailState3 = this.assem.getDetailState();
        String anchorId = (detailState3 != null) ? detailState3.draftId : null;

        ViewUtils5.putString("sec_anchor_id", anchorId, bundle);

        // Show sub-space feed
        HostActivity hostActivity = FragmentUtils2.getHostActivity(this.assem);
        if (hostActivity == null) return;

        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        if (fragmentManager == null) return;

        SubSpaceFeedFragment feedFragment = new SubSpaceFeedFragment();
        feedFragment.spaceTitle = postId;
        feedFragment.containerId = postIndex;
        feedFragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Set before add() so that the animations apply to this fragment.
        transaction.setCustomAnimations(R.anim.hh, R.anim.he);
        transaction.add(postIndex, feedFragment, "SubOnlySpaceFeedFragment");
        transaction.addToBackStack("SubOnlySpaceFeedFragment");
        transaction.commit();
    }
}
