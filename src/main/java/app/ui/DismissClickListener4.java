/*
 * Defines a click listener that dismisses the given draggable bottom sheet dialog fragment on
 * every click, whatever view was clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.common.ui.PcsDraggableBottomSheetDialogFragment;

public final class DismissClickListener4 implements View.OnClickListener {
    public final PcsDraggableBottomSheetDialogFragment fragment;

    public DismissClickListener4(PcsDraggableBottomSheetDialogFragment pcsDraggableBottomSheetDialogFragment) {
        this.fragment = pcsDraggableBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PcsDraggableBottomSheetDialogFragment pcsDraggableBottomSheetDialogFragment = this.fragment;
        // dismiss is called with no state check, so each click calls it again.
        pcsDraggableBottomSheetDialogFragment.dismiss();
    }
}
