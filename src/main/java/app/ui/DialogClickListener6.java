/*
 * Routes dialog button clicks to one of four handlers chosen by the constructor's kind, and casts
 * owner to the type that handler expects. Kind 0 rebuilds a DeviceAuthDialog's content view and
 * hands its pending request to MP. Kind 1 calls into a LoginManager unless a guard blocks it.
 * Kinds 2 and 3 dismiss the dialog and then forward the click to a DialogShower's positive or
 * negative listener; any other kind does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;

public class DialogClickListener6 implements DialogInterface.OnClickListener {
    public final int kind;
    public Object owner;

    public static final void onClickDeviceAuth(DialogClickListener6 self, DialogInterface dialogInterface, int which) {
        DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) self.owner;
        // The content view is replaced first, then the stored request, if any, is passed to MP;
        // with no dialog attached, only the request step runs.
        View view = deviceAuthDialog.zP(false);
        Dialog dialog = deviceAuthDialog.getDialog();
        if (dialog != null) {
            dialog.setContentView(view);
        }
        LoginClient.Request request = deviceAuthDialog.LLJ;
        if (request != null) {
            deviceAuthDialog.MP(request);
        }
    }

    public static final void onClickLoginManager(DialogClickListener6 self, DialogInterface dialogInterface, int which) {
        LoginManager loginManager = (LoginManager) self.owner;
        // When ReceiverGuard reports LoginDialogOwner as blocked, the click is dropped before the
        // LoginManager is touched.
        if (ReceiverGuard.isBlocked(LoginDialogOwner.class)) {
            return;
        }
        // Any Throwable from LIZLLL is swallowed, so a failure there never propagates out of the
        // click callback.
        try {
            loginManager.LIZLLL();
        } catch (Throwable th) {
        }
    }

    public static final void onClickDialogPositive(DialogClickListener6 self, DialogInterface dialogInterface, int which) {
        ((DialogShower) self.owner).getClass();
        // The getClass call above throws on a null owner before anything is dismissed; dismiss
        // failures are ignored so the delegated listener still gets the click.
        try {
            dialogInterface.dismiss();
        } catch (Exception e) {
        }
        // The listener is read after dismissal and receives the original dialog and button index;
        // a null listener means the click only dismisses.
        DialogInterface.OnClickListener listener = ((DialogShower) self.owner).positiveListener;
        if (listener != null) {
            listener.onClick(dialogInterface, which);
        }
    }

    public static final void onClickDialogNegative(DialogClickListener6 self, DialogInterface dialogInterface, int which) {
        ((DialogShower) self.owner).getClass();
        try {
            dialogInterface.dismiss();
        } catch (Exception e) {
        }
        // Mirrors the positive path but forwards to negativeListener.
        DialogInterface.OnClickListener listener = ((DialogShower) self.owner).negativeListener;
        if (listener != null) {
            listener.onClick(dialogInterface, which);
        }
    }

    public DialogClickListener6(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: onClickDeviceAuth(this, dialogInterface, which); break;
            case 1: onClickLoginManager(this, dialogInterface, which); break;
            case 2: onClickDialogPositive(this, dialogInterface, which); break;
            case 3: onClickDialogNegative(this, dialogInterface, which); break;
        }
    }
}
