/*
 * Runnable that builds the border line view for an info sticker once the frame is attached and the
 * editor reports a video size. It derives a panel value from the video size and the layout,
 * computes touch bounds, then asks the shared factory for a view. It applies both fake feed flags
 * to that view and adds its content view to the layout. Every exit ends the trace section that was
 * opened.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.vesdk.VESize;

public final class InfoStickerBorderInit implements Runnable {
    public final InfoStickerEditor2 helper;
    public final FrameLayout layout;
    public final boolean enableFakeFeed;
    public final boolean enableStoryFeed;
    

    @Override
    public final void run() {
        boolean z = this.enableFakeFeed;
        boolean z2 = this.enableStoryFeed;
        TraceLogger.begin("InfoStickerHelper@8ef8.initBorderLineView$1L");
        // Stops early if the frame container is detached, there is no editor, or either video
        // dimension is zero.
        if (this.helper.frameContainer.getParent() == null) {
            TraceLogger.end("InfoStickerHelper@8ef8.initBorderLineView$1L");
            return;
        }
        if (this.helper.veEditor == null) {
            TraceLogger.end("InfoStickerHelper@8ef8.initBorderLineView$1L");
            return;
        }
        VESize size = this.helper.veEditor.getVideoSize();
        if (size.width == 0 || size.height == 0) {
            TraceLogger.end("InfoStickerHelper@8ef8.initBorderLineView$1L");
            return;
        }
        // Set before the factory call because the factory receives it; only the first computed
        // offset is kept.
        this.helper.panelDirty = SurfaceOffsetCalculator.computeSurfaceOffsets(size.width, size.height, this.layout)[0];
        this.helper.computeTouchBounds(this.layout);
        BorderLineViewFactory borderLineViewProvider = AppServices.getInstance().borderLineViewFactory;
        // With no factory registered, nothing is added to the layout.
        if (borderLineViewProvider != null) {
            this.helper.thumbnailCache = borderLineViewProvider.create(this.helper.panelDirty, this.helper.context);
            this.helper.thumbnailCache.setEnableFakeFeedView(z);
            this.helper.thumbnailCache.setEnableStoryFakeFeedView(z2);
            this.layout.addView(this.helper.thumbnailCache.getContentView());
        }
        TraceLogger.end("InfoStickerHelper@8ef8.initBorderLineView$1L");
    }

    public InfoStickerBorderInit(InfoStickerEditor2 infoStickerEditor, FrameLayout frameLayout, boolean z, boolean z2) {
        this.helper = infoStickerEditor;
        this.layout = frameLayout;
        this.enableFakeFeed = z;
        this.enableStoryFeed = z2;
    }
}
