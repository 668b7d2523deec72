package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AFwS180S0000000_6

class CashierPreloadUseCase : ExchangeTransformBase<FECashierPreloadInput, Unit>() {
    @JvmField
    val kevaLazy = lazy(AFwS180S0000000_6.`get$arr$`(348))

    override suspend fun buildResult(input: FECashierPreloadInput) {
        val schema = input.schema
        if (!ViewUtils.isNotBlank(schema) || schema == null) {
            return
        }
        withContext(Dispatchers.Main) {
            CashierPreloadAction(schema, this@CashierPreloadUseCase, input).execute()
        }
    }
}
