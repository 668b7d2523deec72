/*
 * ToolbarDataManager in which every method throws a RuntimeException that names the member called,
 * so no call returns a value or changes any state. A BaseToolbarViewModel whose getStore returns
 * this fails in both getCurrentState and updateState.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OldArchToolbarDataManager implements ToolbarDataManager {
   @Override
   public final ValueState<List<ToolbarItemModel>> getToolbarListFlow() {
      throw new RuntimeException("ToolbarDataManager.toolbarListFlow is not accessible in old arch");
   }

   @Override
   public final void dispatchOnCreate() {
      throw new RuntimeException("ToolbarDataManager.dispatchOnCreate is not accessible in old arch");
   }

   @Override
   public final <STATE extends ToolbarState, TYPE extends KeyedState<? extends STATE>> STATE getState(TYPE stateKey) {
      throw new RuntimeException("ToolbarDataManager.getState is not accessible in old arch");
   }

   @Override
   public final void transaction(Function1<? super ToolbarTransactionScope, Unit> block) {
      throw new RuntimeException("ToolbarDataManager.transaction is not accessible in old arch");
   }

   @Override
   public final <T> LiveDataSourceAdapter<T> getGlobalLiveState(GlobalStateKey<T> stateKey) {
      throw new RuntimeException("ToolbarDataManager.getGlobalLiveState is not accessible in old arch");
   }

   @Override
   public final <T> void setGlobalLiveState(GlobalStateKey<T> stateKey, T value) {
      throw new RuntimeException("ToolbarDataManager.setGlobalLiveState is not accessible in old arch");
   }

   @Override
   public final <STATE extends ToolbarState, TYPE extends KeyedState<? extends STATE>> void update(TYPE stateKey, Function1<? super STATE, ? extends STATE> updater) {
      throw new RuntimeException("ToolbarDataManager.update is not accessible in old arch");
   }
}
