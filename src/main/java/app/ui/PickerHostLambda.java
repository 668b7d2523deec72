/*
 * Captures the arguments of AccountPagedList.AccountPagedList as a function of a Composer and
 * flags. invoke ignores the incoming flags. It calls the list with the captured changed value,
 * lowest bit set, passed through ChangedFlags.updateChanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerHostLambda extends LambdaBase implements Function2 {
    public final PlayToolListUiState uiState;
    public final Function2<PlayToolItem, Integer, Unit> onItemClick;
    public final int changed;

    public PickerHostLambda(PlayToolListUiState uiState, Function2<? super PlayToolItem, ? super Integer, Unit> onItemClick, int changed) {
        super(2);
        this.uiState = uiState;
        this.onItemClick = (Function2<PlayToolItem, Integer, Unit>) onItemClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Example: a captured changed of 0 is passed as updateChanged(1); an odd value is
        // unaffected by the OR.
        AccountPagedList.AccountPagedList(this.uiState, this.onItemClick, composer, ChangedFlags.updateChanged(this.changed | 1));
        return Unit.INSTANCE;
    }
}
