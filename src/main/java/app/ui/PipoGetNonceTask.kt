/*
 * Handles the pipo getNonce bridge call by fetching cashier data, parsing its cashier JSON into a
 * Cashier with Gson and resuming on the main dispatcher with success or failure. A null result,
 * null cashier JSON, a parse that throws s or one that yields a non-Cashier all end in
 * pipoGetNonceFailure. The trace calls bracket the whole run.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.n
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PipoGetNonceTask(private val block: CompletionBlock<PipoGetNonceResult>, private val handler: PipoGetNonceHandler) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run() {
        MethodTrace.begin("PipoGetNonceMethod@ac4a.handle${'$'}1")
        // The fixed label is passed to fetchCashier as its state, where the other tasks pass their
        // own state.
        val result: PaymentData? = CashierHolder.fetchCashier("pipo getNonce jsb", false)
        val cashierJson: n? = result?.cashier
        var cashier: Cashier? = null
        if (cashierJson != null) {
            try {
                val gson = JsonUtils2.getGson()
                val config = GsonSettings.getConfig()
                // the config decides whether the type is built from Kotlin reflection or from a TypeToken
                val type = if (config != null && config.kotlinTypeOfEnable) {
                    typeOf<Cashier>().javaType
                } else {
                    object : TypeToken<Cashier>() {}.type
                }
                // The as? cast leaves cashier null when the parsed value isn't a Cashier, sending
                // the call down the failure branch.
                cashier = GsonProtectorUtils.fromJson(gson, cashierJson, type) as? Cashier
            } catch (e: s) {
            }
        }
        if (cashier != null) {
            withContext(Dispatchers.Main) {
                pipoGetNonceSuccess(block, handler, cashier)
            }
        } else {
            withContext(Dispatchers.Main) {
                pipoGetNonceFailure(block)
            }
        }
        MethodTrace.end("PipoGetNonceMethod@ac4a.handle${'$'}1")
    }
}
