/*
 * Predicate over a captured board that is true only when the board has recommend info with source
 * 2; it gates the AI summary design style field in the management card event.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;

import kotlin.jvm.functions.Function0;

public final class RecommendedBoardCheck extends Lambda implements Function0<Boolean> {
    public final Board $bd;

    public RecommendedBoardCheck(Board board) {
        super(0);
        this.$bd = board;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        RecommendBoardInfo recommendBoardInfo = this.$bd.recommendBoardInfo;
        // Null recommend info yields false instead of failing, so boards that were not recommended
        // simply fail the check.
        return Boolean.valueOf(recommendBoardInfo != null && recommendBoardInfo.boardSource == 2);
    }
}
