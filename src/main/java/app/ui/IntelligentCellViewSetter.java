/*
 * Receives a View, stores it as the cell's board image view and, if the cell already holds item
 * data, binds the board items from that data's template.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentBoardTemplateForYouPowerCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentCellViewSetter extends LambdaBase implements Function1 {
    public final IntelligentBoardTemplateForYouPowerCell cell;

    public IntelligentCellViewSetter(IntelligentBoardTemplateForYouPowerCell cell2) {
        this.cell = cell2;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view leaves the cell untouched: neither the stored view nor the binding changes.
        if (view != null) {
            this.cell.boardImageView = view;
            IntelligentBoardForYouItemData intelligentBoardForYouItemData = this.cell.itemData;
            // Without item data only the view is stored; no board items are bound on this call.
            if (intelligentBoardForYouItemData != null) {
                this.cell.bindBoardItems(intelligentBoardForYouItemData.template);
            }
        }
        // Returns Unit so the object satisfies Function1 as a Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
