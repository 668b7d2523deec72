/*
 * One-shot suspend lambda that maps a list of Conversation3 items through the engine's
 * ftsDataMapper and keeps only non-null outputs. It never suspends. invoke builds a fresh copy
 * through create and runs invokeSuspend at once; that rethrows any failure carried in its input,
 * walks items in order and returns a new ArrayList.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.data.searchcontent.GroupSearchContentUpdateEngine$fullUpdate$overallCost$1$2", f = "GroupSearchContentUpdateEngine.kt", l = {}, m = "invokeSuspend")
public final class GroupSearchFilterMapper extends SuspendLambdaBase implements Function1 {
    public final ConversationSearchContentEngine engine;
    public final List<Conversation3> items;

    public GroupSearchFilterMapper(List<Conversation3> items, ConversationSearchContentEngine engine, CoroutineContinuation<? super GroupSearchFilterMapper> completion) {
        super(1, (CoroutineContinuation) completion);
        this.items = items;
        this.engine = engine;
    }

    @Override
    public final CoroutineContinuation<Unit> create(CoroutineContinuation<?> completion) {
        // Copies only items and engine; the new instance is bound to the given completion.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GroupSearchFilterMapper(items, engine, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs on a new instance, so label and result state never carry over between
        // calls.
        return ((GroupSearchFilterMapper) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GroupSearchContentUpdateEngine@13e9.fullUpdate$overallCost$1$2");
        CoroutineMarkers.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        List<Conversation3> list = items;
        Function1 function1 = engine.ftsDataMapper;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            Object invoke = function1.invoke(obj);
            // Null marks an item the mapper skips; for example, three items mapped to A, null and
            // B give [A, B], and an empty items list gives an empty list.
            if (invoke != null) {
                arrayList.add(invoke);
            }
        }
        TraceLogger.end("GroupSearchContentUpdateEngine@13e9.fullUpdate$overallCost$1$2");
        return arrayList;
    }
}
