/*
 * Key-value callback that hides the live icon UI held by a LiveIconGenerator.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.toolbar.LiveIconGenerator;

public final class LiveIconHideListener implements KeyValueWriter {

    public final LiveIconGenerator generator;

    public LiveIconHideListener(LiveIconGenerator generator) {
        this.generator = generator;
    }

    /**
     * The key is ignored. The value goes to the bubble controller's onHide, then the merge manager
     * is hidden. Each step is null-checked on its own, and both fields are read on every call, so
     * the generator's current controllers are used.
     */
    @Override
    public final void write(String key, String value) {
        BubbleController2 liveIconController2 = generator.bubbleController;
        if (liveIconController2 != null) {
            liveIconController2.onHide(value);
        }
        LiveIconController controller = generator.liveMergeManager;
        if (controller != null) {
            controller.hide();
        }
    }
}
