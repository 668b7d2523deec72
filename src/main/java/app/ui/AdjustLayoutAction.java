/*
 * Resizes and positions a view inside a FrameLayout from an AudienceLayoutParams, packaged as a
 * zero-argument Kotlin function. invoke logs the requested width, height, left and top under the
 * host's tag. It then rewrites the view's existing FrameLayout.LayoutParams, anchored top-left,
 * and passes them to ViewUtils5.updateLayout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdjustLayoutAction extends LambdaBase implements Function0 {

    public final AdjustHost host;
    public final AudienceLayoutParams layout;
    public final View view;

    public AdjustLayoutAction(AdjustHost host, AudienceLayoutParams layout, View view) {
        super(0);
        this.host = host;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public Object invoke() {
        LinkMicALogger.iWithDefaults(12, host.tag, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("doAdjust:width:").append(layout.width)
                        .append(", height:").append(layout.height).append(", left:").append(layout.left)
                        .append(", top:").append(layout.top)), null, null);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A null or non-FrameLayout params object fails this test, so only the log line runs and
        // the view keeps its layout.
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) lp;
            if (frameParams != null) {
                frameParams.width = layout.width;
                frameParams.height = layout.height;
                // Gravity.TOP | Gravity.LEFT
                frameParams.gravity = 51;
                // Only the left, right and top margins are written, so bottomMargin keeps whatever
                // value it had before.
                frameParams.leftMargin = layout.left;
                frameParams.rightMargin = layout.right;
                frameParams.topMargin = layout.top;
                ViewUtils5.updateLayout(view, frameParams);
            }
        }

        return Unit.INSTANCE;
    }
}
