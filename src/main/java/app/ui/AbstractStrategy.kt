/*
 * Base for strategies identified by key and name. Subclasses react to data channel and state
 * changes, and enabled() reports a check on shouldSkipOnStateChanged made through javaClass.
 */
package app.ui

import android.util.Pair
import com.bytedance.ies.sdk.datachannel.DataChannel

/** 匹配策略的基类 */
abstract class AbstractStrategy(val key: String, val name: String) {

    var labels: Pair<String, String>? = null

    var isActive: Boolean = false

    // 子类是否重写了 shouldSkipOnStateChanged
    private val shouldSkip by lazy {
        javaClass.methodsNotOverride("shouldSkipOnStateChanged")
    }

    /**
     * The lazy value is computed on the first call and then cached for the object's lifetime.
     */
    fun enabled(): Boolean = shouldSkip as Boolean

    abstract fun onChannelChanged(context: StrategyContext, channel: DataChannel): Pair<String, String>?

    abstract fun onStateChanged(oldState: Int, newState: Int, ts: Long)

    open fun bindDataChannel(channel: DataChannel) {}

    open fun shouldSkipOnStateChanged(state: Int, ts: Long): Boolean = false
}
