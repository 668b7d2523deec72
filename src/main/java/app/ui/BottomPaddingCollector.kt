/*
 * Keeps the knob's recycler view padded by widthPadding on every side, adding each emitted
 * panel-state value to the bottom.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomPanelKnob

class BottomPaddingCollector(
    private val knob: ChatroomPanelKnob,
) {
    suspend fun subscribeToChangeBottomPadding() {
        // Each emission replaces the previous padding, so the bottom offset never accumulates;
        // suspends until the flow ends or is cancelled.
        knob.getPanelViewModel().panelState.collect {
            knob.recyclerView.setPadding(
                knob.widthPadding,
                knob.widthPadding,
                knob.widthPadding,
                knob.widthPadding + it,
            )
        }
    }
}
