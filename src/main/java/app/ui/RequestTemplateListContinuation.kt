/*
 * Wraps a single call to AutoCutComponent.loadTemplateList in a trace section, forwarding the
 * media list, config, step, tag and both callbacks unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem

class RequestTemplateListContinuation(
    val component: AutoCutComponent,
    val mediaList: List<AutoCutMediaModel>,
    val sourcePath: String,
    val maxCount: Int,
    val creativeInfo: CreativeInfo,
    val flagB: Boolean,
    val config: AutoCutConfig,
    val step: AutoCutStep,
    val templateTag: String,
    val onFailure: () -> Unit,
    val onSuccess: (List<CutsameDataItem>, String?) -> Unit
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("AutoCutComponent@2715.requestTemplateList\$1\$1")
        // invokeSuspend returns Unit, so the caller sees the outcome only through what
        // loadTemplateList does with onSuccess and onFailure; the trace ends once that suspending
        // call returns.
        component.loadTemplateList(
            mediaList,
            sourcePath,
            maxCount,
            creativeInfo,
            flagB,
            config,
            step,
            templateTag,
            onFailure,
            onSuccess
        )
        TraceSection.end("AutoCutComponent@2715.requestTemplateList\$1\$1")
    }
}
