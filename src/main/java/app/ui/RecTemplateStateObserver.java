/*
 * Observes the recommended templates list state. After a successful refresh it hides the assem's
 * root view, and the first time only it registers a layout listener that centers the list.
 * Otherwise, a successful item update just invalidates the item decorations.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecTemplateStateObserver extends LambdaBase implements Function2<Object, AssemListState, Unit> {

    public final RecBoardsTemplatesAssem assem;

    public RecTemplateStateObserver(RecBoardsTemplatesAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Object viewModel, AssemListState state) {
        if (state.refreshState instanceof Success4) {
            ViewHider.hide((View) assem.rootViewLazy.getValue());
        }
        // pendingLoad is set before the listener is added. Later successful refreshes therefore
        // skip registration and fall through to the itemState check.
        if ((state.refreshState instanceof Success4) && !assem.pendingLoad) {
            assem.pendingLoad = true;
            ViewUtils5.addOnGlobalLayoutListener(
                    assem.getListView().getViewTreeObserver(),
                    new ScrollToCenterListener(assem)
            );
        } else if (state.itemState instanceof Success4) {
            assem.getListView().invalidateItemDecorations();
        }
        return Unit.INSTANCE;
    }
}
