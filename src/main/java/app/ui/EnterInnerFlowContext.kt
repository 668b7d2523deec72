/*
 * Pairs an optional bridge context with an inner-flow request.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.model.SearchAwemePoolEnterInnerFlowRequestNG

data class EnterInnerFlowContext(
        val bridgeContext: BridgeSdkContext?,
        val request: SearchAwemePoolEnterInnerFlowRequestNG
) {
    /**
     * The printed text starts with the name LastEnterDetailPageContext, not this class name.
     */
    override fun toString(): String =
        "LastEnterDetailPageContext(bridgeContext=$bridgeContext, request=$request)"
}
