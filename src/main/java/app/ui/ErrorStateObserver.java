/*
 * Shows the error assem's content view while the list's refresh state is an error result, and
 * hides it otherwise.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateErrorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateObserver extends LambdaBase implements Function2 {
    public final IntelligentBoardTemplateErrorAssem assem;

    public ErrorStateObserver(IntelligentBoardTemplateErrorAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object previousState, Object newState) {
        // Only the new state is checked, and any refresh state that is not an ErrorResult hides
        // the view.
        if (((AssemListState) newState).refreshState instanceof ErrorResult) {
            LiveUtilsKt.setVisible(this.assem.getContentView());
        } else {
            LiveUtilsKt.setGone(this.assem.getContentView());
        }
        return Unit.INSTANCE;
    }
}
