/*
 * Click handler that opens the lite mode learn more route through SmartRouter, using the Context
 * it was given.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;

public final class LiteModeLearnMoreAction implements ClickHandler14 {
    public final Context context;

    public LiteModeLearnMoreAction(Context sourcePage) {
        this.context = sourcePage;
    }

    @Override
    public final void onClick() {
        // The route is built and opened again on each click; nothing is cached between clicks.
        SmartRouter.buildRoute(this.context, "//setting/lite_mode/learn_more").open();
    }
}
