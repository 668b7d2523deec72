package app.ui;

import android.view.View;

/**
 * Same preview gating as ButtonClickListener2, but press state goes to the layout instead of the
 * manager.
 */
public final class ButtonPressListener extends ThrottledClickListener4 {
    public final ButtonActionListener actionListener;
    public final LinearToolbarLayout layout;
    public final SlotType3 slot;

    public ButtonPressListener(LinearToolbarLayout linearToolbarLayout, SlotType3 slotType3, ButtonActionListener buttonActionListener, long delayMillis) {
        super(delayMillis);
        this.layout = linearToolbarLayout;
        this.slot = slotType3;
        this.actionListener = buttonActionListener;
    }

    @Override
    public void onSingleClick(View view) {
        // The action is blocked only while the channel is previewing and the slot isn't SHARE. In
        // that case a "bottom_zone" preview toast click is reported instead.
        if (!PaidEventUtils2.isPreviewing(this.layout.params.channel) || this.slot == SlotType3.SHARE) {
            if (PaidEventUtils2.isMaskState(this.layout.params.channel)) {
                PaidEventUtils2.reportClick(this.layout.params.channel, "share");
            }
            this.actionListener.onClick(view);
        } else {
            PaidEventUtils2.reportPreviewToastClick(this.layout.params.channel, "bottom_zone");
        }
        // Pressed state is cleared after either branch, which pairs with onPress setting it to
        // true.
        this.layout.setButtonPressed(this.slot, false);
    }

    @Override
    public void onPress(View view) {
        // This fires when the press starts, before onSingleClick, so the layout marks the slot as
        // pressed until the click is handled.
        this.layout.setButtonPressed(this.slot, true);
    }

}
