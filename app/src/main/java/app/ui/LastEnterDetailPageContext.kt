/*
 * Pairs an optional bridge context with the last detail-page request.
 */
package app.ui

data class LastEnterDetailPageContext(val bridgeContext: BridgeSdkContext?, val request: EnterDetailPageRequest)
