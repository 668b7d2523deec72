/*
 * Adjusts the visibility of the overlay loading view's container, attaches the gift send loading
 * assem's view and then starts the anchor gift request with requestSecAnchorGift.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSendLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingHideHandler extends LambdaBase implements Function0 {
    public final GiftSendLoadingAssem assem;

    public LoadingHideHandler(GiftSendLoadingAssem giftSendLoadingAssem) {
        super(0);
        this.assem = giftSendLoadingAssem;
    }

    @Override
    public final Object invoke() {
        LoadingView2 loadingView = (LoadingView2) this.assem.overlayDelegate.getValue();
        FrameLayout frameLayout = loadingView.container;
        // Both container calls are skipped when the loading view has no container.
        if (frameLayout != null) {
            ViewUtils.setVisibility(8, frameLayout);
        }
        frameLayout = loadingView.container;
        if (frameLayout != null) {
            ViewUtils.show(frameLayout);
        }
        // attachView runs before requestSecAnchorGift, so the view is attached before the request
        // starts.
        this.assem.attachView();
        this.assem.requestSecAnchorGift();
        return Unit.INSTANCE;
    }
}
