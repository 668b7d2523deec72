/*
 * Wraps a ByteCastSource so that creating it and passing options both run through CastExecutor,
 * with a debug log for each call. SourceLink also calls source directly inside its own
 * CastExecutor blocks.
 */
package app.ui

/**
 * 投屏源的封装，对投屏源的调用都交给 CastExecutor 执行
 */
class ByteCastSourceWrapper {
    /**
     * Stays null until the init block's CastExecutor task assigns it, which is why every caller
     * uses safe calls.
     */
    var source: ByteCastSource? = null
    var serviceName: String = ""
    val protocols = intArrayOf()

    init {
        CastExecutor.execute {
            source = ByteCastSource()
        }
        GameLog.d(
            TAG,
            "init",
        )
    }

    fun setOption(type: Int, msg: Any) {
        CastExecutor.execute {
            source?.setOption(type, msg)
        }
        GameLog.d(
            TAG,
            "setOption() option = $type"
        )
    }

    companion object {
        private const val TAG = "ByteCastSourceWrapper"

        @JvmField
        val DEFAULT_OPTION: Int

        init {
            DEFAULT_OPTION = 0
            val values = SharedValues.map
        }
    }
}
