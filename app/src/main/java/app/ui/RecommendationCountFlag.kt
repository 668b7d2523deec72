package app.ui

@Suppress("UNUSED")
internal object RecommendationCountFlag {
    private val lazyValue by lazy { getPref(keyPrefType).value }
    /**
     * Raw count Int returned unchanged; zero or negative values are not filtered.
     */
    fun getValue(): Int {
        return lazyValue
    }

    private val keyPrefType get() = CommonGatekeeperKey.RECOMMENDATION_COUNT
}
