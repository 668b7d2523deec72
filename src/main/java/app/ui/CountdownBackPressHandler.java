/*
 * Back-press hook tied to a countdown: on each back press it updates the countdown's sticker
 * state, then hands itself to the navigation scene's LLLLLLZZ, and it reports false in every case.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownComponent;

public final class CountdownBackPressHandler implements BackPressHandler {

    public final CountdownComponent countdown;

    public final NavigationScene navigationScene;

    public CountdownBackPressHandler(CountdownComponent countdown,
            NavigationScene navigationScene) {
        this.countdown = countdown;
        this.navigationScene = navigationScene;
    }

    @Override
    public final boolean onBackPressed() {
        this.countdown.updateStickerState();
        this.navigationScene.LLLLLLZZ(this);
        return false;
    }
}
