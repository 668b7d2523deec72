/*
 * A runnable that asks HomePageUIFrameService, obtained from ServiceManager, to run its tab-host
 * work for the stored fragment, inside a trace section.
 */
package app.ui;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService;

public final class MainPageTabHostTask implements Runnable {
    public final AbsFragment fragment;

    public MainPageTabHostTask(AbsFragment absFragment) {
        this.fragment = absFragment;
    }

    @Override
    public final void run() {
        TraceUtils.begin("MainPageFragmentProxy@9bcf.onViewCreated$4");
        try {
            ServiceManager.get().getService(HomePageUIFrameService.class).runInTabHostRunnable(this.fragment);
        } catch (Throwable e) {
            // A throwable the guard accepts is swallowed so that trace end still runs; any other
            // is rethrown and skips trace end.
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e;
            }
        }
        TraceUtils.end("MainPageFragmentProxy@9bcf.onViewCreated$4");
    }
}
