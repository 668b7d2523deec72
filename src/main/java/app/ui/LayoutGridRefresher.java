/*
 * Runnable that, when built enabled, scans the layout workspace's media items and reports to the
 * player controller whether any item is not a photo. run brackets the work in a named trace
 * section, and ExceptionFilter decides which throwables are swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LayoutGridRefresher implements Runnable {
    public final boolean enabled;
    public final CameraLayoutComponent2 layoutComponent;

    public LayoutGridRefresher(boolean z, CameraLayoutComponent2 cameraLayoutComponent2) {
        this.enabled = z;
        this.layoutComponent = cameraLayoutComponent2;
    }

    @Override
    public final void run() {
        TraceSection.begin("CameraLayoutGridComponent@19bd.createPlayerView$1$1");
        try {
            refreshMediaState();
        } catch (Throwable th) {
            // Throwables the filter accepts are dropped so run returns normally; others propagate
            // to the caller.
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceSection.end("CameraLayoutGridComponent@19bd.createPlayerView$1$1");
    }

    // Tells the player whether any layout item is something other than a photo.
    public final void refreshMediaState() {
        // A disabled refresher skips the update and never touches the controller.
        if (this.enabled) {
            LayoutPlayerController playerController = this.layoutComponent.getCameraNLEComponent2();
            List<LayoutItemMedia> list = this.layoutComponent.getLayoutWorkspaceComponent3().getMediaItems();
            boolean hasNonPhoto = false;
            // Every List is a Collection, so only emptiness matters here. An empty list skips the
            // loop and reports false.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<LayoutItemMedia> it = list.iterator();
                while (it.hasNext()) {
                    // Stops at the first non-photo item. For example, [photo, other, photo]
                    // reports true after reading two items.
                    if (it.next().mediaType != LayoutMediaType.PHOTO) {
                        hasNonPhoto = true;
                        break;
                    }
                }
            }
            playerController.setHasNonPhotoMedia(hasNonPhoto);
        }
    }
}
