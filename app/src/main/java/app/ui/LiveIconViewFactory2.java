/*
 * Each createView call constructs a new LiveIconView, passing the caller's context and attribute
 * set straight to its constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class LiveIconViewFactory2 extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new LiveIconView(context, attrs);
    }
}
