/*
 * When the dialog is dismissed, this closes it and then opens the e-commerce block sheet through
 * the fragment manager stored in the data channel.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.broadcast.preview.EcommerceBlockSheetFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EcommerceBlockListener implements DialogActionCallback {
    public final DataChannel channel;

    public EcommerceBlockListener(DataChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onDismissed(DialogInterface dialog1) {
        dialog1.dismiss();
        FragmentManager it = (FragmentManager) this.channel.get(FragmentManagerState2.class);
        // If the channel holds no fragment manager, the dialog still closes but no sheet is shown.
        // The new sheet gets this same channel, and its class name is used as the tag.
        if (it != null) {
            FragmentNavigator3.show(it, new EcommerceBlockSheetFragment(this.channel), EcommerceBlockSheetFragment.class.getName(), null, 0);
        }
    }
}
