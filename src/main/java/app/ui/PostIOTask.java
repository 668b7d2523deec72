/*
 * Runnable that invokes a wrapped Kotlin function inside a trace section; any throwable is caught
 * and wrapped in a result that is dropped, so a failing task never escapes run and the trace end
 * still runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostIOTask implements Runnable {
    public final Function0 task;

    public PostIOTask(PostIOAction task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = task;
        TraceLogger.begin("QualityCenter@2f81.postIO$1L");
        try {
            function0.invoke();
            Result2.create(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.create(new ResultFailure(th));
        }
        TraceLogger.end("QualityCenter@2f81.postIO$1L");
    }
}
