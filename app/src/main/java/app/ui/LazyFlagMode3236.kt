package app.ui

object LazyFlagMode3236 {

    /**
     * 0 when unset, so isModeOne stays false until 1 is stored.
     */
    val value by lazy { prefsCall<Int>("${BuildConfig.APPLICATION_ID}") { getInt("setting3236", 0) } }

    /**
     * Whether or not what's being requested is in mode one i.e 1
     */
    @JvmStatic
    fun isModeOne() = value == 1
}
