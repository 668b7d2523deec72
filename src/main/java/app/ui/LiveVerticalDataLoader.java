/*
 * Coroutine body that parses a JSON search response string and binds the result to a
 * LiveVerticalAssem together with a timestamp. create builds a fresh copy carrying the same assem,
 * JSON and timestamp for a new continuation. invoke calls create and then runs invokeSuspend on
 * that copy. invokeSuspend does the parse and bind inside a trace begin/end pair and always
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.model.DynamicSearchResponseData;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.LiveVerticalAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.LiveVerticalAssem$onViewCreated$3$1", f = "LiveVerticalAssem.kt", l = {}, m = "invokeSuspend")
public final class LiveVerticalDataLoader extends _0mlP implements Function2 {
    public final LiveVerticalAssem assem;
    public final long timestamp;
    public final String json;

    public LiveVerticalDataLoader(LiveVerticalAssem liveVerticalAssem, String str, long j, _03KS<? super LiveVerticalDataLoader> continuation) {
        super(2, (_03KS) continuation);
        this.assem = liveVerticalAssem;
        this.json = str;
        this.timestamp = j;
    }

    @Override
    public _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS) new LiveVerticalDataLoader(this.assem, this.json, this.timestamp, (_03KS) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance from create, so the captured assem, JSON and timestamp
        // are reused for every run.
        return ((LiveVerticalDataLoader) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveVerticalAssem@d986.onViewCreated$3$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // Any exception from parsing or binding is swallowed, so the trace is still ended and Unit
        // is returned. A null parse result also lands here, through the dereference of
        // data.response.
        try {
            DynamicSearchResponseData data = (DynamicSearchResponseData) this.assem.jsonParser.fromJson(this.json, DynamicSearchResponseData.class);
            // The timestamp is boxed because bindResponse takes it as an object argument.
            LiveVerticalAssem.bindResponse(this.assem, false, 1, data.response, 0, BoxingUtils.boxLong(this.timestamp), 16);
        } catch (Exception unused) {
            // Parse or bind failures are ignored
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveVerticalAssem@d986.onViewCreated$3$1");
        return unit;
    }
}
