/*
 * Idle-time step that builds one panel view pair for an InfoStickerPanel and stores it in
 * PanelViewRegistry.panelViews. It then asks the panel to post the next step with page + 1 and the
 * same count.
 */
package app.ui;

import android.content.Context;
import android.os.MessageQueue;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.Pair;

public final class PreloadIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        // A dismissed panel stops the chain. Returning false removes this handler from the queue.
        if (this.panel.dismissRequested) {
            return false;
        }
        PanelViewRegistry panelViewRegistry = PanelViewRegistry.instance;
        Context context = panel.container.getContext();
        boolean z = this.panel.isEmbedded;
        panelViewRegistry.getClass();
        Pair<FrameLayout, StickerDownloadView> createPanelView = PanelViewRegistry.createPanelView(context, z);
        FrameLayout first = createPanelView.getFirst();
        StickerDownloadView second = createPanelView.getSecond();
        List<Pair<FrameLayout, StickerDownloadView>> list = PanelViewRegistry.panelViews;
        Pair<FrameLayout, StickerDownloadView> pair = new Pair<>(first, second);
        list.add(pair);
        this.panel.postWhenIdle(this.page + 1, this.count);
        // Returning false removes the handler after one view, so each further view needs a fresh
        // post through postWhenIdle.
        return false;
    }
    public PreloadIdleHandler(InfoStickerPanel infoStickerPanel, int i, int i2) {
        this.panel = infoStickerPanel;
        this.page = i;
        this.count = i2;
    }

    public final InfoStickerPanel panel;
    public final int page;
    public final int count;
}
