package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reacts to a one-shot board-and-bitmap event by preparing the board and saving it. When a context
 * is present it consumes the pair, stamps the upsert start time in the shared timing metrics,
 * fills in a preview background color for version 2 boards, and then either saves right away or,
 * with no bitmap, defers a bitmap request that saves later.
 */
public final class BoardSaveResultHandler extends LambdaBase implements Function2 {
    public final IntelligentBoardSaveAssem assem;

    public BoardSaveResultHandler(IntelligentBoardSaveAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        AssemContextHolder holder = (AssemContextHolder) o;
        OneShot oneShot = (OneShot) o2;
        // Without a context consume() is never called, and the method returns at the final line.
        if (holder.getContext_2() != null) {
            IntelligentBoardSaveAssem assem = this.assem;
            Pair<Board, Bitmap> pair = (Pair) oneShot.consume();
            // A null pair from consume() means there is nothing to save.
            if (pair == null) {
                return Unit.INSTANCE;
            }
            Board board = pair.getFirst();
            Bitmap bitmap = pair.getSecond();
            if (board == null) {
                return Unit.INSTANCE;
            }
            // The metrics object is shared through a static field, and the timestamp is written
            // only when one is present.
            BoardEditMetrics metrics = BoardSaveTimingHolder.current;
            if (metrics != null) {
                metrics.boardUpsertStartTs = System.currentTimeMillis();
            }
            if (board.version == 2) {
                String hex = null;
                if (0 == 0) {
                    new BoardPreviewColorHandler();
                    int color = BoardPreviewColorHandler.calculateColor(board);
                    try {
                        // The #%08X pattern gives eight uppercase hex digits, so a color of
                        // 0xFF112233 becomes "#FF112233".
                        hex = StringFormats.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(color)}, 1));
                    } catch (Exception e) {
                    }
                    // If formatting throws, hex stays null and the fixed fallback color is used,
                    // so version 2 boards always get some previewBgColor.
                    board.previewBgColor = hex == null ? "#8C8C8C" : hex;
                }
            }
            if (bitmap == null) {
                // With no bitmap, the request is deferred, and its receiver calls saveBoard once a
                // bitmap arrives through the data channel.
                AppThreadUtils.runDeferred(new BoardBitmapRequestAction(assem, board));
            } else {
                assem.saveBoard(board, bitmap);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
