/*
 * Consumer that handles each alignment-and-margin update. It turns the renderer's current bullet
 * board into a BoardItemPosition and reports it through the renderer callback, together with a
 * freshly built content view. Nothing is reported while the renderer holds no render info.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemPosition;

import webcast.data.host_board.DisplayPosition;

public final class BulletStatusObserver<T> implements Consumer2 {
    public final BulletBoardRenderer renderer;

    public BulletStatusObserver(BulletBoardRenderer bulletBoardRenderer) {
        this.renderer = bulletBoardRenderer;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BulletBoardRenderer@1a80.observeBulletStatus$3");
        AlignmentOffset alignmentOffset = (AlignmentOffset) obj;
        BulletRenderInfo bulletRenderInfo = this.renderer.renderInfo;
        if (bulletRenderInfo != null) {
            DisplayPosition displayPosition = new DisplayPosition();
            displayPosition.alignment = alignmentOffset.alignment;
            displayPosition.marginTop = alignmentOffset.marginTop;
            DisplayUtils3.getScreenWidth();
            float screenHeight = DisplayUtils3.getScreenHeight();
            // Top edge in px is the bullet height plus the margin converted from dp, floored at
            // zero.
            float f = this.renderer.bulletHeight + DpConverter2.dpToPx(displayPosition.marginTop);
            if (f < 0.0f) {
                f = 0.0f;
            }
            // Converted to a percentage of screen height and clamped to 0..100: 480 px on a 1600
            // px screen gives 30, and 30 percent of 1280 gives y 384.
            float fClamp = MathUtils4.clamp(f / screenHeight * 100.0f, 0.0f, 100.0f);
            // vertical position on the 1280-high reference canvas
            long j = (long) (fClamp / 100.0f * 1280.0f);
            int i = displayPosition.alignment;
            // Alignment 0 pins to the left edge (x 0, 0 percent); any other value pins to the
            // right edge (x 720, 100 percent).
            long j2 = i == 0 ? 0L : 100L;
            long j3 = i == 0 ? 0L : 720L;
            BoardItemPosition boardItemPosition = new BoardItemPosition();
            boardItemPosition.x = j3;
            boardItemPosition.y = j;
            boardItemPosition.percentageX = j2;
            boardItemPosition.percentageY = (long) fClamp;
            this.renderer.callback.invoke(Boolean.FALSE, bulletRenderInfo.item.boardItemType, boardItemPosition, this.renderer.contentFactory.invoke(bulletRenderInfo.board, bulletRenderInfo.item));
        }
        TraceLogger.end("BulletBoardRenderer@1a80.observeBulletStatus$3");
    }
}
