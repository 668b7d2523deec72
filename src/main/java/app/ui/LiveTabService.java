/*
 * Shared singleton that passes live-tab checks to one looked-up implementation.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.service.LiveTabServiceImpl;
import com.ss.android.ugc.aweme.live.ILiveTabService;

public final class LiveTabService implements ILiveTabService {
    public static final LiveTabService INSTANCE = new LiveTabService();
    /**
     * Fetched once when INSTANCE is created. Both methods forward their arguments unchanged and
     * return its answers.
     */
    public final ILiveTabService delegate = LiveTabServiceImpl.get();

    @Override
    public final boolean isLiveTabEnabled() {
        return this.delegate.isLiveTabEnabled();
    }

    @Override
    public final boolean canShowLiveTab(HostActivity hostActivity) {
        return this.delegate.canShowLiveTab(hostActivity);
    }

}
