/*
 * Supplies the camera player stored under KryptonCameraProperty in the data channel given at
 * construction. It returns null when that channel is null or holds no player.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelCameraProvider implements CameraProvider {
    public final DataChannel dataChannel;

    public DataChannelCameraProvider(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final CameraPlayer getKryptonCamera() {
        DataChannel dataChannel = this.dataChannel;
        CameraPlayer cameraPlayer = dataChannel != null ? (CameraPlayer) dataChannel.get(KryptonCameraProperty.class) : null;
        // The returned player, which may be null, is logged only when the host app context reports
        // offline mode.
        if (ServiceLocator26.getService(IHostAppContext.class).isOffline()) {
            Logger26.debug("LynxPlayerRequestFactory_ttlive_gift_render", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("returned audience camera ").append(cameraPlayer)));
        }
        return cameraPlayer;
    }
}
