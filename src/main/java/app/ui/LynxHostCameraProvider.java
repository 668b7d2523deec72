/*
 * Supplies the camera player stored under KryptonCameraProperty in the owning helper's gift-widget
 * data channel. The channel is read on each call, and the result is null when the widget has no
 * channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LynxHostCameraProvider implements CameraProvider {
    public final RenderRequestHelper owner;

    public LynxHostCameraProvider(RenderRequestHelper renderRequestHelper) {
        this.owner = renderRequestHelper;
    }

    @Override
    public final CameraPlayer getKryptonCamera() {
        DataChannel dataChannel = this.owner.giftWidget.getDataChannel();
        if (dataChannel != null) {
            return (CameraPlayer) dataChannel.get(KryptonCameraProperty.class);
        }
        return null;
    }
}
