/*
 * Runs one of two editor cleanup steps as a task, chosen by kind. Any other kind falls back to
 * BaseTask6's run. Each body brackets its work with TraceLogger begin and end calls and ends the
 * trace of bpeaTraceContext if it was tracing. Exceptions from the work are swallowed only when
 * ExceptionFilter accepts them.
 */
package app.ui;

public class MotionTask extends BaseTask6 {
    // selects which body run executes
    public final int kind;
    public Object target;
    public MotionTask(Object target,int kind){
        super();
        this.kind = kind;
        this.target = target;
    }


    public static final void run(MotionTask task) {
        TraceLogger.begin("CutoutEditorImpl@3770.applyCutoutBrushMotion$2$1");
        // The tracing state is read before the work, and the finally block uses it to end the
        // trace even when an exception is rethrown.
        boolean tracing = TraceHelper2.isTracing(task.bpeaTraceContext);
        try {
            try {
                ((CutoutEditorImpl)task.target).editorContext.getPlayer().setListener(null);
            } catch (Throwable e) {
                // only exceptions accepted by the filter are swallowed
                if (!ExceptionFilter.accepts(e)) {
                    throw e;
                }
            }
        } finally {
            if (tracing) {
                TraceHelper2.endTrace();
            }
        }
        // TraceLogger.end sits outside the finally, so it runs only when the work completed or its
        // exception was swallowed.
        TraceLogger.end("CutoutEditorImpl@3770.applyCutoutBrushMotion$2$1");

    }

    public static final void run$1(MotionTask task) {
        TraceLogger.begin("CommentImageBrushEditorImpl@67b8.applyCutoutBrushMotion$1$1");
        boolean tracing = TraceHelper2.isTracing(task.bpeaTraceContext);
        try {
            try {
                NleEditor editor = ((CommentBrushEditor)task.target).getSession();
                if (editor != null) {
                    editor.flush();
                }
            } catch (Throwable e) {
                // only exceptions accepted by the filter are swallowed
                if (!ExceptionFilter.accepts(e)) {
                    throw e;
                }
            }
        } finally {
            if (tracing) {
                TraceHelper2.endTrace();
            }
        }
        TraceLogger.end("CommentImageBrushEditorImpl@67b8.applyCutoutBrushMotion$1$1");

    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                run(this);
                break;
            case 1:
                run$1(this);
                break;
            default:
                super.run();
        }
    }

    @Override
    public String toString(){
        // Prefixing kind lets log output tell the variants apart, for example "1_" followed by the
        // base string.
        return this.kind+"_"+super.toString();
    }
}
