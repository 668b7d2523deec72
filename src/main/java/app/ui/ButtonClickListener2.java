/*
 * Click listener for one toolbar slot. It hands a single click to the slot's action unless the
 * channel is previewing, files paid-event reports, and tells the manager about both presses and
 * finished clicks. The delay given goes straight to ThrottledClickListener4.
 */
package app.ui;

import android.view.View;

public final class ButtonClickListener2 extends ThrottledClickListener4 {
    public final ButtonActionListener actionListener;
    public final ToolbarButtonManager manager;
    public final SlotType3 slot;

    public ButtonClickListener2(ToolbarButtonManager toolbarButtonManager, SlotType3 slotType3, ButtonActionListener buttonActionListener, long delayMillis) {
        super(delayMillis);
        this.manager = toolbarButtonManager;
        this.slot = slotType3;
        this.actionListener = buttonActionListener;
    }

    @Override
    public void onSingleClick(View view) {
        // The action runs when the channel isn't previewing, or at any time for the SHARE slot.
        // For example, a non-SHARE slot while previewing skips the action and reports a preview
        // toast click for "bottom_zone".
        if (!PaidEventUtils2.isPreviewing(this.manager.params.channel) || this.slot == SlotType3.SHARE) {
            // The mask-state report always uses the "share" label and is filed before the action
            // runs.
            if (PaidEventUtils2.isMaskState(this.manager.params.channel)) {
                PaidEventUtils2.reportClick(this.manager.params.channel, "share");
            }
            this.actionListener.onClick(view);
        } else {
            PaidEventUtils2.reportPreviewToastClick(this.manager.params.channel, "bottom_zone");
        }
        // This follows both branches, so each single click reaches the manager with false, even
        // when the action was skipped.
        this.manager.reportButtonClick(this.slot, false);
    }

    @Override
    public void onPress(View view) {
        this.manager.reportButtonClick(this.slot, true);
    }

}
