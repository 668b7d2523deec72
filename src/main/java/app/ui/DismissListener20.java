/*
 * Runs cleanup when a dialog or sheet is dismissed, and the kind chosen at construction decides
 * which of eight actions runs on which target. Kinds 0 and 1 log, notify the debug result callback
 * of an IAA or IAP mock controller, then clear its pending request and callback. Kinds 3 and 4
 * restart the camera of an EcTakePhotoActivity that is still resumed, and kind 3 also dismisses
 * its extended album ability. Kind 7 reports a dismiss action to a bridge CompletionBlock. The
 * remaining kinds call a popup's onDismiss, run an optional callback or finish an activity, and
 * other kinds do nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.IEcExtendAlbumAbility;

import kotlin.jvm.functions.Function0;

public class DismissListener20 implements DialogInterface.OnDismissListener {
    public final int kind;
    public Object target;

    public DismissListener20(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void onDismiss$0(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        int i = OptimizerHelper.blackDenseRegionValue;
        // Logs the callback it is about to notify, appended after a fixed label.
        StringBuilderHelper.build(StringBuilderHelper.obtain().append("onDismissListener, selectResultCallback").append(((IaaMockDebugController) dismissListener200.target).callback));
        String str = TuxSheet._pnsPageId;
        // The callback is notified only when the sheet's dismiss callback is not a
        // DefaultSheetState. With a DefaultSheetState the notification is skipped, but the fields
        // are still cleared below.
        if (!(SheetHelper.getDismissCallback(dialogInterface) instanceof DefaultSheetState)) {
            IaaDebugResultCallback iaaDebugResultCallback = ((IaaMockDebugController) dismissListener200.target).callback;
            if (iaaDebugResultCallback != null) {
                iaaDebugResultCallback.onDismiss();
            }
        }
        // Clearing both fields after notifying drops the controller's hold on the finished
        // request. A later dismiss then finds callback null and notifies nothing unless the fields
        // are set again.
        IaaMockDebugController iaaMockDebugController = (IaaMockDebugController) dismissListener200.target;
        iaaMockDebugController.pendingRequest = null;
        iaaMockDebugController.callback = null;
    }

    public static final void onDismiss$1(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        int i = OptimizerHelper.blackDenseRegionValue;
        // Same steps as kind 0, applied to the IAP controller and its own callback type.
        StringBuilderHelper.build(StringBuilderHelper.obtain().append("onDismissListener, selectResultCallback").append(((IapMockDebugController) dismissListener200.target).callback));
        String str = TuxSheet._pnsPageId;
        if (!(SheetHelper.getDismissCallback(dialogInterface) instanceof DefaultSheetState)) {
            IapDebugResultCallback iapDebugResultCallback = ((IapMockDebugController) dismissListener200.target).callback;
            if (iapDebugResultCallback != null) {
                iapDebugResultCallback.onDismiss();
            }
        }
        IapMockDebugController iapMockDebugController = (IapMockDebugController) dismissListener200.target;
        iapMockDebugController.pendingRequest = null;
        iapMockDebugController.callback = null;
    }

    public static final void onDismiss$2(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        ((ShakeSheetPopup) dismissListener200.target).onDismiss();
    }

    public static final void onDismiss$3(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        // The camera is restarted only while the activity is resumed, so a dismiss that arrives
        // while it is paused or stopped leaves the camera untouched.
        if (((EcTakePhotoActivity) dismissListener200.target).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            EcTakePhotoActivity ecTakePhotoActivity = (EcTakePhotoActivity) dismissListener200.target;
            ecTakePhotoActivity.shouldReinitCamera = true;
            ecTakePhotoActivity.startCamera();
        }
        // Looks up the IEcExtendAlbumAbility registered for the activity's host; when none is
        // found, nothing is dismissed.
        IEcExtendAlbumAbility abilityOfHost = AbilityResolver.getAbilityOfHost(FragmentAbilityHost.hostOf((EcTakePhotoActivity) dismissListener200.target, null), IEcExtendAlbumAbility.class, null);
        if (abilityOfHost != null) {
            abilityOfHost.dismiss();
        }
    }

    public static final void onDismiss$4(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        // Same camera restart as kind 3, without the album step.
        if (((EcTakePhotoActivity) dismissListener200.target).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            EcTakePhotoActivity ecTakePhotoActivity = (EcTakePhotoActivity) dismissListener200.target;
            ecTakePhotoActivity.shouldReinitCamera = true;
            ecTakePhotoActivity.startCamera();
        }
    }

    public static final void onDismiss$5(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        // target may be null for this kind; the callback is then skipped, but the guidanceSheet
        // field is still cleared.
        Function0 function0 = (Function0) dismissListener200.target;
        if (function0 != null) {
            function0.invoke();
        }
        // guidanceSheet is a static field on MinisShortcutHelper, so clearing it affects every
        // user of that field, not just this listener's target.
        MinisShortcutHelper.guidanceSheet = null;
    }

    public static final void onDismiss$6(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        ((Activity) dismissListener200.target).finish();
    }

    public static final void onDismiss$7(DismissListener20 dismissListener200, DialogInterface dialogInterface) {
        // Builds an ActionModel2 through the bridge model factory, sets its action to dismiss, and
        // finishes the completion block with it as the result.
        CompletionBlock completionBlock = (CompletionBlock) dismissListener200.target;
        XBaseModel model;
        XBaseModel resultModel = model = BridgeModelFactory.create(ActionModel2.class, null);
        ((ActionModel2) model).setAction("dismiss");
        BridgeCallbacks.finish(completionBlock, (XBaseResultModel) resultModel);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                onDismiss$0(this, dialogInterface);
                return;
            case 1:
                onDismiss$1(this, dialogInterface);
                return;
            case 2:
                onDismiss$2(this, dialogInterface);
                return;
            case 3:
                onDismiss$3(this, dialogInterface);
                return;
            case 4:
                onDismiss$4(this, dialogInterface);
                return;
            case 5:
                onDismiss$5(this, dialogInterface);
                return;
            case 6:
                onDismiss$6(this, dialogInterface);
                return;
            case 7:
                onDismiss$7(this, dialogInterface);
                return;
            default:
                return;
        }
    }
}
