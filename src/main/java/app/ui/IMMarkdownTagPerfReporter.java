/*
 * Coroutine body that sends one markdown tag timing event with the scene, the tag type and the
 * duration in milliseconds, launched from IMMarkdownAnalysis.reportTagPerf. Unlike the message
 * reporter, it keeps no record of earlier reports, so every launch sends an event. invoke runs a
 * fresh copy built by create, which carries over the captured values.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMMarkdownAnalysis$reportMarkdownTagPerf$1", f = "IMMarkdownAnalysis.kt", l = {}, m = "invokeSuspend")
public final class IMMarkdownTagPerfReporter extends SuspendLambda implements Function2 {

    public final String scene;

    public final String tagType;

    public final long durationMs;

    // The argument order is scene, duration, tag type, which differs from the field order; create
    // below passes the values in this same order.
    public IMMarkdownTagPerfReporter(String str, long j, String str2, Continuation continuation) {
        super(2, continuation);
        this.scene = str;
        this.tagType = str2;
        this.durationMs = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IMMarkdownTagPerfReporter(this.scene, this.durationMs, this.tagType, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IMMarkdownTagPerfReporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMMarkdownAnalysis@2704.reportMarkdownTagPerf$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ScopeHolder scopeHolder = IMMarkdownAnalysis.scope;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("scene", this.scene);
        pairs[1] = new Pair("tag_type", this.tagType);
        // The duration is sent as a decimal string; for example, 250 becomes "250".
        pairs[2] = new Pair("duration_ms", String.valueOf(this.durationMs));
        Map mapOfPairs = MapUtilsKt.mapOfPairs(pairs);
        // Initialization is requested before the event is tracked, as every reporter here does.
        ServiceLocator15.INSTANCE.ensureInitialized();
        EventTracker43.trackEventAll("ttsocial_im_markdown_message_tag_perf", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMMarkdownAnalysis@2704.reportMarkdownTagPerf$1");
        return unit;
    }
}
