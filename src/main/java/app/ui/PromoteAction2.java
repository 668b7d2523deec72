/*
 * Panel item for promoting a video. Exposure and click are each reported through the optional
 * promote logger. A click either opens the supplied panel or, when openPanel is false, shows the
 * aweme's promote toast in the host activity.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger;

public final class PromoteAction2 extends BaseShareItem {
    public static final int DEFAULT_TYPE = 0;
    public final LongPressPanel itemContext;
    /**
     * Decides the click behavior: true opens the panel if one was given, false shows a toast.
     */
    public final boolean openPanel;
    public final String source;
    public final ICommercePromoteLogger promoteLogger;
    /**
     * May be null; a click with openPanel set then does nothing but log.
     */
    public final FeedPanelController panel;
    public PromoteAction2(LongPressPanel itemContext,
                   FeedActionParams actionParams,
                   boolean openPanel,
                   String source,
                   FeedPanelController panel,
                   ICommercePromoteLogger promoteLogger) {
        super(itemContext, actionParams);
        this.itemContext = itemContext;
        this.openPanel = openPanel;
        this.source = source;
        this.panel = panel;
        this.promoteLogger = promoteLogger;
    }

    @Override
    public final void onExpose() {
        // With no logger, exposure is simply not reported.
        if (promoteLogger != null) {
            promoteLogger.LJIIJJI("video",
                    aweme,
                    source,
                    itemContext.enterMethod,
                    itemContext.enterFrom,
                    null,
                    null,
                    null);
        }
    }

    @Override
    public final void onClick(View v) {
        if (!openPanel) {
            // The toast needs an activity found from the panel context; without one no toast
            // appears, but the click is still logged.
            Activity activity = TuxDialogHelper.findActivity(itemContext.context);
            if (activity != null) {
                // FeatureFlags46 chooses between two toast builders; both get the same text, which
                // is null when there is no aweme.
                if (FeatureFlags46.isEnabled()) {
                    ToastBuilder7 toastBuilder = new ToastBuilder7(activity);
                    toastBuilder.setText(aweme != null ? aweme.getPromoteToast() : null);
                    toastBuilder.show();
                } else {
                    ToastBuilder6 toastBuilder = new ToastBuilder6(activity);
                    toastBuilder.setText(aweme != null ? aweme.getPromoteToast() : null);
                    toastBuilder.show();
                }
            }
        } else if (panel != null) {
            panel.open();
        }

        // Click logging runs after either branch, whether or not a toast or panel appeared.
        if (promoteLogger != null) {
            promoteLogger.LJIIIZ(aweme,
                    "video",
                    source,
                    itemContext.enterMethod,
                    itemContext.enterFrom,
                    null,
                    null);
        }
    }
}
