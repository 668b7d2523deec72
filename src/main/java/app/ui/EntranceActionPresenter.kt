/*
 * Carries out entrance actions for the long-press menu against a MultiViewModel, handing server
 * updates and error toasts to InboxEntranceActions. showActionDialog applies an archive change to
 * the local list at once and then offers an undo toast. applyEntranceAction does both the forward
 * change and its undo, keeping the view model's pod list, the cell data and NoticeCountManager's
 * archive counts in step.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel
import com.ss.android.ugc.aweme.notice.api.bean.EntranceKey
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceCell
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class EntranceActionPresenter(
    val view: View,
    val viewModel: MultiViewModel,
) : EntrancePresenter {

    override fun createMenu(): LongPressMenu = LongPressMenuImpl(viewModel)

    override fun showError(actionType: Int) {
        InboxEntranceActions.showActionError(actionType, view)
    }

    override fun updateEntrance(
        entranceCell: InboxEntranceCell,
        actionType: Int,
        onSuccess: Function0<Unit>,
        onError: Function0<Unit>,
    ) {
        InboxEntranceActions.updateEntrance(
            entranceCell = entranceCell,
            actionType = actionType,
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    override fun showActionDialog(actionType: Int, pod: InboxEntrancePod) {
        // Only type 7 counts as archiving here; any other type, such as 8, picks the other
        // message.
        val archive = actionType == 7
        // The list changes before the toast appears, so the toast reports a change already made.
        // When the view's context has no activity, no toast is shown but the change still stands.
        applyEntranceAction(actionType, pod)
        val activity = view.context?.let { ActivityResolver.findActivity(it) }
        if (activity != null) {
            val message = view.context.resources.getString(
                if (archive) R.string.g01 else R.string.fzu,
            )
            // Undo restores the previous archive state of the entrance
            val undoAction: () -> Unit = {
                applyEntranceAction(if (actionType == 7) 8 else 7, pod)
            }
            // Declared before the action view so its click handler can dismiss the toast. It is
            // assigned just before show and cleared on dismiss, so a late tap only runs the undo.
            var toast: ActionToastBuilder? = null
            val actionView = TuxTextView(
                activity,
                null,
                6,
                0,
            ).apply {
                // Falls back to color 0 when the theme attribute cannot be resolved.
                setTextColor(
                    ThemeUtils.resolveColorAttr(R.attr.a0x, ThemedContext(activity, R.style.x2)) ?: 0,
                )
                setText(R.string.qje)
                setTuxFont(42)
                ViewUtils.setOnClickListenerCompat(this) {
                    toast?.dismiss()
                    undoAction()
                }
            }

            val builder = ActionToastBuilder(activity).apply {
                setThemeRes(R.style.x2)
                config.bg = 0
                setMessage(message)
                config.textAlign = 3
                config.customView = { actionView }
                setDuration(3000L)
                // Lifts the toast 48 dp plus the navigation bar height above the bottom edge.
                setBottomOffset(
                    NumberUtils.roundToInt(DpConverter.dp2px(48)) +
                        ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(activity),
                )
                setOnDismiss {
                    toast = null
                }
            }
            toast = builder
            builder.show()
        }
    }

    /**
     * Example: type 7 writes archive status 1 on the copied cell and count value 1; the undo
     * passes 8, which writes 0 for both. The old pod is removed from entrancePods only when
     * findPod matches its cell id and entrance key; otherwise removal is skipped.
     */
    fun applyEntranceAction(actionType: Int, pod: InboxEntrancePod) {
        val archive = actionType == 7
        val newEntranceCell = InboxEntranceActions.archiveCell(
            actionType = if (archive) 1 else 0,
            pod = pod,
        )
        val entrancePods = viewModel.entrancePods
        val existingPod = viewModel.findPod(pod.entranceCell.cellId, pod.entranceCell.entranceKey)
        if (existingPod != null) {
            entrancePods.remove(existingPod)
        }
        viewModel.updateEntranceCell(pod.entranceCell, newEntranceCell, true)
        val model = viewModel
        // onEntranceArchived is posted to the UI thread, so it may run after the count update
        // below.
        UiThreadUtils.runOnUiThread {
            model.onEntranceArchived(pod)
        }
        NoticeCountManager.updateEntranceArchive(
            EntranceKey(
                pod.entranceCell.cellId,
                pod.entranceCell.entranceKey,
            ),
            if (actionType == 7) 1 else 0,
        )
    }

    override fun onDestroy() {
    }
}
