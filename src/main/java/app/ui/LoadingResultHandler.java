/*
 * Reacts to a one-shot value that arrives together with an AssemHost. When the value is present,
 * it changes the loading assem's container visibility, reports a page view for the host's context
 * and, if a perf service exists, reports a PerfErrorEvent keyed by the assem's hash code.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSendLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingResultHandler extends LambdaBase implements Function2 {
    public final GiftSendLoadingAssem assem;

    public LoadingResultHandler(GiftSendLoadingAssem giftSendLoadingAssem) {
        super(2);
        this.assem = giftSendLoadingAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        AssemHost assemHost = (AssemHost) obj;
        OneShot oneShot = (OneShot) obj1;
        // A null OneShot makes the handler do nothing except return Unit.
        if (oneShot != null) {
            // The one-shot value must be a non-null Boolean, or the cast or the unboxing throws
            // before anything else runs.
            boolean booleanValue = ((Boolean) oneShot.value).booleanValue();
            GiftSendLoadingAssem giftSendLoadingAssem = this.assem;
            FrameLayout frameLayout = giftSendLoadingAssem.container;
            // show runs first and setVisibility(8, …) second, and both calls are skipped when the
            // container is null.
            if (frameLayout != null) {
                ViewUtils.show(frameLayout);
            }
            frameLayout = giftSendLoadingAssem.container;
            if (frameLayout != null) {
                ViewUtils.setVisibility(8, frameLayout);
            }
            LiveReportUtil.reportPage("GiftSendLoadingAssem", assemHost.getContext(), PageType9.GENERAL);
            // The perf event is skipped when no service is registered, but the page report above
            // has already run.
            PerfEventSink service = ReporterHolder2.getService();
            if (service != null) {
                service.onErrorReported(new PerfErrorEvent(giftSendLoadingAssem.hashCode(), 0, null, null, 28));
            }
        }
        return Unit.INSTANCE;
    }
}
