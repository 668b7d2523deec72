/*
 * Holds the suspended state of TaskResultCollector.emit inside the mock-task wait, so emit can
 * resume when its awaited value arrives. invokeSuspend records the result, marks the resumption
 * and re-enters emit with itself.
 */
package app.ui;

import Y.TaskResultCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.autocutanchor.AutoCutAnchorMediaProcessImpl$waitMockTaskFinished$terminalTask$1$invokeSuspend$$inlined$mapNotNull$1$2", f = "AutoCutAnchorMediaProcessImpl.kt", l = 230, m = "emit")
public final class MockTaskEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final TaskResultCollector this$0;

    public MockTaskEmitContinuation(TaskResultCollector collector, Continuation continuation) {
        super(continuation);
        this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutAnchorMediaProcessImpl@74a8.waitMockTaskFinished$terminalTask$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        result = obj;
        // The sign bit on label flags a resumption; emit is then re-entered with a null value and
        // this continuation, which carries the stored result.
        label = label | 0x80000000;
        obj = this$0.emit(null, this);
        TraceLogger.end("AutoCutAnchorMediaProcessImpl@74a8.waitMockTaskFinished$terminalTask$1$invokeSuspend$$inlined$mapNotNull$1$2$1");
        return obj;
    }
}
