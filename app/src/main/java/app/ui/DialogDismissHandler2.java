/*
 * Handler callback shared through one instance that dismisses a sheet dialog. It acts only on
 * messages whose what is 1 and whose payload, after unwrapping through HandlerHook, is a TuxSheet.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.DialogFragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.sheet.sheet.TuxSheet;

/**
 * Message handler that closes a TuxSheet when the associated message arrives.
 */
public final class DialogDismissHandler2 implements Handler.Callback {

    public static final DialogDismissHandler2 INSTANCE = new DialogDismissHandler2();

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            Object messageObj = HandlerHook.getMessageObj(msg.obj);
            if (messageObj instanceof TuxSheet) {
                DialogFragment fragment = (DialogFragment) messageObj;
                if (fragment != null) {
                    fragment.dismiss();
                }
            }
        }

        // Returns true for every message, including unmatched codes, so the owning Handler never
        // falls through to its own handleMessage.
        return true;
    }
}
