/*
 * Releases the located revenue strategy service and formats amount as a price on the caller's
 * thread, then suspends while localCurrencyPriceTask handles that price and the callback on the IO
 * dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import kotlinx.coroutines.withContext

suspend fun localCurrencyPriceTask2(amount: Int, callback: (String) -> Unit) {
	TraceSection.begin("LocalCurrencyGiftUtils@b20a.getLocalCurrencyPrice\$2")
	val strategyService = ServiceLocator26.locate(IRevenueStrategyService::class.java)
	strategyService.release()
	val price = RechargeTaskManager.getFormattedPrice(amount)
	val main = CoroutineDispatchers.mainDispatcher
	withContext(IoDispatcher.dispatcher) {
		localCurrencyPriceTask(price, callback)
	}
	TraceSection.end("LocalCurrencyGiftUtils@b20a.getLocalCurrencyPrice\$2")
}
