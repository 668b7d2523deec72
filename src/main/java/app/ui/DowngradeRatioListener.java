/*
 * Sets the presenter's downgrade ratio each time a scene request arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenDowngradeSetting;

public final class DowngradeRatioListener implements EventListener5 {
    public final PublicScreenPresenter host;

    public DowngradeRatioListener(PublicScreenPresenter publicScreenPresenter) {
        this.host = publicScreenPresenter;
    }

    @Override
    public final void handle(SceneRequest sceneRequest) {
        // A type of 0 resets the ratio to 1.0. Any other type takes the first-interval ratio from
        // the public-screen downgrade setting.
        if (sceneRequest.type.intValue() != 0) {
            this.host.downgradeRatio = LivePublicScreenDowngradeSetting.getDowngradeFirstIntervalRatio();
        } else {
            this.host.downgradeRatio = 1.0f;
        }
    }
}
