/*
 * Collects the prompt list flow from the action bar API inside a named trace section.
 */
package app.ui

import Y.MultiStateCollector

/**
 * 挂起入口：真正的采集循环。
 */
internal suspend fun AiChatInputComponent.collectPromptList() {
    TraceSection.begin("AiChatInputFeatureComponent@26d0.onCreate\$1");
    val promptFlow = getActionBarApi2()?.promptListFlow()
    // If there is no action bar API or no flow, the trace section is closed and nothing is
    // collected.
    if (promptFlow == null) {
        TraceSection.end("AiChatInputFeatureComponent@26d0.onCreate\$1");
        return;
    }
    promptFlow.collect(MultiStateCollector(this@collectPromptList, 12));
}
