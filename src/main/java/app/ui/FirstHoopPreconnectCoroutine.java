/*
 * Coroutine body that runs one preconnect for a land-page URL, carrying the module, the URL, the
 * ad and a source string. create builds a fresh copy bound to a new continuation. invoke creates
 * that copy and starts it. invokeSuspend then does the work in one pass without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule$doFirstHoopPreconnect$2$1", f = "CommerceLandPageRealtimeResourceModule.kt", l = {}, m = "invokeSuspend")
public final class FirstHoopPreconnectCoroutine extends SuspendLambda implements Function2 {

    public final CommerceLandPageRealtimeResourceModule module;

    public final String url;

    public final AwemeRawAd ad;

    public final String source;

    // Arity 2 matches Function2, which takes the scope and the continuation.
    public FirstHoopPreconnectCoroutine(CommerceLandPageRealtimeResourceModule commerceLandPageRealtimeResourceModule, String str, AwemeRawAd awemeRawAd, String str2, Continuation<? super FirstHoopPreconnectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.module = commerceLandPageRealtimeResourceModule;
        this.url = str;
        this.ad = awemeRawAd;
        this.source = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FirstHoopPreconnectCoroutine firstHoopPreconnectCoroutine = new FirstHoopPreconnectCoroutine(this.module, this.url, this.ad, this.source, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) firstHoopPreconnectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new instance, so the captured fields of this object are only read,
        // never changed.
        return ((FirstHoopPreconnectCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before any work starts.
        ResultUtils.throwOnFailure(obj);
        // Arguments go in ad, url, source order, which is not the constructor's order.
        CommerceLandPageRealtimeResourceModule.doPreconnect(this.ad, this.url, this.source);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect$2$1");
        // Returns Unit to mark completion without suspension.
        return unit;
    }
}
