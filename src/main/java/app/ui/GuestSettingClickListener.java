/*
 * Opens the guest settings for the space feed title: the click first reports "more" with the post
 * id from the assem's source and the view model's subscription flag, then shows a settings dialog
 * in the child fragment manager of the assem's fragment, handing it the view model.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

/**
 * 上报 "more" 追踪事件，然后获取 Fragment 的 childFragmentManager，
 * 创建并显示 SpaceFeedGuestSettingDialogFragment。
 */
public final class GuestSettingClickListener implements View.OnClickListener {
    public final SpaceFeedTitleAssem assem;

    public GuestSettingClickListener(SpaceFeedTitleAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View view) {
        PostEventReporterV2 tracker = assem.getVm().getTracker();
        // The post id comes from findSource, while the tracker and subscription flag come from the
        // view model.
        SubSpaceFeedState spaceState = assem.findSource();
        String postId = spaceState != null ? spaceState.postId : null;
        // Reporting happens before any fragment check, so the event is sent even when no dialog
        // can be shown.
        tracker.report("more", postId, assem.getVm().isSubscribed());
        Fragment fragment = AssemFragmentUtils.getFragment(assem);
        // If the assem has no fragment, or that fragment has no child manager, the click ends
        // after reporting.
        if (fragment != null) {
            FragmentManager childManager = fragment.getChildFragmentManager();
            if (childManager != null) {
                SubSpaceFeedVM vm = assem.getVm();
                SpaceFeedGuestSettingDialogFragment dialog = new SpaceFeedGuestSettingDialogFragment();
                // The view model is set on the dialog before show, so it is present once the
                // dialog is added.
                dialog.vm = vm;
                dialog.show(childManager, "SpaceFeedGuestSettingDialogFragment");
            }
        }
    }
}
