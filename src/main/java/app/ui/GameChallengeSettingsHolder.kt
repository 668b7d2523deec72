package app.ui

/**
 * Holds one DeferredValue2 whose NoOpGameResourceLoader is produced by the lambda given to
 * LazyFactory2.of.
 */
internal object GameChallengeSettingsHolder {
    val loader: DeferredValue2<NoOpGameResourceLoader> = LazyFactory2.of { NoOpGameResourceLoader() }
}
