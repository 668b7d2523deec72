/*
 * Commits or keeps an effect edit. It logs and reports the panel state first. For a new effect it
 * removes an effect track left empty, commits the host and sends EffectCommittedEvent; otherwise
 * it sends EffectKeptEvent.
 */
package app.ui

internal class ApplyEffectTask(private val editor: EditorPresenter) : BaseEditTask() {
    override fun apply() {
        AppHookUtils.recordSingleValuePerfLog("tool_performance_record_edit_effect_apply") { editor.currentPanelState.name }
        // A pending selection is kept only when its second part is "time"; any other pending
        // selection is dropped.
        if (editor.pendingSelection?.second != "time") {
            editor.pendingSelection = null
        }
        EffectMobReporter.report(editor.editModel, editor.currentPanelState)

        val tabState = (editor.stateData as EditEffectStates).tabSelected
        if (tabState.tabName == "") return

        if (editor.isNewEffect()) {
            val host = editor.dialogHost()
            val effectTrack = getEffectTrack(host.presenter.nleModel)
            // Drop the effect track when it is left without slots
            if (effectTrack != null && effectTrack.LJIILLIIL().size == 0) {
                host.presenter.nleModel.removeTrack(effectTrack)
            }
            host.commit("", CommitMode.COMMIT)
            editor.sendEvent(EffectCommittedEvent(editor))
        } else {
            editor.sendEvent(EffectKeptEvent(editor))
        }
    }
}
