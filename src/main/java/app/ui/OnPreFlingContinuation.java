/*
 * Holds a suspended onPreFling call of a DragHandlerFactory between resumptions. invokeSuspend
 * stores the result, sets the top bit of label and calls onPreFling again on the same connection
 * with this object as its continuation. It returns whatever that call returns, and the re-entry
 * runs between TraceLogger begin and end calls that use the same label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.tux.compose.m3.BottomSheetScaffoldKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1", f = "BottomSheetScaffold.kt", l = {44}, m = "onPreFling-QWom1Mo")
public final class OnPreFlingContinuation extends ContinuationImpl {
    public long available;
    public Object result;
    public int label;
    public final DragHandlerFactory connection;

    public OnPreFlingContinuation(DragHandlerFactory dragHandlerFactory, Continuation<? super OnPreFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.connection = dragHandlerFactory;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BottomSheetScaffoldKt@43a3.ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1$onPreFling$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The returned object is passed through unchanged, whether it is a finished value or a
        // suspension.
        Object onPreFling = this.connection.onPreFling(0L, this);
        TraceLogger.end("BottomSheetScaffoldKt@43a3.ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1$onPreFling$1");
        return onPreFling;
    }
}
