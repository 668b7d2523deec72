/*
 * Handles a dialog dismissal by running one of seven cleanup or completion steps, chosen by the
 * kind set at construction; each step casts the stored target to its own type. Some steps release
 * state tied to the dialog: subscriptions, a risk service's showing-dialog reference, or a
 * holder's status. One finishes a bridge call with an empty click result, and one builds auth
 * event params from a fragment's fields. onDismiss only dispatches, and any kind outside 0 to 6 is
 * ignored.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.bytedance.bdturing.verify.RiskControlService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment;

public class DismissListener23 implements DialogInterface.OnDismissListener {
    public final int kind;
    public Object target;

    public DismissListener23(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets the status of the holder's dialog back to 0 on every dismissal.
     */
    public static final void resetHolderStatus(DismissListener23 listener, DialogInterface dialogInterface) {
        ViewUtils5.setStatus(0, ((DialogHolder6) listener.target).dialog);
    }

    /**
     * Forwards to the fragment's onDismiss using the fragment's own mDialog, and skips the call
     * when that is null.
     */
    public static final void dismissFragment(DismissListener23 listener, DialogInterface it) {
        DialogFragment dialogFragment = (DialogFragment) listener.target;
        Dialog dialog = dialogFragment.mDialog;
        if (dialog != null) {
            dialogFragment.onDismiss(dialog);
        }
    }

    /**
     * Completes the bridge callback with a ClickEventResult whose click params are set to null, so
     * the caller receives a result object on dismissal that carries no click data.
     */
    public static final void completeWithResult(DismissListener23 listener, DialogInterface dialogInterface) {
        CompletionBlock completionBlock = (CompletionBlock) listener.target;
        XBaseModel model = ModelFactory.createModel(ClickEventResult.class, null);
        ((ClickEventResult) model).setClickEventParams(null);
        BridgeCallbacks.complete(completionBlock, (XBaseResultModel) model);
    }

    /**
     * Marks the holder inactive first, then disposes and clears the second, first and third
     * disposables in that order. Each slot is set to null even when it already was, so running
     * this twice is harmless.
     */
    public static final void disposeSubscriptions(DismissListener23 listener, DialogInterface dialogInterface) {
        SubscriptionHolder subscriptionHolder = (SubscriptionHolder) listener.target;
        subscriptionHolder.active = false;
        DisposableGroup disposableGroup = subscriptionHolder.disposables;
        Disposable8 disposable8 = disposableGroup.second;
        if (disposable8 != null) {
            disposable8.dispose();
        }
        disposableGroup.second = null;
        Disposable8 disposable82 = disposableGroup.first;
        if (disposable82 != null) {
            disposable82.dispose();
        }
        disposableGroup.first = null;
        Disposable8 disposable83 = disposableGroup.third;
        if (disposable83 != null) {
            disposable83.dispose();
        }
        disposableGroup.third = null;
    }

    /**
     * Clears mDialogShowing only when the dismissed dialog is the exact instance the service
     * recorded, so dismissing an older dialog leaves the reference to a newer one intact.
     */
    public static final void clearRiskDialog(DismissListener23 listener, DialogInterface dialogInterface) {
        DialogInterface dialogInterface2 = ((RiskControlService) listener.target).mDialogShowing;
        if (dialogInterface == dialogInterface2) {
            ((RiskControlService) listener.target).mDialogShowing = null;
        }
    }

    /**
     * Applies the same identity check to the second RiskControlService class from another package,
     * and also resets its showing request path together with the dialog reference.
     */
    public static final void clearRiskDialogPath(DismissListener23 listener, DialogInterface dialogInterface) {
        com.tts.oecverify.verify.RiskControlService riskControlService = (com.tts.oecverify.verify.RiskControlService) listener.target;
        if (dialogInterface == riskControlService.mDialogShowing) {
            riskControlService.mDialogShowing = null;
            riskControlService.setMShowingRequestPath(null);
        }
    }

    /**
     * Reads five fields from the fragment and passes null for the last three arguments; the built
     * value is discarded.
     */
    public static final void buildAuthParams(DismissListener23 listener, DialogInterface it) {
        AuthEventParamsFactory.build(((BaseI18nAuthorizedFragment) listener.target).isAuthorized, ((BaseI18nAuthorizedFragment) listener.target).enterFrom, ((BaseI18nAuthorizedFragment) listener.target).getPageName(), ((BaseI18nAuthorizedFragment) listener.target).scene, ((BaseI18nAuthorizedFragment) listener.target).extraInfo, null, null, null);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kinds 0 to 6 map in order onto the handlers above.
        switch (this.kind) {
            case 0:
                resetHolderStatus((DismissListener23) this, dialogInterface);
                return;
            case 1:
                dismissFragment((DismissListener23) this, dialogInterface);
                return;
            case 2:
                completeWithResult((DismissListener23) this, dialogInterface);
                return;
            case 3:
                disposeSubscriptions((DismissListener23) this, dialogInterface);
                return;
            case 4:
                clearRiskDialog((DismissListener23) this, dialogInterface);
                return;
            case 5:
                clearRiskDialogPath((DismissListener23) this, dialogInterface);
                return;
            case 6:
                buildAuthParams((DismissListener23) this, dialogInterface);
                return;
            default:
                return;
        }
    }
}
