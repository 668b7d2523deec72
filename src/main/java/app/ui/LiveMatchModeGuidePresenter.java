package app.ui;

import com.bytedance.android.live.liveinteract.matchv2.connection.guide.LiveMatchModeGuideFragment;

public final class LiveMatchModeGuidePresenter extends LiveMatchModeGuideBasePresenter {
    public LiveMatchModeGuidePresenter(LiveMatchModeGuideFragment liveMatchModeGuideFragment) {
        super(liveMatchModeGuideFragment);
    }

    /**
     * Only delegates to the base onCreate, so behaviour equals the parent's.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
