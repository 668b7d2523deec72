/*
 * Maps the effect-apply outcome to ApiCall2.just(true) or ApiCall2.error: a false outcome or a
 * zero-sized view becomes an error, otherwise the board is put in the shared map and shown via
 * captureAndShowBoard.
 */
package app.ui;

import android.view.View;

public final class EffectApplyResultHandler<T, R> implements ResultMapper4<Boolean, ApiCall2<Boolean>> {
        public final BoardItem2 board;
        public final BoardAction2 action;

        public EffectApplyResultHandler(BoardItem2 board, BoardAction2 action) {
            this.board = board;
            this.action = action;
        }
        @Override
        public final ApiCall2<Boolean> apply(Boolean effectsReady) {
            if (!effectsReady) {
                return ApiCall2.error(new IllegalStateException("Effect apply failed"));
            }
            
            // 尺寸校验
            View boardView = board.getView();
            // Passes when the view is null or its width is nonzero, and likewise for height; e.g.
            // a 300x0 view reaches the -2005 error, while a null view goes ahead.
            if (boardView == null || boardView.getWidth() != 0) {
                View view = board.getView();
                if (view == null || view.getHeight() != 0) {
                    BoardEffectService2.boardsById.put(board.getBoardId(), board);

                    Logger26.log("BoardMap", BoardEffectService2.boardsById.toString());

                    EffectTraceManager.markStage(board.getGroupId() + board.getBoardId(), PrepareBizDataStage.INSTANCE, null);

                    BoardEffectService2.INSTANCE.captureAndShowBoard(board, action);
                    return ApiCall2.just(true);
                }
            }
            
            // Reached only for a measured zero width or height; the error is traced before it is
            // returned.
            EffectTraceManager effectTraceHelper = EffectTraceManager.INSTANCE;
            effectTraceHelper.logBusinessError(board.getGroupId() + board.getBoardId(), new ErrorEvent3(new EffectException(-2005, "Invalid board dimensions")));
            return ApiCall2.error(new IllegalStateException("Invalid board dimensions"));
        }
    }
