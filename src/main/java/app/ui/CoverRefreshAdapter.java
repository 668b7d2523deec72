/*
 * Adapts a video cover component to the cover refresher contract, so each refresh request updates
 * that component's cover directly.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.cover.VideoCoverComponent;

public final class CoverRefreshAdapter implements CoverRefresher {
    public final VideoCoverComponent component;

    public CoverRefreshAdapter(VideoCoverComponent videoCoverComponent) {
        this.component = videoCoverComponent;
    }

    @Override // app.ui.CoverRefresher
    public final void refreshCover() {
        this.component.updateCover();
    }
}
