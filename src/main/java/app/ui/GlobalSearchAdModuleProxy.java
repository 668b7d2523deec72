/*
 * Offers one shared IGlobalSearchAdModule that resolves its implementation at construction and
 * forwards every interface call to it. The constructor first asks ServiceRegistry for a registered
 * implementation. If none comes back, it falls back to a GlobalSearchAdModuleImpl that is created
 * lazily and cached in a static field of ServiceRegistry.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.module.GlobalSearchAdModuleImpl;
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.module.IGlobalSearchAdModule;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class GlobalSearchAdModuleProxy implements IGlobalSearchAdModule {

    /**
     * Shared instance, built when the class is initialized.
     */
    public static final GlobalSearchAdModuleProxy INSTANCE = new GlobalSearchAdModuleProxy();
    /**
     * Target of every forwarding method, and fixed once the constructor ends.
     */
    public final IGlobalSearchAdModule module;

    public GlobalSearchAdModuleProxy() {
        Object serviceImpl = ServiceRegistry.getServiceImpl(IGlobalSearchAdModule.class, false);
        IGlobalSearchAdModule resolved;
        if (serviceImpl != null) {
            resolved = (IGlobalSearchAdModule) serviceImpl;
        } else {
            // Double-checked creation: the outer test avoids the lock once the fallback exists,
            // and the inner test, run under the class lock, keeps two threads from each building
            // an instance.
            if (ServiceRegistry.globalSearchAdModuleImpl == null) {
                synchronized (IGlobalSearchAdModule.class) {
                    if (ServiceRegistry.globalSearchAdModuleImpl == null) {
                        ServiceRegistry.globalSearchAdModuleImpl = new GlobalSearchAdModuleImpl();
                    }
                }
            }
            // Read after the block, so every proxy that falls back uses the same cached
            // implementation.
            resolved = ServiceRegistry.globalSearchAdModuleImpl;
        }
        this.module = resolved;
    }

    @Override
    public final void init(Context context) {
        module.init(context);
    }

    @Override
    public final SearchAdResult getSearchAdResult(Aweme aweme) {
        return module.getSearchAdResult(aweme);
    }

    @Override
    public final void bindAdView(View view, Fragment fragment, LogSource source) {
        module.bindAdView(view, fragment, source);
    }

    @Override
    public final VideoPlaybackController getVideoPlaybackController() {
        return module.getVideoPlaybackController();
    }

    @Override
    public final CardModule getCardModule(Aweme aweme) {
        return module.getCardModule(aweme);
    }
}
