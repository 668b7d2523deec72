package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.tiktok.homepage.mainfragment.toolbar.LiveIconGenerator;

public final class LiveTabLandingSaver implements PopupLifecycleListener {

    public final LiveIconGenerator generator;

    public LiveTabLandingSaver(LiveIconGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void onPrepare() {
        // The generator's current state is re-applied before the popup prepares.
        generator.applyState(generator.state);
        // Reset the stored landing tab of the live tab to the first one.
        Keva repo = Keva.getRepo("top_live_tab");
        if (repo != null) {
            repo.storeInt("landing_tab_position", 0);
        }
    }

    @Override
    public void onCancel() {
        // no-op
    }

    @Override
    public void onDismiss() {
        // no-op
    }
}
