/*
 * Extends the parent delegate's tab view creation. After the superclass builds the view, it posts
 * a ViewActivityRunnable (code 18) on that view with an 800 ms delay and passes it the host
 * activity found from the protocol's context.
 */
package app.ui;

import app.runnable.ViewActivityRunnable;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.explore.entrance.ExploreBottomTabProtocol;

public final class ExploreBottomTabInterceptor extends TabDelegate {
    public final ExploreBottomTabProtocol protocol;

    public ExploreBottomTabInterceptor(ExploreBottomTabProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public final View createView(ExploreViewFactory factory, TabItemConfig config) {
        View view = super.createView(factory, config);
        Context context = this.protocol.hostContext;
        // With no context on the protocol, the runnable is still posted, just with a null
        // activity.
        HostActivity findActivity = context != null ? TuxDialogHelper.findActivity(context) : null;
        HandlerHook.viewPostDelay(view, new ViewActivityRunnable(view, findActivity, 18), 800L);
        return view;
    }
}
