/*
 * Builds a debug message for a touch dispatch lazily. The view, its name, id and vertical delta
 * are captured at construction, and the string is only assembled when invoke runs.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DispatchTouchLogMessage extends Lambda implements Function0 {
    public final View view;
    public final String viewName;
    public final Integer viewId;
    public final float deltaY;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[dispatchTouchEvent] targetView=").append(this.view).append(", viewName=").append(this.viewName).append(", viewId=").append(this.viewId).append(", deltaY=").append(this.deltaY));
    }

    public DispatchTouchLogMessage(View view, String viewName, Integer viewId, float deltaY) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.view = view;
        this.viewName = viewName;
        this.viewId = viewId;
        this.deltaY = deltaY;
    }
}
