/*
 * Holds a suspended onPostFling call of a DragHandlerFactory between resumptions. invokeSuspend
 * stores the result, sets the top bit of label and calls onPostFling again on the same connection
 * with this object as its continuation. It returns whatever that call returns, and the re-entry
 * runs between TraceLogger begin and end calls that use the same label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.tux.compose.m3.BottomSheetScaffoldKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1", f = "BottomSheetScaffold.kt", l = {53}, m = "onPostFling-RZ2iAVY")
public final class OnPostFlingContinuation extends ContinuationImpl {
    public long available;
    public Object result;
    public int label;
    public final DragHandlerFactory connection;

    public OnPostFlingContinuation(DragHandlerFactory dragHandlerFactory, Continuation<? super OnPostFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.connection = dragHandlerFactory;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("BottomSheetScaffoldKt@43a3.ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1$onPostFling$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The returned object is passed through unchanged, so a suspended call's marker reaches
        // the caller untouched.
        Object onPostFling = this.connection.onPostFling(0L, 0L, this);
        TraceLogger.end("BottomSheetScaffoldKt@43a3.ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1$onPostFling$1");
        return onPostFling;
    }
}
