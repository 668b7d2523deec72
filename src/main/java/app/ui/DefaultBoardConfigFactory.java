/*
 * Supplies a fresh default queue board config on each invoke: kept alive, draggable, matted and
 * auto-RTL, with window offsets and margins set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultBoardConfigFactory extends LambdaBase implements Function0 {
    public DefaultBoardConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BoardConfig boardId = new BoardConfig(BoardType2.QUEUE, false, false, false, 0.0f, 1073741822);
        boardId.keepAlive = true;
        boardId.canDrag = true;
        boardId.matting = true;
        // Each distance is a dp count passed through DpConverter2.dpToPx before it is stored.
        boardId.xWindow = DpConverter2.dpToPx(16);
        boardId.yWindow = DpConverter2.dpToPx(180);
        boardId.marginLeft = DpConverter2.dpToPx(16);
        boardId.marginRight = DpConverter2.dpToPx(16);
        boardId.marginBottom = DpConverter2.dpToPx(285);
        boardId.enableAutomaticRTL = true;
        return boardId;
    }
}
