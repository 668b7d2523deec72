/*
 * Records, when it is built, the local clock in whole seconds and the IM host's server time as an
 * ActionBarRequest whose fromPath is always null. equals and hashCode use the same three fields,
 * so two instances match only if they were built in the same second with the same server time.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi

class DefaultStrategyMetaData(placeholder: Int = 0) : ActionBarRequest {
    /**
     * Integer division drops the milliseconds, e.g. 12_999 ms gives 12.
     */
    private val currentLocaleTimeSecond = System.currentTimeMillis() / 1_000L
    /**
     * A missing host API gives null through the safe call, and that null is handed to
     * NumberUtils.unboxLongOrZero.
     */
    private val currentServerTimeSecond = NumberUtils.unboxLongOrZero(IMHostApi.getImHostApi()?.serverTime)
    private val fromPath: String? = null

    override fun localeTimeSecond(): Long = currentLocaleTimeSecond

    override fun serverTimeSecond(): Long = currentServerTimeSecond

    override fun fromPath(): String? = fromPath

    override fun toString(): String {
        return "DefaultStrategyMetaData(currentLocaleTimeSecond=$currentLocaleTimeSecond, currentServerTimeSecond=$currentServerTimeSecond, fromPath=$fromPath)"
    }

    override fun hashCode(): Int {
        // The hash is built field by field as result * 31 + next, in the same field order that
        // equals checks.
        var result = HashUtils.hashLong(currentLocaleTimeSecond)
        result = result * 31 + HashUtils.hashLong(currentServerTimeSecond)
        result = result * 31 + (fromPath?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultStrategyMetaData) return false
        if (currentLocaleTimeSecond != other.currentLocaleTimeSecond) return false
        if (currentServerTimeSecond != other.currentServerTimeSecond) return false
        if (fromPath != other.fromPath) return false
        return true
    }
}
