/*
 * Receives a view and stores it as the cell's preview view. If a preview item is already present,
 * it binds that item's template to the board items.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.cell.IntelligentTemplateForYouPreviewCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewViewAttacher extends LambdaBase implements Function1 {
    public final IntelligentTemplateForYouPreviewCell $cell;

    public PreviewViewAttacher(IntelligentTemplateForYouPreviewCell $cell) {
        super(1);
        this.$cell = $cell;
    }
    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        // A null view is ignored, and the previous previewView stays in place.
        if (view != null) {
            IntelligentTemplateForYouPreviewCell cell = this.$cell;
            cell.previewView = view;
            TemplatePreviewItem previewItem = cell.previewItem;
            // Without an item, only the view is recorded and nothing is bound.
            if (previewItem != null) {
                cell.bindBoardItems(previewItem.template);
            }
        }
        return Unit.INSTANCE;
    }
}
