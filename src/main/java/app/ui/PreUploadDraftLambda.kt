/*
 * Takes the view model's lazy effect list and calls doPublishV2 on it with the given publish
 * config, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM

suspend fun preUploadDraftLambda(
    vm: EffectEditVM,
    config: AmeEffectPublishConfig
) {
    TraceLogger.begin("EffectEditVM@62f.preUploadDraft\$1")
    run {
        val list = vm.lazyEffectList.value
        list.doPublishV2(config)
    }
    TraceLogger.end("EffectEditVM@62f.preUploadDraft\$1")
}
