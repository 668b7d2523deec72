/*
 * A ViewNode that creates a new ImmersiveGestureMonitor on each createView call, passing the
 * context and XML attribute set straight to its constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor;

public final class ImmersiveGestureMonitorFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new ImmersiveGestureMonitor(context, attrs);
    }
}
