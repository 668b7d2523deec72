/*
 * Function that takes an EditFilterState and returns a copy whose panel-show slot holds a new
 * PairWrapper of the two booleans given at construction. For example, new EditStateCopier(true,
 * false) applied to a state yields a copy that carries Pair(true, false) as its panel event.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class EditStateCopier extends LambdaBase implements Function1 {
    public final boolean first;
    public final boolean second;

    public EditStateCopier(boolean z, boolean z2) {
        super(1);
        this.first = z;
        this.second = z2;
    }

    // Copies the state with a new panel-show event built from the two flags
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EditFilterState editFilterState = (EditFilterState) obj;
        Pair pair = new Pair(Boolean.valueOf(this.first), Boolean.valueOf(this.second));
        // The argument order must match copy's parameter order; the other eight fields come
        // straight from the input state, so only the first slot changes.
        return editFilterState.copy(new PairWrapper(pair), editFilterState.photoEditorHidePanel, editFilterState.curFilter,
                editFilterState.cancelStatus, editFilterState.switchFilter, editFilterState.data, editFilterState.gestureService,
                editFilterState.unRegisterGestureService, editFilterState.ui);
    }
}
