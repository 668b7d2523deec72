/*
 * Suspend lambda that writes one log entry twice: through AppLogger4 and to standard error. create
 * copies the captured priority, tag string, tag and message into a new instance for the given
 * continuation. invoke runs that copy immediately and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.monitor.ExploreLogger$println$1$1", f = "ExploreLogger.kt", l = {}, m = "invokeSuspend")
public final class ExploreLogPrintAction extends SuspendLambda implements Function2 {
    public final Object $msg;
    public final int $priority;
    public final String $tag;
    public final String $tagString;

    public ExploreLogPrintAction(int i, String str, String str2, Object obj, Continuation<? super ExploreLogPrintAction> continuation) {
        super(2, (Continuation) continuation);
        this.$priority = i;
        this.$tagString = str;
        this.$tag = str2;
        this.$msg = obj;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExploreLogPrintAction(this.$priority, this.$tagString, this.$tag, this.$msg, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ExploreLogger@2d04.println$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // The logger receives the priority, the fixed category "explore", $tagString and $tag;
        // $msg is not passed to it.
        AppLogger4.instance.log(this.$priority, "explore", this.$tagString, this.$tag);
        StringBuilder append = StringBuilderUtils.newStringBuilder().append(this.$tagString).append(": ");
        Object obj2 = this.$msg;
        // The stderr line is "<tagString>: <msg>"; for example, tagString "feed" and msg 42 print
        // "feed: 42", and a null msg is appended as "null".
        System.err.println(StringBuilderUtils.build(append.append(obj2)));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ExploreLogger@2d04.println$1$1");
        return unit;
    }
}
