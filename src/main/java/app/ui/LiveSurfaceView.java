/*
 * SurfaceView that logs each layout-params and visibility change under the LiveSurfaceView tag
 * before passing it unchanged to the base class.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class LiveSurfaceView extends SurfaceView {
    public LiveSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Null params log as nullxnull. For example, 100 by 200 gives "setLayoutParams: 100x200,".
        String str = "setLayoutParams: " + (layoutParams != null ? Integer.valueOf(layoutParams.width) : null) + 'x' + (layoutParams != null ? Integer.valueOf(layoutParams.height) : null) + ',';
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
            sbNewBuilder.append(str);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Margins follow the trailing comma, for example "100x200,, l:0, t:8, r:0, b:8".
            sbNewBuilder.append(", l:" + marginLayoutParams.leftMargin + ", t:" + marginLayoutParams.topMargin + ", r:" + marginLayoutParams.rightMargin + ", b:" + marginLayoutParams.bottomMargin);
            str = StringBuilderUtils.build(sbNewBuilder);
        }
        // FrameLayout.LayoutParams extends MarginLayoutParams, so frame params get both the margin
        // part and this gravity part.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            StringBuilder sbNewBuilder2 = StringBuilderUtils.newBuilder();
            sbNewBuilder2.append(str);
            sbNewBuilder2.append(", g:");
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            sbNewBuilder2.append(layoutParams2.gravity);
            str = StringBuilderUtils.build(sbNewBuilder2);
        }
        LynxThirdParty.log("LiveSurfaceView", str);
        // Logging first means the attempted params are recorded even if the base call throws.
        super.setLayoutParams(layoutParams);
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        String string;
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. Any other value, such as 3, logs as
        // UNKNOWN(3) and is still applied.
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility != 8) {
                    StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
                    sbNewBuilder.append("UNKNOWN(");
                    sbNewBuilder.append(visibility);
                    sbNewBuilder.append(')');
                    string = StringBuilderUtils.build(sbNewBuilder);
                } else {
                    string = "GONE";
                }
            } else {
                string = "INVISIBLE";
            }
        } else {
            string = "VISIBLE";
        }
        LynxThirdParty.log("LiveSurfaceView", "setVisibility: " + string);
        super.setVisibility(visibility);
    }
}
