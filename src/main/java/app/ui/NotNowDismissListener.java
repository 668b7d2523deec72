/*
 * Singleton "not now" action that dismisses the dialog and then logs a not_now click on the
 * connection page.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class NotNowDismissListener implements DialogAction4 {
    public static final NotNowDismissListener INSTANCE = new NotNowDismissListener();

    @Override
    public final void onAction(LiveDialog it) {
        it.dismiss();
        EligibleCountHolder.report("click", "not_now", "connection_page");
    }
}
