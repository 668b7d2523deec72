/*
 * Loading-dialog cancel callback that cancels the current job through GSMAService.INSTANCE and
 * ignores the dialog argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.GSMAService;

public final class GsmaCancelListener implements ActionCallback49 {
    @Override
    public final void onCancel(BaseDialog3 baseCustomDialog) {
        GSMAService.INSTANCE.cancelJob();
    }
}
