/*
 * Adapts FcpStandardLogicAssem to AnchorActionCallback. show and hide register the show_content
 * and hide_content listeners, and onAction subscribes to update_content, passing each value to
 * updateContent.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui.FcpStandardLogicAssem

class FcpStandardAssemBridge(val assem: FcpStandardLogicAssem) : AnchorActionCallback {

    override fun hide() {
        assem.registerListener<Any?>("hide_content", null)
    }

    override fun onAction() {
        assem.elementStore.addListener("update_content") { assem.updateContent(it) }
    }

    override fun show() {
        assem.registerListener<Any?>("show_content", null)
    }
}
