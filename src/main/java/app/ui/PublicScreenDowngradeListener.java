/*
 * Forwards each scene decision's payload into the owning presenter's data channel, under the
 * PublicScreenDowngradeChannel key.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.PublicScreenDowngradeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenDowngradeListener implements DecisionHandler {
    public final PublicScreenPresenter owner;

    @Override // app.ui.DecisionHandler
    public final void handle(SceneRequest sceneRequest) {
        DataChannel dataChannel = this.owner.dataChannel;
        // When the presenter has no channel yet, the request is dropped without effect.
        if (dataChannel != null) {
            dataChannel.put(PublicScreenDowngradeChannel.class, sceneRequest.payload);
        }
    }

    public PublicScreenDowngradeListener(PublicScreenPresenter publicScreenPresenter) {
        this.owner = publicScreenPresenter;
    }
}
