/*
 * Looks up the buy view inside a board chunk title cell's item view. Each invoke repeats the
 * findViewById search instead of caching the view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardChunkTitleCell;

import kotlin.jvm.functions.Function0;

public final class ChunkTitleBuyViewLookup extends LambdaBase implements Function0 {
    public final LiveBoardChunkTitleCell cell;

    @Override
    public Object invoke() {
        // Returns null if the item view has no child with this id.
        return cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.buy);
    }

    public ChunkTitleBuyViewLookup(LiveBoardChunkTitleCell cell) {
        super(0);
        this.cell = cell;
    }
}
