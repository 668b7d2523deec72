/*
 * Reports one event about whether the mall tab may be shown, using four flags captured at
 * construction. Each invoke creates a fresh copy through create and runs its body at once with
 * Unit; the scope argument is not read. The body builds a short status message, packs result,
 * message and is_changed into a map and passes it to MallEventReporter inside a trace section. It
 * returns Unit without suspending.
 */
package app.ui;

import java.util.HashMap;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.mall.settings.ECommerceMallTabExperiment$trackCanShowMallChanged$1",
        f = "ECommerceMallTabExperiment.kt",
        l = {},
        m = "invokeSuspend")
public final class MallTabTrackCoroutine extends _0mlP implements Function2 {
    public final boolean canShowMall;
    public final boolean isChanged;
    public final boolean isLogin;
    public final boolean isMallTabDisplay;

    public MallTabTrackCoroutine(boolean canShowMall,
            boolean isLogin,
            boolean isMallTabDisplay,
            boolean isChanged,
            _03KS<? super MallTabTrackCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.canShowMall = canShowMall;
        this.isLogin = isLogin;
        this.isMallTabDisplay = isMallTabDisplay;
        this.isChanged = isChanged;
    }

    @Override
    public final _03KS<Unit> create(Object scope, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new MallTabTrackCoroutine(this.canShowMall,
                this.isLogin,
                this.isMallTabDisplay,
                this.isChanged,
                (_03KS) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((a) (Object) create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ECommerceMallTabExperiment@76c5.trackCanShowMallChanged$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        MallEventReporter reporter = MallEventReporter.INSTANCE;
        // For example, isLogin true and isMallTabDisplay false produce the message
        // isLogin:true,isMallTabDisplay:false.
        String message = StringBuilderHelper.build(StringBuilderHelper.obtain().append("isLogin:").append(this.isLogin)
                .append(",isMallTabDisplay:").append(this.isMallTabDisplay));
        reporter.getClass();
        HashMap hashMap = new HashMap();
        // The two flags are encoded in opposite ways: result is 0 when canShowMall is true and 1
        // when it is false, while is_changed is 1 when true and 0 when false.
        hashMap.put("result", this.canShowMall ? 0 : 1);
        hashMap.put("message", message);
        hashMap.put("is_changed", this.isChanged ? 1 : 0);
        MallEventReporter.reportEvent("rd_tiktokec_mall_entrance_force_disable", hashMap);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ECommerceMallTabExperiment@76c5.trackCanShowMallChanged$1");
        return unit;
    }
}
