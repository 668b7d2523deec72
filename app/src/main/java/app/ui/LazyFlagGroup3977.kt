package app.ui

object LazyFlagGroup3977 {

    /**
     * isFlagGroupEnabled never loads this while the base flag is false, because && short-circuits.
     */
    val value by lazy { prefsCall<Boolean>("${BuildConfig.APPLICATION_ID}") { getBoolean("setting3977", false) } }

    /**
     * Whether or not the base flag and this group's own flag have both been enabled
     */
    @JvmStatic
    fun isFlagGroupEnabled() = LazyFlag3978.isBaseFlagEnabled() && value
}
