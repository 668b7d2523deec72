/*
 * Runs the mini OSP create-order flow: it reports success, waits delayMs, switches to the loading
 * state, then hands the combo order to the view model.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runOspCreateOrderResultMini(
    delayMs: Long,
    ospViewModel: MiniOspViewModel,
    activity: Context,
    createOrderData: CreateOrderData
) {
    // State updates are made on Main, and each waits for the previous step.
    withContext(Dispatchers.Main) {
        ospViewModel.updateCreateOrderState(CreateOrderState.OnCreateSuccess(createOrderData))
    }
    // delay suspends without blocking, and zero or negative values continue at once.
    delay(delayMs)
    withContext(Dispatchers.Main) {
        ospViewModel.updateCreateOrderState(CreateOrderState.OnStartLoading)
    }
    ospViewModel.onComboOrderCreated(activity, createOrderData.comboId, null, null, null)
}
