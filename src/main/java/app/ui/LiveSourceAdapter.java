/*
 * Adapts FilterListener calls onto the LiveStreamCore held in the host's config field, returning
 * -1 whenever that core is missing. Speed changes are ignored and the formats list is always
 * empty.
 */
package app.ui;

/**
 * 将 FilterListener 接口委托给 BmfDenoiseNode 持有的 LiveStreamCore
 */
public final class LiveSourceAdapter implements FilterListener {

    public final BmfDenoiseNode host;

    public LiveSourceAdapter(BmfDenoiseNode host) {
        this.host = host;
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public int getPosition() {
        LiveStreamCore api = this.host.config;
        return api != null ? api.getCameraFacing() : -1;
    }

    @Override
    public void setPosition(int index) {
        LiveStreamCore api = this.host.config;
        if (api != null) {
            // Passes the index first and -1 second with flags true and false; PushModeAdapter2
            // uses the opposite slots, sending -1 first and the mode second.
            api.updateDenoiseFeatures(index, -1, true, false);
        }
    }

    @Override
    public int[] getFormats() {
        return new int[0];
    }

    @Override
    public int getDuration() {
        LiveStreamCore api = this.host.config;
        if (api != null) {
            CameraSize size = api.getCameraSize();
            if (size != null) {
                // Reports the camera width truncated to int, and -1 when there is no core or no
                // size.
                return (int) size.getWidth();
            }
        }
        return -1;
    }
}
