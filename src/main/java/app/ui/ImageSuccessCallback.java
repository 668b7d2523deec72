/*
 * Success callback bound to one adapter and one index. On success it calls
 * MediaTrayAdapter.notifyItemLoaded with them, and failures are ignored.
 */
package app.ui;

public final class ImageSuccessCallback implements SuccessCallback6 {
    public ImageSuccessCallback(MediaTrayAdapter mediaTrayAdapter, int selectedIndex) {
        this.owner = mediaTrayAdapter;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onSuccess() {
        MediaTrayAdapter.notifyItemLoaded(owner, selectedIndex);
    }

    @Override
    public final void onFailed() {
    }

    public final MediaTrayAdapter owner;
    public final int selectedIndex;
}
