/*
 * Copies a check box's checked state into the bottom action assem's send state as its selectAll
 * flag.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomActionAssem assem;

    public CheckedChangeListener(BottomActionAssem bottomActionAssem) {
        this.assem = bottomActionAssem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        GiftSendState sendState = this.assem.getSendState();
        // When there is no send state, the toggle is ignored and nothing is stored.
        if (sendState != null) {
            sendState.selectAll = z;
        }
    }
}
