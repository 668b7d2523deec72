/*
 * Opens a DetailSettingDialogFragment when the detail title is clicked, with clicks routed through
 * the debouncing superclass. It finds the fragment hosting the title assem and creates the dialog
 * in that fragment's child manager. Before showing the dialog, it copies the assem's view model
 * and post state into the dialog's fields. PinClickListener2 and PinPostOnSuccess later read those
 * fields back from the dialog.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

/**
 * Debounced click that opens {@link DetailSettingDialogFragment}
 * as a child dialog of the assem's fragment.
 */
public final class DetailSettingsClickListener extends DebouncedClickListener9 {

    public final DetailTitleAssem titleAssem;

    public DetailSettingsClickListener(DetailTitleAssem assem) {
        // 300 is the interval passed to DebouncedClickListener9; its unit and handling are defined
        // there.
        super(300L);
        this.titleAssem = assem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // Null when the assem is not attached to any fragment, and then no dialog opens.
            Fragment host = FragmentUtils2.findFragment(titleAssem);
            if (host != null) {
                // Using the child manager ties the dialog to the host fragment's lifecycle rather
                // than the activity's.
                FragmentManager fm = host.getChildFragmentManager();
                if (fm != null) {
                    SubSpaceDetailVM vm = titleAssem.getVm52();
                    PostDetailState state = titleAssem.getSource();
                    DetailSettingDialogFragment dialog = new DetailSettingDialogFragment();
                    // Both fields are set before show so the dialog's pin handlers find them. A
                    // null view model or state is passed through as is, and the pin click then
                    // does nothing.
                    dialog.detailVm = vm;
                    dialog.detailState = state;
                    // The tag lets the dialog be looked up by name in the same manager.
                    dialog.show(fm, "DetailSettingDialogFragment");
                }
            }
        }
    }
}
