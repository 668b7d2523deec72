/*
 * Callback on an edited board item. When force is false and the view model's display state is an
 * active board of version 2, it launches an upsert of that item in the view model's scope. In
 * every other case it returns Unit without doing anything.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemSyncLambda extends Lambda implements Function1<BoardItem, Unit> {
    public final boolean force;
    public final BoardsDisplayViewModel model;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(BoardItem newItem) {
        BoardRenderState state;
        ValueState<BoardRenderState> stateFlow = model.displayStateFlow;
        if (stateFlow != null) {
            state = stateFlow.getValue();
        } else {
            state = null;
        }
        // Any one of these skips the upsert: force true, a null flow or state, a non-active state,
        // or a board version other than 2, for example 1.
        if ((force || !(state instanceof ActiveBoardState) || ((ActiveBoardState)state).board.version != 2)) {
            return Unit.INSTANCE;
        }

        BoardsDisplayViewModel vm = model;
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
        // The upsert action carrying the new item is started in the view model's viewModelScope.
        CoroutineLauncher6.launch(scope, null, null, new UpsertBoardItemAction(newItem, null), 3);

        return Unit.INSTANCE;
    }

    public BoardItemSyncLambda(BoardsDisplayViewModel model, boolean force) {
        super(1);
        this.model = model;
        this.force = force;
    }
}
