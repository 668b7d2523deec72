package app.ui

object LazyFlag3978 {

    /**
     * isBaseFlagEnabled just returns this, so its first call triggers the read.
     */
    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3978", false) } }

    /**
     * Whether or not the base flag have been enabled
     */
    @JvmStatic
    fun isBaseFlagEnabled() = value
}
