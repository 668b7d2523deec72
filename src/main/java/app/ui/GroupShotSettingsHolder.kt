package app.ui

/**
 * Holds one DeferredValue2 whose NoOpGameAnalyticsTracker is produced by the lambda given to
 * LazyFactory2.of.
 */
internal object GroupShotSettingsHolder {
    val tracker: DeferredValue2<NoOpGameAnalyticsTracker> = LazyFactory2.of { NoOpGameAnalyticsTracker() }
}
