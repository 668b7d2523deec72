/*
 * Runs the strategy's pre-recover check inside a named trace section and returns its product
 * detail, possibly null.
 */
package app.ui

suspend fun gpInfoJob(
    strategy: SuperFanRecoverStrategy,
    config: FansResubscribeConfig
): SkuProductDetail? {
    TraceSection.begin("AbsResubscribeStrategy@164.resubscribe\$1\$gpInfoJob\$1")
    val invoke: SkuProductDetail? = strategy.checkPreRecover(config)
    TraceSection.end("AbsResubscribeStrategy@164.resubscribe\$1\$gpInfoJob\$1")
    return invoke
}
