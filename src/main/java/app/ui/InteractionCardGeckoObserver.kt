/*
 * Gets the Gecko common-channel manager through pluggableSpiForReal and sends each resource-flow
 * value to a StateCollector built with the view model and 22.
 */
package app.ui

import Y.StateCollector
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager

internal suspend fun InteractionCardGeckoObserver(viewModel: InteractionCardViewModel) {
    TraceSection.begin("InteractionCardViewModel@87d.observeGeckoResources\$1")
    val manager = pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)
    // If the manager or its flow is null, collection is skipped and only the trace closes.
    val flow = manager?.getResourceFlow()
    flow?.collect(StateCollector(viewModel, 22))
    TraceSection.end("InteractionCardViewModel@87d.observeGeckoResources\$1")
}
