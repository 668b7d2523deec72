/*
 * Waits the given delay, marks the target as requested, shows its pending guide once, then drops
 * the config.
 */
package app.ui

internal suspend fun requestBagAnimation(
    delay: Long,
    target: ShopBagAnimRequester,
    roomId: Long?,
) {
    TraceSection.begin("BagGuidanceAnimRequestHelper@8fa.requestBagAnimation\$1")
    DelayHelper.delay(delay)
    target.isRequested = true
    target.animConfig?.showGuide(
        null,
        true,
    )
    // Cleared after use so a later call finds null and skips showing the guide.
    target.animConfig = null
    TraceSection.end("BagGuidanceAnimRequestHelper@8fa.requestBagAnimation\$1")
}
