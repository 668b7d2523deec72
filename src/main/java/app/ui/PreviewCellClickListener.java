/*
 * Click handler for a preview cell that has a preview item. It first updates the cell's lazily
 * obtained view model with a DefaultFlagStateUpdater. It then reads the board preview view model's
 * state through a BoardModelStateUpdater that carries the item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.cell.IntelligentTemplateForYouPreviewCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.vm.IntelligentBoardTemplatePreviewViewModel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class PreviewCellClickListener implements View.OnClickListener {
    public final IntelligentTemplateForYouPreviewCell $cell;

    public PreviewCellClickListener(IntelligentTemplateForYouPreviewCell $cell) {
        this.$cell = $cell;
    }
    @Override
    public final void onClick(View view) {
        IntelligentTemplateForYouPreviewCell cell = this.$cell;
        TemplatePreviewItem previewItem = cell.previewItem;
        // If no item is bound, the click does nothing.
        if (previewItem != null) {
            AssemVMLazy vmLazy = cell.vmLazy;
            // getValue resolves the lazy view model, and setState receives an updater object
            // rather than a finished state.
            vmLazy.getValue().setState(new DefaultFlagStateUpdater());
            IntelligentBoardTemplatePreviewViewModel intelligentBoardViewModel = cell.getIntelligentBoardViewModel();
            intelligentBoardViewModel.withState(new BoardModelStateUpdater(intelligentBoardViewModel, previewItem));
        }
    }
}
