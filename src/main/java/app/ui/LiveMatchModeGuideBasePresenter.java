package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.matchv2.connection.guide.LiveMatchModeGuideContract$View;

/**
 * Binds the guide view contract to the dialog presenter base and declares no extra hooks for
 * subclasses.
 */
public abstract class LiveMatchModeGuideBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<LiveMatchModeGuideContract$View> {
    public LiveMatchModeGuideBasePresenter(LiveMatchModeGuideContract$View liveMatchModeGuideContract$View) {
        super(liveMatchModeGuideContract$View);
    }
}
