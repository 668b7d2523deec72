/*
 * Supplies string parameters by casting the value of a deferred factory built from the assem. A
 * value that is not a Map fails the cast with ClassCastException.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.ui.IMMessagePowerListAssem
import kotlin.jvm.internal.AwS555S0100000_28

class MessageListParamsProvider(
    assem: IMMessagePowerListAssem,
) : ParamsProvider {
    val paramsLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(assem, 266))

    @Suppress("UNCHECKED_CAST")
    override fun getParams(): Map<String, String> {
        return paramsLazy.value as Map<String, String>
    }
}
