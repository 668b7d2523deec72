/*
 * Creates the PayService lazily on the first getService call and keeps an optional pay handler
 * that callers set.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS552S0100000_25

class PayServiceHolder(
    val context: Context,
) {
    val serviceLazy: DeferredValue2<PayService> = LazyFactory2.lazy(AwS552S0100000_25(this, 8));

    fun getService(): PayService = serviceLazy.value;

    var payHandler: CashierPayHandler? = null;
}
