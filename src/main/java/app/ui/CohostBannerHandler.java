/*
 * Exposes banner data as a Flow2 and takes countdown info updates with a boolean flag.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostPanelBanner;

public interface CohostBannerHandler {
    Flow2 getBannerData();

    void updateCountdown(CohostPanelBanner.CountdownInfo countdownInfo, boolean flag);
}
