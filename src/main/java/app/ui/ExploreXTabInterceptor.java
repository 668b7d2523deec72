/*
 * Builds a tab header through the given factory, then posts a ViewActivityRunnable (code 19) on
 * the header's underlying View with an 800 ms delay. The runnable gets the activity found from the
 * protocol's context, or null when there is no context.
 */
package app.ui;

import app.runnable.ViewActivityRunnable;

import android.content.Context;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.explore.entrance.ExploreXTabProtocol;

public final class ExploreXTabInterceptor extends LazyViewHolder2 {
    public final ExploreXTabProtocol protocol;

    public ExploreXTabInterceptor(ExploreXTabProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public final TabHeaderView createView(ExploreViewFactory factory, ViewConfig3 config) {
        // The factory must return a TabHeaderView; any other type fails here with a
        // ClassCastException.
        TabHeaderView tabHeaderView = (TabHeaderView) factory.createView(config);
        Context context = this.protocol.hostContext;
        HostActivity findActivity = context != null ? TuxDialogHelper.findActivity(context) : null;
        HandlerHook.viewPostDelay(tabHeaderView.getView(), new ViewActivityRunnable(tabHeaderView, findActivity, 19), 800L);
        return tabHeaderView;
    }
}
