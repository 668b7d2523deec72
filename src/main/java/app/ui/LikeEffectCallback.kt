/*
 * Adapts a boolean lambda to BooleanCallback9, passing each onResult value to it.
 */
package app.ui

import kotlin.jvm.internal.AwS573S0100000_11

class LikeEffectCallback(
    callback: AwS573S0100000_11,
) : BooleanCallback9 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val callback: ((Boolean) -> Unit)? = callback as (Boolean) -> Unit

    /**
     * Forwards res unchanged.
     */
    override fun onResult(res: Boolean) {
        callback?.invoke(res)
    }
}
