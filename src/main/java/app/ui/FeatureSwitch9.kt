package app.ui

object FeatureSwitch9 {
    @JvmField
    val keyLazy = lazy {
        TtKvSettings.modulePakcConfig2()
    }
}
