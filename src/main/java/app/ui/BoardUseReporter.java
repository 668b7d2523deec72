/*
 * Handler for a board template cell: when the cell has a current item, it selects that item's
 * template board in the list view model and then logs a "use" event.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentBoardTemplateForYouPowerCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardUseReporter extends LambdaBase implements Function1 {
    public final IntelligentBoardTemplateForYouPowerCell cell;

    public BoardUseReporter(IntelligentBoardTemplateForYouPowerCell cell) {
        super(1);
        this.cell = cell;
    }

    /**
     * The argument is ignored; the cell is read at call time, so the item current when invoked is
     * the one used.
     */
    @Override
    public final Object invoke(Object p1) {
        IntelligentBoardTemplateForYouPowerCell target = this.cell;
        IntelligentBoardForYouItemData item = target.currentItem;
        // With no current item, nothing is selected or logged, and Unit is still returned.
        if (item != null) {
            IntelligentBoardTemplateForYouListViewModel model = target.getViewModel();
            Board board = item.template;
            // Selection happens before the "use" event is logged.
            model.boardSelection.select(board);
            model.logEvent("use");
        }

        return Unit.INSTANCE;
    }
}
