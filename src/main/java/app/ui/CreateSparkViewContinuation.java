/*
 * Resumption frame for MiddleTouchWidget.createSparkViewOnDemand. invokeSuspend stores the
 * incoming value in result, marks label, and calls back into createSparkViewOnDemand with this
 * same frame. It returns whatever that call returns, all inside a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(m = "createSparkViewOnDemand", c = "com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget", l = {383, 401, 430}, f = "MiddleTouchWidget.kt")
public final class CreateSparkViewContinuation extends _03Yr {
    public SparkViewState sink;
    public Object result;
    public int label;
    public final MiddleTouchWidget widget;

    public CreateSparkViewContinuation(MiddleTouchWidget middleTouchWidget, _03KS<? super CreateSparkViewContinuation> continuation) {
        super((_03KS) continuation);
        this.widget = middleTouchWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("MiddleTouchWidget@3b6f.createSparkViewOnDemand$1");
        result = obj;
        // Setting the top bit keeps the low bits of label while flagging the frame before it is
        // handed back to the widget.
        label |= Integer.MIN_VALUE;
        Object none = widget.createSparkViewOnDemand(this);
        Trace.end("MiddleTouchWidget@3b6f.createSparkViewOnDemand$1");
        return none;
    }
}
