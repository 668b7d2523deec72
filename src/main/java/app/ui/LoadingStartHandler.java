/*
 * Marks the start of a gift send load: it records the current wall-clock time as the send state's
 * startTime and logs a null error under GiftSendLoadingAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSendLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingStartHandler extends LambdaBase implements Function0 {
    public final GiftSendLoadingAssem assem;

    public LoadingStartHandler(GiftSendLoadingAssem giftSendLoadingAssem) {
        super(0);
        this.assem = giftSendLoadingAssem;
    }

    @Override
    public final Object invoke() {
        GiftSendState sendState = this.assem.getSendVM().getSendState();
        // Without a send state, no start time is stored, but the log call below still runs.
        if (sendState != null) {
            sendState.startTime = System.currentTimeMillis();
        }
        LiveReportUtil.logError(this.assem.getContext(), "GiftSendLoadingAssem", null);
        return Unit.INSTANCE;
    }
}
