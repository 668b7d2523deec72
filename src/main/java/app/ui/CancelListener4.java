/*
 * Lets one class serve several dialogs, with kind choosing how a cancel is handled and callback
 * holding whatever object that kind casts to. Kind 0 invokes callback as a Function0, and kind 3
 * does the same but skips a null callback. Kind 2 logs a close event on a takeout popup, and kind
 * 1 logs a private-account popup response and, when the unified popup is on, an exit event. Other
 * kinds ignore the cancel.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.tiktok.tpsc.privacy.account.effectcount.NoPAControlSettings;

import kotlin.jvm.functions.Function0;

public class CancelListener4
implements DialogInterface.OnCancelListener {
    public Object callback;
    public final int kind;
    /**
     * Leaves callback null, which only kind 3 and kinds outside 0 to 3 handle; kinds 0 and 2
     * always use callback, and kind 1 does when the unified popup is on.
     */
    public CancelListener4(int n) {
        this.kind = n;
        this.callback = null;
    }

    public CancelListener4(Object object, int n) {
        this.kind = n;
        this.callback = object;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            default: {
                return;
            }
            case 3: {
                CancelListener4.onCancelInvokeCallbackIfSet((CancelListener4)this, (DialogInterface)dialogInterface);
                return;
            }
            case 2: {
                CancelListener4.onCancelPoiClose((CancelListener4)this, (DialogInterface)dialogInterface);
                return;
            }
            case 1: {
                CancelListener4.onCancelPrivateAccountExit((CancelListener4)this, (DialogInterface)dialogInterface);
                return;
            }
            case 0: 
        }
        CancelListener4.onCancelInvokeCallback((CancelListener4)this, (DialogInterface)dialogInterface);
    }

    public static final void onCancelInvokeCallback(CancelListener4 this$0, DialogInterface dialogInterface) {
        ((Function0)this$0.callback).invoke();
    }

    public static final void onCancelPoiClose(CancelListener4 this$0, DialogInterface dialogInterface) {
        ((PoiTakeoutEduPopup)this$0.callback).trackPopupEvent("close");
    }

    public static final void onCancelInvokeCallbackIfSet(CancelListener4 this$0, DialogInterface dialogInterface) {
        Function0 function0 = (Function0)this$0.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onCancelPrivateAccountExit(CancelListener4 this$0, DialogInterface dialogInterface) {
        // The "cancel" response is logged on every cancel, before the unified check that decides
        // whether an exit event follows.
        PrivateAccountPopupLogger.logPopupResponse("cancel");
        if (!PrivateAccountExitPopup.isPrivateAccountExitPopupUnified()) {
            return;
        }
        // Here callback is a BooleanHolder: true makes the last exit field "subtitle", false makes
        // it "bullet".
        String string2 = ((BooleanHolder)this$0.callback).element ? "subtitle" : "bullet";
        // null checks on the settings manager
        PrivacySettingsManager.INSTANCE.getClass();
        PrivacySettingsManager.getManager().getClass();
        NoPAControlSettings settings = NoPAControlSettingsStore.getNoPAControlSettings();
        // Settings are read separately for each field, and a null settings object turns that field
        // into null rather than stopping the log; if both reads return null, logPopupExit still
        // runs with null, null, "exit".
        Integer download = settings != null ? Integer.valueOf(settings.download) : null;
        PrivacySettingsManager.getManager().getClass();
        NoPAControlSettings settings2 = NoPAControlSettingsStore.getNoPAControlSettings();
        PrivateAccountPopupLogger.logPopupExit(download, settings2 != null ? Integer.valueOf(settings2.contentReusePermission) : null, "exit", string2);
    }
}
