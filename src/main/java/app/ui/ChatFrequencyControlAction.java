/*
 * A chat list menu entry that opens the frequency control prompts route. It is shown only during a
 * regression test run and supplies a fixed title and icon. It passes a null page context to its
 * base.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChatFrequencyControlAction extends ChatListItem {
    public final int iconRes;
    public final int titleRes;

    @Override
    public final int getStyle() {
        return 0;
    }

    public ChatFrequencyControlAction(Activity activity, ChatListDataWrapper chatListDataWrapper) {
        super(activity, chatListDataWrapper, null);
        this.titleRes = R.string.jte;
        this.iconRes = R.raw.icon_multiple_square;
    }

    @Override
    public final boolean isHidden() {
        // Hidden unless the offline checker reports a regression test run.
        if (!OfflineChecker.INSTANCE.isRegressionTest()) {
            return true;
        }
        return false;
    }

    @Override
    public final void refresh() {
        // Routes to a fixed path with the activity as the context; no conversation data is passed.
        SmartRouter.buildRoute(this.activity, "//im/frequency_control/prompts").open();
    }

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }
}
