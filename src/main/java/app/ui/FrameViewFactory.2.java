/*
 * Returns a new FrameView16 built from the supplied context and attributes whenever createView is
 * called.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class FrameViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new FrameView16(context, attrs);
    }
}
