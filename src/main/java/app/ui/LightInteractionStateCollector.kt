/*
 * Feeds each state of the light interaction action bar view model into an ActionBarFlowCollector,
 * inside an opened trace section.
 */
package app.ui

import Y.ActionBarFlowCollector

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

private suspend fun SocialActionBarDataFetchAssem.initDataForLightInteraction() {
    TraceLogger.begin("SocialActionBarDataFetchAssem@3806.initDataForLightInteraction$4")
    // collecting this flow never completes
    lightInteractionActionBarVM.stateFlow.collect(ActionBarFlowCollector(this, 156))
}
