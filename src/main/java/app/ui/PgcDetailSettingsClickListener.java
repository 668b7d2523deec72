/*
 * Opens the pgcsubscription DetailSettingDialogFragment on a debounced click of the detail title.
 * It finds the fragment hosting the title assem and creates the dialog in that fragment's child
 * manager. Before showing the dialog, it stores the view model from getVm33 and the state from
 * getDefaultSource in the dialog. PgcPinClickListener, PgcUnpinClickListener and their success
 * handlers read those two fields back.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

/**
 * Same as {@link DetailSettingsClickListener} but uses the PGC detail state.
 */
public final class PgcDetailSettingsClickListener extends DebouncedClickListener9 {

    public final DetailTitleAssem titleAssem;

    public PgcDetailSettingsClickListener(DetailTitleAssem assem) {
        // 300 goes to DebouncedClickListener9, which decides how clicks within that interval are
        // handled.
        super(300L);
        this.titleAssem = assem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // Null when the assem has no hosting fragment, in which case the click is dropped.
            Fragment host = FragmentUtils2.findFragment(titleAssem);
            if (host != null) {
                FragmentManager fm = host.getChildFragmentManager();
                if (fm != null) {
                    // The view model and state are read at click time, not at construction.
                    SubSpaceDetailVM vm = titleAssem.getVm33();
                    PgcPostDetailState state = titleAssem.getDefaultSource();
                    DetailSettingDialogFragment dialog = new DetailSettingDialogFragment();
                    dialog.detailVm = vm;
                    // Both fields are assigned before show so the pin and unpin handlers find
                    // them. If detailVm is null, those clicks do nothing.
                    dialog.detailState = state;
                    // The tag allows the dialog to be found by name in the child manager.
                    dialog.show(fm, "DetailSettingDialogFragment");
                }
            }
        }
    }
}
