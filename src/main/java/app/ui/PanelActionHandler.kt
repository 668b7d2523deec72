/*
 * Turns a selected index from a toolbar into an action on the wrapped ToolbarController. Each
 * branch reads or changes the sticker state the controller holds. It then calls back into the
 * controller or its presenter to open an editor, toggle an option, realign text or change the
 * panel mode. Vibration, when configured, runs before any branch, so indexes outside 1 to 6 get
 * only that feedback.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS535S0100000_8

internal class PanelActionHandler(private val panel: ToolbarController) : OnIndexSelectedListener {
    override fun onIndexSelected(index: Int) {
        // Checked on every selection, including indexes that fall to the else branch.
        if (panel.presenter.config.vibrateOnSelect) {
            ToastHelper2(panel.container.context).playPattern(0)
        }
        when (index) {
            // Reports the copy before the editor opens, so the reporter sees the state as it was
            // before editing.
            1 -> {
                panel.presenter.stickerView?.captionReporter()?.onStickerCopied(panel.stickerState.state)
                panel.openTemplateEditor()
                panel.presenter.stateHolder.execute(AwS570S0100000_8(panel, 938), true)
            }
            2 -> {
                // Opens the template editor when fonts are shown, or when the layout is not
                // right-to-left and templates are allowed; otherwise it toggles an option in the
                // list.
                if (panel.presenter.config.topConfig.showFonts || (!RtlUtils.isRtl() && panel.presenter.config.templateAllowed)) {
                    panel.presenter.stickerView?.captionReporter()?.onStickerMoved(panel.stickerState.state)
                    panel.openTemplateEditor()
                    panel.presenter.stateHolder.execute(AwS570S0100000_8(panel, 939), true)
                } else {
                    val secretReplyListAdapter = panel.adapter
                    if (secretReplyListAdapter != null) {
                        // Only an entry whose own index is 2 and which is a DefaultTextOptions is
                        // flipped; if none is found, the list is left unchanged.
                        val textLayoutOptions = secretReplyListAdapter.stickers.firstOrNull {
                            it.index == 2
                        }
                        if (textLayoutOptions is DefaultTextOptions) {
                            val position = secretReplyListAdapter.stickers.indexOf(textLayoutOptions)
                            textLayoutOptions.enabled = !textLayoutOptions.enabled
                            secretReplyListAdapter.notifyItemChanged(position)
                        }
                    }
                    // Runs even when there is no adapter or no matching entry.
                    panel.expandView?.performClick()
                }
            }
            3 -> {
                // While a text template is enabled, style changes are refused with a toast instead
                // of being applied.
                if (panel.stickerState.state.textTemplateModel.enableTextTemplate) {
                    panel.container.context?.let {
                        val toastBuilder = ToastBuilder2(it)
                        toastBuilder.setText(R.string.ttd)
                        toastBuilder.show()
                    }
                } else {
                    panel.stickerState.state.textTemplateModel.editedStyle = true
                    panel.applyStyleMode()
                }
            }
            4 -> {
                if (panel.stickerState.state.textTemplateModel.isGroupTextTemplates) {
                    val model = panel.stickerState.state
                    val it = model.textTemplateModel.editState.useDefaultAligns
                    // Seeds an empty list with two entries, so [] becomes [true, true].
                    if (it.isEmpty() && it is MutableList<Boolean>) {
                        ListProtector.add(it, 0, true)
                        ListProtector.add(it, 1, true)
                    }
                    // Clears only the selected slot: with selectSlotIndex 1, [true, true] becomes
                    // [true, false]; an index with no entry leaves the list as it is.
                    if (ListUtils10.getOrNull(model.compatModel.selectSlotIndex, it) != null && it is MutableList<Boolean>) {
                        ListProtector.set(it, model.compatModel.selectSlotIndex, false)
                    }
                } else {
                    panel.stickerState.state.textTemplateModel.useDefaultAlign = false
                }
                // Throws if alignIcon is null.
                panel.alignIcon!!.performClick()
                MainThreadRunner.runOnMain(AwS535S0100000_8(panel, 1171))
                // Both paths end here; only the non-template path also records that alignment was
                // edited.
                if (!panel.stickerState.state.textTemplateModel.enableTextTemplate) {
                    panel.stickerState.state.textTemplateModel.editedAlign = true
                    return
                }
            }
            5 -> {
                panel.openEditPanel("text_edit_panel_force")
                return
            }
            6 -> {
                panel.presenter.stickerView?.captionReporter()?.onStickerAdded(panel.stickerState.state)
                // Switches to panel-only mode with the flag false, after the add has been
                // reported.
                panel.presenter.uiActions.onPanelMode.invoke(PanelMode3.ONLY_PANEL, false)
                return
            }
            else -> return
        }
    }
}
