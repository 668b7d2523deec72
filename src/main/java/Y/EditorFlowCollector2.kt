/*
 * Sends each emitted value to one of five handlers chosen by the dispatcher code, with target cast
 * to the screen or presenter that handler drives. Two handlers serve the quick-reply picker: one
 * logs a panel-show event and, for an empty list, a duration; the other fills its list and toggles
 * the empty view. A third rebuilds the quick-reply management list and sets edit mode and the
 * action button. The presenter handler runs a model sync between two syncLock calls, and the last
 * one sets caption text.
 */
package Y

import X._02e8
import X._03Ki
import X._0RIO
import X._0hQT
import X._0nC6
import X.DataSyncTaskJob
import X.EditorProSyncPresenter
import X.EditorUtils
import X.ErrorReporter
import X.IMQuickReplyItem
import X.LogTag
import X.MobPanelShow
import X.PanelMode
import X.ToolsLog
import X.ViewUtils

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyFragment
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment

import java.util.concurrent.CancellationException

// Several flow collectors merged into one class; [dispatcher] selects which body handles the value.
open class EditorFlowCollector2(
    @JvmField var target: Any,
    @JvmField val dispatcher: Int
) : _02e8<Any?> {
    override suspend fun emit(value: Any?) {
        when (dispatcher) {
            4 -> {
                // A null list ends handling before anything is logged.
                val instructions = value as List<*>? ?: return
                // An empty emission falls back to the view model's stored reply count; e.g. an
                // empty list with 3 stored replies logs 3.
                val itemCount = if (instructions.isEmpty()) (target as IMQuickReplyFragment).getViewModel().quickReplies.value.size else instructions.size
                val config = (target as IMQuickReplyFragment).config
                val targetUserId = config?.toUserId ?: ""
                val userId = (target as IMQuickReplyFragment).userId.value
                val sessionId = (target as IMQuickReplyFragment).sessionId.value
                _0nC6.LIZLLL(_03Ki.LIZ(_0RIO.LIZJ), null, null, MobPanelShow(itemCount, targetUserId, userId, sessionId, null), 3)
                // A duration is reported only when the emitted list and the stored replies are
                // both empty.
                if (instructions.isEmpty() && (target as IMQuickReplyFragment).getViewModel().quickReplies.value.isEmpty()) {
                    val durationReporter = (target as IMQuickReplyFragment).getViewModel().durationReporter.value
                    val currentTimeMillis = System.currentTimeMillis()
                    val lastTimestamp = (target as IMQuickReplyFragment).lastTimestamp.value
                    // With no last timestamp, or a null from _0hQT.LJIIL, the start is 0, so the
                    // reported value is the whole current epoch time in milliseconds.
                    val startTime = if (lastTimestamp != null) _0hQT.LJIIL(lastTimestamp) ?: 0L else 0L
                    durationReporter.report(null, currentTimeMillis - startTime, null, false)
                }
            }
            3 -> {
                // Each reply is wrapped as a NORMAL-mode panel item, and the empty view shows
                // exactly when the list is empty.
                val instructions = value as List<IMQuickReply>
                (target as IMQuickReplyFragment).quickReplyListView?.setData(instructions.map { IMQuickReplyItem(PanelMode.NORMAL, it) })
                if (instructions.isEmpty()) {
                    (target as IMQuickReplyFragment).showEmptyView(true)
                } else {
                    (target as IMQuickReplyFragment).showEmptyView(false)
                }
            }
            2 -> {
                val instructions = value as List<*>
                (target as IMQuickReplyManageFragment).quickReplyListView?.setData((target as IMQuickReplyManageFragment).toPanelItems(instructions))
                var showButton = false
                // An empty list forces edit mode, switches the list to EDIT and makes the action
                // button visible (0) before loading is shown.
                if (instructions.isEmpty()) {
                    (target as IMQuickReplyManageFragment).editMode = true
                    (target as IMQuickReplyManageFragment).quickReplyListView?.setMode(PanelMode.EDIT)
                    (target as IMQuickReplyManageFragment).updateNavBar(true, false)
                    val actionButton = (target as IMQuickReplyManageFragment).actionButton
                    if (actionButton != null) {
                        ViewUtils.setVisibility(actionButton, 0)
                    }
                    (target as IMQuickReplyManageFragment).setLoadingVisible(true)
                } else {
                    (target as IMQuickReplyManageFragment).updateNavBar((target as IMQuickReplyManageFragment).editMode, true)
                    (target as IMQuickReplyManageFragment).setLoadingVisible(false)
                }
                // The final button visibility comes from this check alone: edit mode with fewer
                // than 100 items shows it, and anything else sets 8 (gone); e.g. 100 items in edit
                // mode hide it.
                if ((target as IMQuickReplyManageFragment).editMode && instructions.size < 100) {
                    showButton = true
                }
                val actionButton2 = (target as IMQuickReplyManageFragment).actionButton
                if (actionButton2 != null) {
                    ViewUtils.setVisibility(actionButton2, if (showButton) 0 else 8)
                }
            }
            1 -> {
                val editorProSyncPresenter = target as EditorProSyncPresenter
                // With no sync tasks queued, neither syncLock call runs and nothing is synced.
                if (editorProSyncPresenter.syncTasks.isEmpty()) {
                    return
                }
                val syncLock = editorProSyncPresenter.syncLock
                // LIZLLL is called before the try and LIZIZ in the finally, so the second runs on
                // every way out, rethrows included.
                syncLock.LIZLLL(null)
                try {
                    // Failures are logged and only rethrown when the presenter asks for it.
                    try {
                        // The editor's current stage is cast to an NLEModel, and lastModel changes
                        // only after the job is launched without throwing.
                        val model = NLEModel.dynamicCast(EditorUtils.getEditor(editorProSyncPresenter.editorContext()).getStage())
                        val dispatcher = _0RIO.LIZJ
                        _0nC6.LJI(dispatcher, DataSyncTaskJob(editorProSyncPresenter, model, null))
                        editorProSyncPresenter.lastModel = model
                    } catch (e: CancellationException) {
                        // Cancellation passes through untouched, so it is never logged or reported
                        // as an error.
                        throw e
                    } catch (e: Throwable) {
                        ToolsLog.logError(LogTag.DEFAULT, "EDADataSyncEngine", "syncNLEModelChange throw exception", e)
                        // Unless the presenter asks for a rethrow, the failure is reported and the
                        // collector carries on.
                        if (editorProSyncPresenter.shouldRethrow()) {
                            throw e
                        }
                        ErrorReporter.report(e, "EDADataSyncEngine")
                    }
                } finally {
                    syncLock.LIZIZ(null)
                }
            }
            // The value must be a non-null String, since a null fails the cast, and it replaces
            // the caption text.
            0 -> {
                (target as InlineCaptionFragment).captionTextView.setText(value as String)
            }
        }
    }
}
