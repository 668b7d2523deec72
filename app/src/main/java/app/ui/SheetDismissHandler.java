/*
 * Handler callback that closes a sheet passed in a message. For what == 1, it unwraps the message
 * object through HandlerHook and, if it is a TuxSheet, dismisses it as a DialogFragment.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.DialogFragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.sheet.sheet.TuxSheet;

// 消除一些 Dialog
public final class SheetDismissHandler implements Handler.Callback {
    /**
     * Shared stateless instance.
     */
    public static final SheetDismissHandler INSTANCE = new SheetDismissHandler();

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            Object obj = HandlerHook.getMessageObj(message.obj);
            if (obj instanceof TuxSheet) {
                DialogFragment sheet = (DialogFragment) obj;
                if (sheet != null) {
                    sheet.dismiss();
                }
            }
        }
        // Returns true for every message, including other what codes, so the Handler's own
        // handleMessage never runs for messages routed through this callback.
        return true;
    }
}
