/*
 * Applies the same layout update as the plain adjust action, but also takes a Rect that is only
 * written into the log line. invoke reads the view's params first and logs the rect with the
 * requested width, height, left and top. It then applies the size, top-left gravity and the left,
 * right and top margins before calling ViewUtils5.updateLayout.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdjustLayoutV1Action extends LambdaBase implements Function0 {

    public final View view;
    public final AdjustHost host;
    public final Rect rect;
    public final AudienceLayoutParams layout;

    public AdjustLayoutV1Action(View view, AdjustHost host, Rect rect, AudienceLayoutParams layout) {
        super(0);
        this.view = view;
        this.host = host;
        this.rect = rect;
        this.layout = layout;
    }

    @Override
    public Object invoke() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Resolves to null when the params are missing or of another type; the log below still
        // runs and the update is skipped.
        FrameLayout.LayoutParams frameParams = lp instanceof FrameLayout.LayoutParams 
                ? (FrameLayout.LayoutParams) lp 
                : null;

        LinkMicALogger.iWithDefaults(12, host.tag, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("doAdjustV1: rect=").append(rect)
                        .append(", width:").append(layout.width).append(", height:").append(layout.height)
                        .append(", left:").append(layout.left).append(", top:").append(layout.top)), null, null);

        if (frameParams != null) {
            frameParams.width = layout.width;
            frameParams.height = layout.height;
            // Gravity.TOP | Gravity.LEFT
            frameParams.gravity = 51;
            frameParams.leftMargin = layout.left;
            frameParams.rightMargin = layout.right;
            frameParams.topMargin = layout.top;
            ViewUtils5.updateLayout(view, frameParams);
        }

        // Unit.INSTANCE fills Function0's Object return; callers get no result from this action.
        return Unit.INSTANCE;
    }
}
