/*
 * Reports the open result for the held draft builder, bracketed by the begin and end calls of one
 * named trace section.
 */
package app.ui

internal class EffectButtonClickSuspend(
    private val draftInfo: DraftInfoBuilder,
) {
    suspend operator fun invoke() {
        TraceSection.begin("EffectTemplateCategoryFragment@9d8c.effectButtonClick\$1")
        AmeEditorLauncher.reportOpenResult(draftInfo)
        TraceSection.end("EffectTemplateCategoryFragment@9d8c.effectButtonClick\$1")
    }
}
