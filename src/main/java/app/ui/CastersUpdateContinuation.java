/*
 * Holds the resume state for a suspending updateCastersList call on a widget and re-enters that
 * call whenever it is resumed.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget;

@DebugMetadata(c = "com.bytedance.android.livesdk.programmedlive.ui.CastersWidget", f = "CastersWidget.kt", l = 244, m = "updateCastersList")
public final class CastersUpdateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CastersWidget widget;

    public CastersUpdateContinuation(CastersWidget widget, Continuation<? super CastersUpdateContinuation> completion) {
        super((Continuation) completion);
        this.widget = widget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CastersWidget@cbe4.updateCastersList$1");
        // The incoming result and the flagged label are stored on this object before it is passed
        // back into updateCastersList.
        this.result = result;
        // Setting the top bit leaves the lower bits intact; a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object resultValue = this.widget.updateCastersList(this);
        TraceLogger.end("CastersWidget@cbe4.updateCastersList$1");
        return resultValue;
    }
}
