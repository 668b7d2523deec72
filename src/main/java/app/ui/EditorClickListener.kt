/*
 * Dispatches view clicks through a debounced base listener for three kinds of owner. Kind 0 treats
 * the owner as a ConstantsHolder23, kind 1 as a CoverSelectFragment2, and kind 2 as an
 * EditBarPresenter; any other kind defers to the base onClick. Each handler branches on the
 * clicked view id. The fragment handler invokes function properties of its effect panel callbacks.
 * The holder and presenter handlers drive the close, applyEdit, refreshPanel and finishEdit steps,
 * and ask for confirmation before discarding changes. Which constructor runs depends on the static
 * type of the first argument, and that choice decides the base constructor arguments.
 */
package app.ui

import android.view.View
import app.listener.DialogButtonListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor

open class EditorClickListener : DebouncedClickListener {
    @JvmField
    var owner: Any?

    @JvmField
    val kind: Int

    /**
     * Overload resolution picks this constructor whenever the argument is statically a
     * CoverSelectFragment2, so such callers get base arguments 0 and 3 rather than the defaults.
     */
    constructor(fragment: CoverSelectFragment2, param: Int) : super(0, 3) {
        this.kind = param
        owner = fragment
    }

    constructor(holder: Any?, param: Int) : super() {
        this.kind = param
        owner = holder
    }

    /**
     * The final modifier keeps subclasses from replacing this dispatch. Kinds other than 0 to 2
     * fall back to the base implementation.
     */
    final override fun onClick(view: View) {
        when (kind) {
            0 -> onClickHolder(view)
            1 -> onClickFragment(view)
            2 -> onClickPresenter(view)
            else -> super.onClick(view)
        }
    }

    /**
     * Every branch casts panelCallbacks() to EffectPanelCallbacks and invokes one of its function
     * properties; unlisted ids do nothing.
     */
    private fun onClickFragment(view: View) {
        val fragment = owner as CoverSelectFragment2
        when (view.id) {
            R.id.video_layout -> (fragment.panelCallbacks() as EffectPanelCallbacks).onExit.invoke()
            R.id.r2u -> {
                (fragment.panelCallbacks() as EffectPanelCallbacks).clearSelectedEffect.invoke()
            }
            R.id.la3 -> {
                (fragment.panelCallbacks() as EffectPanelCallbacks).onExit.invoke()
            }
            R.id.zfq -> {
                (fragment.panelCallbacks() as EffectPanelCallbacks).closeEditEffectInternal.invoke(true)
            }
            R.id.ykb -> {
                (fragment.panelCallbacks() as EffectPanelCallbacks).closeEditEffectInternal.invoke(false)
            }
            // Deleting prefers the effect slot already selected in the state holder.
            R.id.kyv -> {
                val selected = fragment.getEffectStateHolder().value.effectSlotSelected
                if (selected != null) {
                    // The editor is prepared from the edit model before the selected slot value is
                    // handed to the delete callback.
                    PublishEditHelper3.prepareEditor(fragment.editModel)
                    (fragment.panelCallbacks() as EffectPanelCallbacks).deleteSelectedEffect.invoke(selected.value)
                    return
                }
                // No slot selected: fall back to the effect slot of the current track
                val videoInfo = fragment.videoInfo
                val sessionEditor: NLEEditor?
                if (videoInfo != null) {
                    val session = NleModelProvider.sessionOf(videoInfo)
                    sessionEditor = session?.editor
                } else {
                    sessionEditor = null
                }
                // When video info or its session is missing, sessionEditor is null and a new
                // editor from EditorFactory2 is used, so the slot lookup below still has an editor
                // to read.
                val editor = sessionEditor ?: EditorFactory2.createEditor()
                val editModel = fragment.editModel

                val videoSlot = MixEditingUtils2.getFirstTrackSlot(editor)
                if (videoSlot != null) {
                    // The key is read from the slot's extras under nleExtraEffectKey and compared
                    // with each effect's key; find returns the first match.
                    val effectKey = videoSlot.LJIJJLI()?.getExtra("nleExtraEffectKey")
                    if (effectKey != null) {
                        val pointModel = editModel.creativeModel.editEffectModel.effectList.find {
                            it.key == effectKey
                        }
                        // A slot is deleted only when a matching effect exists and is flagged
                        // fromMixMaterialPanel. No key, no match, or a match without the flag ends
                        // the click without deleting anything.
                        if (pointModel != null && pointModel.fromMixMaterialPanel) {
                            (fragment.panelCallbacks() as EffectPanelCallbacks).deleteSelectedEffect.invoke(videoSlot)
                            ToolsLog.debug("EditEffectComponentV2 -> effectSlotSelected = null, find current effect slot")
                            return
                        }
                        return
                    }
                }
                return
            }
            R.id.l5t -> {
                // Editing needs a selected slot; with none, the click does nothing.
                val selected = fragment.getEffectStateHolder().value.effectSlotSelected
                if (selected != null) {
                    (fragment.panelCallbacks() as EffectPanelCallbacks).editSelectedEffect.invoke(selected.value)
                }
            }
            R.id.lh_ -> {
                (fragment.panelCallbacks() as EffectPanelCallbacks).showSearchEffectView.invoke(true)
            }
            R.id.lby -> {
                (fragment.panelCallbacks() as EffectPanelCallbacks).showSearchEffectView.invoke(false)
            }
            else -> return
        }
    }

    private fun onClickPresenter(view: View) {
        val presenter = owner as EditBarPresenter
        val state = presenter.editStateLiveData.value
        // Clicks are ignored while the edit state is in mode 0
        if (state != null && state.mode == 0) {
            return
        }
        when (view.id) {
            R.id.la3 -> {
                presenter.close()
                return
            }

            R.id.ykh -> {
                // The branch asks before leaving when the current tab differs from the original
                // tab. It also asks when the live time range is non-null, differs from the
                // selected range, and is not just an empty range with no selection. For example, a
                // live range equal to TimeRange12.empty() with selectedRange null counts as
                // unchanged. The same empty range with a different non-null selection counts as
                // changed.
                if (presenter.originalTab != presenter.currentTab
                    || (presenter.timeRangeLiveData.value != null && (TimeRange12.empty() != presenter.timeRangeLiveData.value || presenter.selectedRange != null) && presenter.timeRangeLiveData.value != presenter.selectedRange)) {
                    // The setting chooses the dialog style. The positive button goes to
                    // DialogButtonListener kind 9 in one style and to DialogClickListener7 kind 2
                    // in the other. The negative button gets no listener in the first style and a
                    // cancel listener in the second.
                    if (SettingHolder5S.isEnabled()) {
                        val builder = TextSheetBuilder(presenter.context)
                        builder.setMessageRes(R.string.g9r)
                        val dialogBuilder = DialogBuilder6(presenter.context)
                        dialogBuilder.setPositiveButton(R.string.g9v, DialogButtonListener(presenter, 9))
                        dialogBuilder.setNegativeButton(R.string.g9u, null)
                        builder.contentBuilder = dialogBuilder
                        CoinTaskDialog(builder).show()
                    } else {
                        val context = presenter.context
                        val dialogBuilder = DialogBuilder4(context)
                        dialogBuilder.message = context.getString(R.string.he_)
                        dialogBuilder.negativeText = context.getString(R.string.ek3)
                        dialogBuilder.cancelListener = DialogCancelListener11()
                        dialogBuilder.positiveText = context.getString(R.string.he9)
                        dialogBuilder.positiveListener = DialogClickListener7(presenter, 2)
                        DialogShower(dialogBuilder).show()
                    }
                } else {
                    // With no changes, pendingAction is set to 1 before applyEdit runs. The finish
                    // id below sets it to 2 instead.
                    presenter.pendingAction = 1
                    presenter.applyEdit()
                    presenter.refreshPanel()
                }
                return
            }

            R.id.zfq -> {
                // This path runs with no change check: it applies, refreshes and then finishes.
                presenter.pendingAction = 2
                presenter.applyEdit()
                presenter.refreshPanel()
                presenter.finishEdit()
                return
            }

            R.id.videolayout -> {
                val player = presenter.draftSession
                // Close happens only when there is no draft session or the session is not in the
                // STARTED state. A running preview is stopped instead of closing.
                if (player != null && player.getState() == VEEditor.VEState.STARTED) {
                    presenter.stopPreview()
                } else {
                    presenter.close()
                }
                return
            }

            else -> return
        }
    }

    /**
     * Handles the same ids as onClickPresenter, with three differences. Both dialog styles are
     * built through TextSheetBuilder and CoinTaskDialog. The sbq id is handled. Stopping a running
     * preview is also reported.
     */
    private fun onClickHolder(view: View) {
        val holder = owner as ConstantsHolder23
        val state = holder.editStateLiveData.value
        // Clicks are ignored while the edit state is in mode 0
        if (state != null && state.mode == 0) {
            return
        }
        when (view.id) {
            R.id.la3 -> {
                holder.close()
                return
            }

            R.id.ykh -> {
                if (holder.originalTab != holder.currentTab
                    || (holder.timeRangeLiveData.value != null && (TimeRange12.empty() != holder.timeRangeLiveData.value || holder.selectedRange != null) && holder.timeRangeLiveData.value != holder.selectedRange)) {
                    val builder = TextSheetBuilder(holder.context)
                    val dialogBuilder = DialogBuilder6(holder.context)
                    // When the setting is enabled, the positive button routes to
                    // DialogButtonListener kind 1. Otherwise setConfirmButton routes to kind 2,
                    // with different message and button strings.
                    if (SettingHolder5S.isEnabled()) {
                        builder.setMessageRes(R.string.g9r)
                        dialogBuilder.setPositiveButton(R.string.g9v, DialogButtonListener(holder, 1))
                        dialogBuilder.setNegativeButton(R.string.g9u, null)
                    } else {
                        builder.setMessageRes(R.string.he_)
                        dialogBuilder.setConfirmButton(R.string.he9, DialogButtonListener(holder, 2))
                        dialogBuilder.setNegativeButton(R.string.ek3, null)
                    }
                    builder.contentBuilder = dialogBuilder
                    CoinTaskDialog(builder).show()
                } else {
                    holder.pendingAction = 1
                    holder.applyEdit()
                    holder.refreshPanel()
                }
                return
            }

            R.id.zfq -> {
                holder.pendingAction = 2
                holder.applyEdit()
                holder.refreshPanel()
                holder.finishEdit()
                return
            }

            R.id.sbq -> {
                // The undo id acts only when the router's current page is an EditEffectPanel. The
                // click is tracked only when applySelectedPointKey returns a key, and a null tab
                // name is sent as an empty string.
                val page = holder.effectRouter?.getCurrentPage()
                if (page != null && page is EditEffectPanel) {
                    val appliedKey = page.applySelectedPointKey()
                    if (appliedKey != null) {
                        val editModel = holder.editModel
                        val tabName = holder.tabName
                        val effectParams = EffectReporter4.createParams(editModel)
                        effectParams.putString("effect_id", appliedKey)
                        effectParams.putString("tab_name", (tabName ?: ""))
                        effectParams.putInt(0, "is_editor_pro")
                        EventTracker6.trackEvent("click_effect_undo", effectParams.params)
                        return
                    }
                    return
                }
                return
            }

            R.id.videolayout -> {
                val player = holder.draftSession
                // Stopping a running preview also reports the stop with the edit model, the tab
                // name and false. Otherwise the panel closes without a report.
                if (player != null && player.getState() == VEEditor.VEState.STARTED) {
                    holder.stopPreview()
                    val editModel = holder.editModel
                    val tabName = holder.tabName
                    EffectReporter4.reportEditStop(editModel, tabName, false)
                    return
                }
                holder.close()
                return
            }

            else -> return
        }
    }
}
