/*
 * Dismiss listener that picks one of five behaviours by a type fixed at construction, each reading
 * the untyped arg0 and arg1 as the classes it expects. onDismiss switches on type and calls the
 * matching static helper. Mismatched arguments throw ClassCastException on dismiss, and unknown
 * types do nothing. The behaviours finish a permission task, pass a sheet's result to a callback,
 * report a guide dismissal, notify a permission fragment, or run a callback and then show a toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.shortvideo.privacy.ui.PublishDefaultPermissionFragment;
import com.ss.android.ugc.gamora.editorpro.guide.ItemViewProvider2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MultiDismissListener2 implements DialogInterface.OnDismissListener {
    public final int type;
    public Object arg0;
    public Object arg1;

    /**
     * Arguments are reversed: the first becomes arg1 and the second becomes arg0, so call sites
     * must order them that way.
     */
    public MultiDismissListener2(Object arg1, Object arg0, int type) {
        this.type = type;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Same finish-then-forward order as type 1 of DismissChain, without the analytics step.
     */
    public static final void finishPermissionTask(MultiDismissListener2 listener, DialogInterface dialogInterface) {
        ((PublishPanelController) listener.arg0).finishTask((PermissionCheckTask) listener.arg1);
        DialogInterface.OnDismissListener onDismissListener = ((PermissionCheckTask) listener.arg1).dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Hands the one-argument callback in arg0 whatever result the SaveOptionsSheetView in arg1
     * holds at the moment of dismissal.
     */
    public static final void deliverSheetResult(MultiDismissListener2 listener, DialogInterface dialogInterface) {
        ((Function1) listener.arg0).invoke(((SaveOptionsSheetView) listener.arg1).result);
    }

    public static final void dismissGuide(MultiDismissListener2 listener, DialogInterface dialogInterface) {
        ((Function0) listener.arg0).invoke();
        // The callback in arg0 has already run by this point. The guide event is then reported
        // only while the static dismissHandled flag is false. It carries the provider's screen
        // brightness, its guide name, the string other and 24.
        if (!ItemViewProvider2.dismissHandled) {
            EditModelHolder3.reportGuideEvent(ScreenBrightnessUtils.getScreenBrightness(((ItemViewProvider2) listener.arg1).context), ((ItemViewProvider2) listener.arg1).guideName, "other", 24);
        }
    }

    public static final void notifyPermissionFragment(MultiDismissListener2 listener, DialogInterface dialogInterface) {
        Fragment fragment = (Fragment) listener.arg0;
        if (fragment instanceof PublishDefaultPermissionFragment) {
            PublishDefaultPermissionFragment publishDefaultPermissionFragment = (PublishDefaultPermissionFragment) fragment;
            if (publishDefaultPermissionFragment != null) {
                publishDefaultPermissionFragment.onDialogDismissed();
            }
        }
        // arg1 may be null, in which case nothing is forwarded. Fragments that are not
        // PublishDefaultPermissionFragment skip the notice above and come straight here.
        DialogInterface.OnDismissListener onDismissListener = (DialogInterface.OnDismissListener) listener.arg1;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    public static final void showDismissToast(MultiDismissListener2 listener, DialogInterface dialogInterface) {
        ((Function0) listener.arg0).invoke();
        String str = TuxSheet._pnsPageId;
        // The toast is skipped when the dialog's dismiss callback is an EmptyState13. It is also
        // skipped when no fragment can be found from the view in arg1.
        if (!(DialogUtils5.getDismissCallback(dialogInterface) instanceof EmptyState13)) {
            Fragment fragment = ViewTagHelper.findFragment((View) listener.arg1);
            if (fragment != null) {
                ToastBuilder6 toastBuilder6 = new ToastBuilder6(fragment);
                toastBuilder6.setMessage(R.string.aj9);
                toastBuilder6.show();
            }
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                finishPermissionTask(this, dialogInterface);
                return;
            case 1:
                deliverSheetResult(this, dialogInterface);
                return;
            case 2:
                dismissGuide(this, dialogInterface);
                return;
            case 3:
                notifyPermissionFragment(this, dialogInterface);
                return;
            case 4:
                showDismissToast(this, dialogInterface);
                return;
            default:
                return;
        }
    }
}
