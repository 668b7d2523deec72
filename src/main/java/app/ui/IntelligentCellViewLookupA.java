/*
 * Zero-argument function that finds a child of the captured intelligent board cell's itemView by a
 * fixed resource id, returning whatever findViewById yields.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentBoardTemplateForYouPowerCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class IntelligentCellViewLookupA extends LambdaBase implements Function0 {
    public final IntelligentBoardTemplateForYouPowerCell cell;

    public IntelligentCellViewLookupA(IntelligentBoardTemplateForYouPowerCell cell2) {
        this.cell = cell2;
        super(0);
    }

    @Override
    public final Object invoke() {
        // findViewById returns null when no descendant has this id, and that null is passed
        // straight to the caller.
        return this.cell.itemView.findViewById(R.id.s8t);
    }
}
