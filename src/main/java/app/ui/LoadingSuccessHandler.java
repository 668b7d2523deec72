/*
 * On a non-null one-shot Boolean, it adjusts the loading assem's container, shows the overlay
 * loading view and reports the send state's result code and sub-result code through reportError.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSendLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingSuccessHandler extends LambdaBase implements Function2 {
    public final GiftSendLoadingAssem assem;

    public LoadingSuccessHandler(GiftSendLoadingAssem giftSendLoadingAssem) {
        super(2);
        this.assem = giftSendLoadingAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        OneShot oneShot = (OneShot) obj1;
        if (oneShot != null) {
            // The value must be a non-null Boolean, and a null OneShot skips everything below.
            boolean booleanValue = ((Boolean) oneShot.value).booleanValue();
            GiftSendLoadingAssem giftSendLoadingAssem = this.assem;
            // Both container calls are skipped when the container is null, and show runs before
            // setVisibility(8, …).
            FrameLayout frameLayout = giftSendLoadingAssem.container;
            if (frameLayout != null) {
                ViewUtils.show(frameLayout);
            }
            frameLayout = giftSendLoadingAssem.container;
            if (frameLayout != null) {
                ViewUtils.setVisibility(8, frameLayout);
            }
            ((LoadingView2) giftSendLoadingAssem.overlayDelegate.getValue()).show();
            GiftSendState source = giftSendLoadingAssem.getSource();
            // Both codes default to -1 when the source state or its field is null, so a resultCode
            // of 0 with no subResultCode reports (0, -1).
            int i = -1;
            Integer resultCode;
            int intValue;
            if (source != null && (resultCode = source.resultCode) != null) {
                intValue = resultCode;
            } else {
                intValue = -1;
            }
            // The source is read again here, so each of the two codes comes from its own getSource
            // call.
            source = giftSendLoadingAssem.getSource();
            if (source != null) {
                Integer subResultCode = source.subResultCode;
                if (subResultCode != null) {
                    i = subResultCode;
                }
            }
            // Mask 4 lets reportError use its default for the third value, which is passed here as
            // null.
            GiftSendLoadingAssem.reportError$default(giftSendLoadingAssem, intValue, i, null, 4);
        }
        return Unit.INSTANCE;
    }
}
