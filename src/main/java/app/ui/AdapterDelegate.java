/*
 * Describes how option cells are registered, created, bound and observed. A factory is registered
 * under a state class, an action class and a scenario, and resolveCellType and createCell take
 * that same triple to pick a cell type or build its holder. Per-option-type item lists are exposed
 * through getCellList, and observeState delivers index and item pairs for one option type.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.shortvideo.component.option.manager.isItemSelected;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AdapterDelegate extends ComponentMarker {
    int resolveCellType(Class<Object> stateClass, Class<Object> actionClass, OptionScenario optionScenario);

    DelegateViewHolder2 createViewHolder(int type, ViewGroup viewGroup);

    <STATE, ACTION> void bindCell(CellKey cellKey, Class<STATE> stateClass, Class<ACTION> actionClass, StateHolder17<STATE> stateHolder, ACTION action, PublishPolicy policy);
    void observeCell(LifecycleOwner lifecycleOwner, CellKey cellKey, DelegateViewHolder2 holder, StateHolder17<Object> stateHolder, Object action);

    void recycleViewHolder(DelegateViewHolder2 holder);
    void observeState(OptionType4 type, Function1<? super Pair<Integer, PublishOptionItemInfo>, Unit> observer);
    LiveDataSourceAdapter<List<PublishOptionItemInfo>> getCellList(OptionType4 type);

    <VIEW_HOLDER extends isItemSelected, STATE, ACTION> void registerCell(Class<STATE> stateClass, Class<ACTION> actionClass, PublishOptionViewFactory<VIEW_HOLDER, STATE, ACTION> factory, OptionScenario optionScenario);
    DelegateViewHolder2 createCell(Class<Object> stateClass, Class<Object> actionClass, OptionScenario scenario, ViewGroup parent);
    void unbindCell(DelegateViewHolder2 holder);
}
