/*
 * A Runnable with a target, a width, a height and a data object, whose run() picks one of four
 * sticker tasks by id. Ids 0 and 1 cast the target to CutRangeHolder, and ids 2 and 3 cast it to
 * StickerLayerController. Ids 0 and 3 treat data as an int[] screen location and build a layout
 * rectangle. Ids 1 and 2 treat data as a StickerDataSource and reload the stickers, then refresh
 * the layout. Every path ends the trace section it began exactly once, including the early return.
 */
package Y;

import android.graphics.Rect;

import X.CutRangeHolder;
import X.StickerDataSource;
import X.StickerLayerController;
import X.TraceSection;

public class ARunnableS1S0202000_8 implements Runnable {
    public final int id;
    public Object target;
    public int width;
    public int height;
    /**
     * Either an int[] location or a StickerDataSource, depending on id.
     */
    public Object data;

    public ARunnableS1S0202000_8(Object target, int width, int height, Object data, int id) {
        this.id = id;
        this.target = target;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public static final void runFtcLayoutChanged(ARunnableS1S0202000_8 runnable) {
        CutRangeHolder cutRangeHolder = (CutRangeHolder) runnable.target;
        int width = runnable.width;
        int height = runnable.height;
        int[] location = (int[]) runnable.data;
        TraceSection.begin("FTCInfoStickerHelper@ec40.updateDataOnLayoutChanged$1L");
        // A zero width, a zero height or a null location skips the rectangle. Only location[1] is
        // read, so the array needs at least two entries.
        if (width != 0 && height != 0 && location != null) {
            int top = location[1];
            // The rectangle is built but not kept
            new Rect(0, top, width, height + top);
            TraceSection.end("FTCInfoStickerHelper@ec40.updateDataOnLayoutChanged$1L");
            return;
        }
        TraceSection.end("FTCInfoStickerHelper@ec40.updateDataOnLayoutChanged$1L");
    }

    public static final void runFtcReload(ARunnableS1S0202000_8 runnable) {
        CutRangeHolder cutRangeHolder = (CutRangeHolder) runnable.target;
        int width = runnable.width;
        int height = runnable.height;
        StickerDataSource stickerDataSource = (StickerDataSource) runnable.data;
        TraceSection.begin("FTCInfoStickerHelper@ec40.reloadUI$1L");
        // Stickers are reloaded at the given size before the layout refresh, so the refresh sees
        // the new stickers.
        cutRangeHolder.reloadStickers(width, height, stickerDataSource);
        cutRangeHolder.refreshLayout();
        TraceSection.end("FTCInfoStickerHelper@ec40.reloadUI$1L");
    }

    public static final void runReload(ARunnableS1S0202000_8 runnable) {
        StickerLayerController stickerLayerController = (StickerLayerController) runnable.target;
        int width = runnable.width;
        int height = runnable.height;
        StickerDataSource stickerDataSource = (StickerDataSource) runnable.data;
        TraceSection.begin("InfoStickerHelper@8ef8.reloadUI$1L");
        stickerLayerController.reloadStickers(width, height, stickerDataSource);
        stickerLayerController.refreshLayout();
        TraceSection.end("InfoStickerHelper@8ef8.reloadUI$1L");
    }

    public static final void runLayoutChanged(ARunnableS1S0202000_8 runnable) {
        StickerLayerController stickerLayerController = (StickerLayerController) runnable.target;
        int width = runnable.width;
        int height = runnable.height;
        int[] location = (int[]) runnable.data;
        TraceSection.begin("InfoStickerHelper@8ef8.updateDataOnLayoutChanged$1L");
        // The same guard as the CutRangeHolder variant, but here the result is stored on the
        // controller. On a skipped update, the previous layoutRect stays in place.
        if (width != 0 && height != 0 && location != null) {
            // The rectangle's left edge is always 0, its top is location[1], and its height is
            // added to the top. For example, width 1080, height 600 and location {0, 200} give
            // Rect(0, 200, 1080, 800).
            int top = location[1];
            stickerLayerController.layoutRect = new Rect(0, top, width, height + top);
            TraceSection.end("InfoStickerHelper@8ef8.updateDataOnLayoutChanged$1L");
            return;
        }
        TraceSection.end("InfoStickerHelper@8ef8.updateDataOnLayoutChanged$1L");
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                runFtcLayoutChanged(this);
                return;
            case 1:
                runFtcReload(this);
                return;
            case 2:
                runReload(this);
                return;
            case 3:
                runLayoutChanged(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with id for logging.
        return String.valueOf(this.id) + "_" + super.toString();
    }
}
