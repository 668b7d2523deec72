/*
 * Runs MidAdComponent.replaceAweme with the five captured values when executed. The call sits
 * between trace begin and end calls that share one label, so the two calls pair up.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.midad.MidAdComponent;

public final class MidAdReplaceAwemeTask implements Runnable {
    public final Aweme aweme;
    public final Aweme newAweme;
    public final boolean flag;
    public final MidAdComponent component;
    public final AbstractFeedAdapter adapter;

    public MidAdReplaceAwemeTask(Aweme aweme, Aweme newAweme, boolean flag, MidAdComponent component, AbstractFeedAdapter adapter) {
        this.aweme = aweme;
        this.newAweme = newAweme;
        this.flag = flag;
        this.component = component;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MidAdComponent@75e.replaceAweme$1");
        try {
            MidAdComponent.replaceAweme(this.aweme, this.newAweme, this.flag, this.component, this.adapter);
        } catch (Throwable e) {
            // Errors that ExceptionFilter marks as ignorable are swallowed, so the end trace still
            // runs. Any other error is rethrown, and the end trace is then skipped.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("MidAdComponent@75e.replaceAweme$1");
    }
}
