/*
 * Adapts VideoLiveManager to the ILiveFeatureBundle interface: each key lookup is logged and then
 * answered by manager.j3.
 */
package app.ui;

import static app.ui.LiveLog.flush;
import static app.ui.LogBuilder.buildAndLog;
import static app.ui.LogBuilder.newBuilder;

import com.bytedance.vcloud.strategy.ILiveFeatureBundle;
import com.ss.videoarch.liveplayer.VideoLiveManager;

public final class LiveFeatureBundleAdapter implements ILiveFeatureBundle {

    public final VideoLiveManager manager;

    public LiveFeatureBundleAdapter(VideoLiveManager manager) {
        this.manager = manager;
    }

    @Override
    public <T> T getAppInfoForKey(String key, T defaultValue) {
        buildAndLog(newBuilder()
                .append("getAppInfoForKey with ")
                .append(key)
                .append("--")
                .append(manager.j2)
                .append("--")
                .append(manager.LJIILLIIL.LLLLZLL));
        flush();
        return manager.j3.getAppInfoForKey(key, defaultValue);
    }
}
