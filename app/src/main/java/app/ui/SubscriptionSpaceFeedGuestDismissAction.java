/*
 * Dialog action that only dismisses the dialog it receives; having no state, it is shared through
 * the single INSTANCE field.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class SubscriptionSpaceFeedGuestDismissAction implements DialogAction4 {

    public static final SubscriptionSpaceFeedGuestDismissAction INSTANCE = new SubscriptionSpaceFeedGuestDismissAction();

    @Override
    public void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
