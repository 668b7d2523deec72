/*
 * Looks up the child view with id bve in the captured cell's itemView. The result is null when
 * findViewById finds no match.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.cell.IntelligentTemplateForYouDecorationCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CellViewFinderBve extends LambdaBase implements Function0 {
    public final IntelligentTemplateForYouDecorationCell $cell;

    public CellViewFinderBve(IntelligentTemplateForYouDecorationCell cell) {
        super(0);
        this.$cell = cell;
    }
    @Override
    public final Object invoke() {
        // The lookup runs on every invoke against the cell's item view, and nothing is cached.
        return $cell.itemView.findViewById(R.id.bve);
    }
}
