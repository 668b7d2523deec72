/*
 * Retry handler for the network error cell: on click it takes the list view model from the assem's
 * lazy holder, sets its state to loading, then starts FetchVipListChoiceSuspend on the IO
 * dispatcher.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.assem.SubOnlyLiveVipNetworkErrorCellAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.vm.SubOnlyLiveVipListVM;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class NetworkErrorRetryClickListener implements View.OnClickListener {
   public final SubOnlyLiveVipNetworkErrorCellAssem assem;

   public NetworkErrorRetryClickListener(SubOnlyLiveVipNetworkErrorCellAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onClick(View view) {
      AssemVMLazy vmLazy = this.assem.vmLazy;
      StateProperty<Object>[] properties = SubOnlyLiveVipNetworkErrorCellAssem.propertyDelegates;
      SubOnlyLiveVipListVM viewModel = (SubOnlyLiveVipListVM)vmLazy.getValue();
      // Loading is set before the fetch starts, so the UI leaves the error state at once; the
      // coroutine runs in viewModelScope and is cancelled when the view model is cleared.
      viewModel.setState(new LoadingStateReducer());
      CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.ioDispatcher, null, new FetchVipListChoiceSuspend(viewModel, null), 2);
   }
}
