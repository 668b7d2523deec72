/*
 * Success callback for opting in: it queues an OpenUriAction built from the one-stop popup URL
 * setting, reports the opt-in card result with no error, sends a perf event with the view model's
 * eventType, calls requestOptIn(false), and finally applies ResetStateLambda2, all within one
 * trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.mt.protector.impl.UriProtector;

public final class OptInToLeadsConsumer<T> implements Consumer2 {
    public final OneStopPageVM vm;

    public OptInToLeadsConsumer(OneStopPageVM vm) {
        this.vm = vm;
    }

    @Override
    public final void accept(Object data) {
        TraceLogger.begin("OneStopPageVM@272c.optInToLeads$2");
        // The setting's string is parsed by UriProtector and rebuilt through buildUpon before it
        // is stored in the state.
        this.vm.setState(new OpenUriStateLambda(UriProtector
                .parse(SubscribeUpsellLynxUrlSetting.INSTANCE.getDmOneStopShopPopup())
                .buildUpon().build()));
        OneStopPageVM onestopVm = this.vm;
        onestopVm.reportPageResult(OneStopCardType.OPT_IN, null);
        OneStopPageVM dmrmVm = this.vm;
        PerfEventSink dmrmSink = ReporterHolder2.getHostService();
        if (dmrmSink != null) {
            dmrmSink.onSimpleEvent(new SimplePerfEvent(dmrmVm.eventType));
        }
        this.vm.requestOptIn(false);
        this.vm.setState(new ResetStateLambda2());
        TraceLogger.end("OneStopPageVM@272c.optInToLeads$2");
    }
}
