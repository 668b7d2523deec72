/*
 * Handles a mention trigger from the caption input. It sets the presenter's panel state and the
 * panel itself visible only when runOrSkip returns false.
 */
package app.ui

import kotlin.jvm.internal.AwS577S0100000_15

class MentionInputListener(val presenter: MentionInputPresenter) : MentionInputCallback {
    override fun onMentionTriggered() {
        val service = MentionServiceProxy.instance.settings
        val blocked = service.runOrSkip(
            AwS577S0100000_15(presenter, 228)
        )
        if (!blocked) {
            presenter.setMentionPanelVisible(true)
            presenter.mentionPanel.setPanelVisible(true)
        }
    }
}
