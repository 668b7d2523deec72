/*
 * Receives a View, records it as the recommend cell's first preview image and, if the cell already
 * has a template item, binds that item's board.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.cell.RecommendTemplatePowerCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendCellViewSetter extends LambdaBase implements Function1 {
    public final RecommendTemplatePowerCell cell;

    public RecommendCellViewSetter(RecommendTemplatePowerCell recommendTemplatePowerCell) {
        this.cell = recommendTemplatePowerCell;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view changes nothing on the cell.
        if (view != null) {
            this.cell.firstPreviewImage = view;
            RecommendTemplateItem recommendTemplateItem = this.cell.templateItem;
            // Without a template item only the view is stored; no board is bound on this call.
            if (recommendTemplateItem != null) {
                this.cell.bindBoard(recommendTemplateItem.board);
            }
        }
        // Unit is returned to satisfy Function1.
        return Unit.INSTANCE;
    }
}
