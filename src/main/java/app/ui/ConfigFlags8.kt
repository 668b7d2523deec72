/*
 * Holds one int and four boolean live config values. Each is read from its own evaluator on first
 * access and then cached for the object's lifetime.
 */
package app.ui

object ConfigFlags8 {

    private val intALazy: Int by lazy {
        IntEntryEvaluator47().liveConfig
    }

    val flagB: Boolean by lazy {
        FlagProvider1().liveConfig
    }

    val flagC: Boolean by lazy {
        BoolKeys4().liveConfig
    }

    val flagD: Boolean by lazy {
        BoolKeys10().liveConfig
    }

    val flagE: Boolean by lazy {
        BoolKeys74().liveConfig
    }

    fun getIntA(): Int = intALazy
    fun isFlagD(): Boolean = flagD
}
