/*
 * Callback for a protection check. Whatever the outcome, it dismisses the loading dialog if that
 * is still showing, then opens the content preference route with the stored context; the exception
 * passed on failure is not used.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ContentPreferenceVM;

public final class ContentPreferenceCallback implements ProtectionCallback {
    public final LoadingDialog3 dialog;
    public final Context context;
    public final ContentPreferenceVM vm;

    public ContentPreferenceCallback(LoadingDialog3 dialog2, ContentPreferenceVM vm2, Context context2) {
        this.dialog = dialog2;
        this.vm = vm2;
        this.context = context2;
    }

    @Override // app.ui.ProtectionCallback
    public final void onFailed(Exception exc) {
        if (this.dialog.isShowing()) {
            ViewUtils5.dismissSafely(this.dialog);
        }
        ContentPreferenceVM contentPreferenceVM = this.vm;
        Context context2 = this.context;
        // This getClass() call throws if vm is null, before the static route call, which does not
        // itself use the instance.
        contentPreferenceVM.getClass();
        ContentPreferenceVM.openContentPreferenceRoute(context2);
    }

    @Override // app.ui.ProtectionCallback
    public final void onSuccess() {
        if (this.dialog.isShowing()) {
            ViewUtils5.dismissSafely(this.dialog);
        }
        ContentPreferenceVM contentPreferenceVM = this.vm;
        Context context2 = this.context;
        contentPreferenceVM.getClass();
        ContentPreferenceVM.openContentPreferenceRoute(context2);
    }
}
