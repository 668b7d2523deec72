/*
 * Reacts to list-state changes on the recommended-templates page. It enables the assem's button
 * only when a refresh has succeeded and produced at least one item. The first argument is ignored;
 * only the second, the list state, is read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesPageBottomAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmButtonEnabledAction extends LambdaBase implements Function2 {
    public final RecBoardsTemplatesPageBottomAssem this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AssemListState<RecommendTemplateItem> assemListState = (AssemListState) obj2;
        // States other than Success leave the button as it is, so a loading or failed refresh
        // never disables it here.
        if (assemListState.refreshState instanceof Success) {
            TuxButton button = (TuxButton) this.this$0.buttonLazy.getValue();
            List<RecommendTemplateItem> list = assemListState.listItemState;
            boolean z = false;
            // Only a Success with a null or empty item list disables the button.
            if (list != null) {
                z = list.isEmpty() ? false : true;
            }
            button.setEnabled(z);
        }
        return Unit.INSTANCE;
    }

    public ConfirmButtonEnabledAction(RecBoardsTemplatesPageBottomAssem recBoardsTemplatesPageBottomAssem) {
        super(2);
        this.this$0 = recBoardsTemplatesPageBottomAssem;
    }
}
