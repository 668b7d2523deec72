/*
 * Runs the strategy's contract recovery for a config and product inside a named trace section and
 * returns the response, or null.
 */
package app.ui

import alrelin.api.fans.SuperFanRecoverResponse

suspend fun recoverContractJob(
    strategy: SuperFanRecoverStrategy,
    config: FansResubscribeConfig,
    product: SkuProductDetail?
): ApiResponse<SuperFanRecoverResponse.RecoverContractInAppResult>? {
    // Begin and end carry the same label and bracket only the recovery call.
    TraceSection.begin("AbsResubscribeStrategy@164.resubscribe\$1\$recoverContract\$1")
    val invoke: ApiResponse<SuperFanRecoverResponse.RecoverContractInAppResult>? =
        strategy.recoverContract(config, product)
    TraceSection.end("AbsResubscribeStrategy@164.resubscribe\$1\$recoverContract\$1")
    return invoke
}
