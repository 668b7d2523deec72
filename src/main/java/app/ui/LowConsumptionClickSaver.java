/*
 * Records a click in the low-consumption store as a coroutine step. invokeSuspend reads the
 * current data and stops unless lowConsumptionStrategyVersion is positive. Otherwise it appends
 * today's start time to a copy of clickTimestamps, passes the list through _0zQT.LJJJJ and saves a
 * copy of the data that holds it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.im.intercept.LowConsumptionData;

import java.util.ArrayList;
import java.util.List;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;
import X._0zQT;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.saas.host.impl.im.intercept.LowConsumptionUserRepository$clickInAppPush$1", f = "LowConsumptionInterceptStrategy.kt", l = {}, m = "invokeSuspend")
public final class LowConsumptionClickSaver extends _0mlP implements Function2 {
    public final LowConsumptionStore repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LowConsumptionUserRepository@7b6c.clickInAppPush$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        LowConsumptionStore lowConsumptionStore = this.repository;
        LowConsumptionData data = lowConsumptionStore.currentData();
        // A version of 0 or below writes nothing; this path still ends the trace before it returns
        // Unit.
        if (data.lowConsumptionStrategyVersion <= 0L) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("LowConsumptionUserRepository@7b6c.clickInAppPush$1");
            return unit;
        }
        List list = data.clickTimestamps;
        // Copying into a new ArrayList leaves the stored list untouched until saveData runs; a
        // null clickTimestamps throws here.
        ArrayList arrayList = new ArrayList(list);
        // The value added is the day's start from todayStartMillis, not the click instant, so two
        // clicks on one day add the same value twice to this list.
        arrayList.add(_0mi6.LJFF(LowConsumptionStore.todayStartMillis()));
        List timestamps = _0zQT.LJJJJ(arrayList);
        lowConsumptionStore.saveData(LowConsumptionData.copy$default(data, null, timestamps, 13));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("LowConsumptionUserRepository@7b6c.clickInAppPush$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LowConsumptionClickSaver) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public LowConsumptionClickSaver(LowConsumptionStore lowConsumptionStore, _03KS<? super LowConsumptionClickSaver> continuation) {
        super(2, (_03KS) continuation);
        this.repository = lowConsumptionStore;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new LowConsumptionClickSaver(this.repository, (_03KS) continuation);
    }
}
