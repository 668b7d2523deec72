/*
 * Implements a page-finish hook that closes up to two dialogs captured at construction. The
 * NavigationState is closed through DialogUtils2.dismissSafely and the CreativeLoadingDialog
 * through its own dismiss, and each is skipped when null.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

public final class PageFinishDismisser implements IPageToFinish {
    public final NavigationState dialog;

    public final CreativeLoadingDialog loadingDialog;

    /**
     * The boolean argument is ignored; both dismissals run for either value.
     */
    @Override // com.ss.android.ugc.aweme.services.external.ability.IPageToFinish
    public final void onFinish(boolean z) {
        NavigationState dialog = this.dialog;
        if (dialog != null) {
            DialogUtils2.dismissSafely(dialog);
        }
        CreativeLoadingDialog creativeLoadingDialog = this.loadingDialog;
        if (creativeLoadingDialog != null) {
            creativeLoadingDialog.dismiss();
        }
    }

    public PageFinishDismisser(NavigationState dialog, CreativeLoadingDialog creativeLoadingDialog) {
        this.dialog = dialog;
        this.loadingDialog = creativeLoadingDialog;
    }
}
