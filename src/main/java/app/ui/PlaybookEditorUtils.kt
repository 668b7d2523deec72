/*
 * Stateless helpers for the playbook editor: input-focus handling, validation of titles, steps and
 * rule modes, view-holder lookup, menu alpha, confirmation dialogs, sheet display and error
 * reporting. The validation helpers build on each other: checkStepsAndSelect calls hasEnoughSteps,
 * which calls hasPlaybookTitle, and checkPlaybookAndConfirm uses isStepEmpty and
 * showConfirmDialog. Playbook data is read from the view model's detailLive value at call time, so
 * results reflect the current editor state. Fragment display and view-holder lookup catch and log
 * any Throwable instead of throwing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.livesdk.entity.PlayRule
import com.ss.android.ugc.tiktok.lite.R

/**
 * 剧本编辑器工具方法集合。
 *
 * 集中管理剧本编辑相关的校验、UI 状态和副作用操作。
 */
object PlaybookEditorUtils {

    /**
     * 隐藏当前焦点控件的软键盘并清除焦点。
     */
    @JvmStatic
    fun hideKeyboardOnFocus(rootView: View?) {
        // Returns early when there is no root view or nothing inside it holds focus.
        val focus = rootView?.findFocus() ?: return
        // Without a context no keyboard is hidden, but focus is still cleared below.
        val imm = if (focus.context != null) {
            ViewUtils.getSystemService(focus.context, "input_method")
        } else {
            null
        }
        if (imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
        }
        focus.clearFocus()
    }

    /**
     * 检查剧本是否包含标题。当前校验条件为标题非空。
     */
    @JvmStatic
    fun hasPlaybookTitle(viewModel: BasePlaybookEditorViewModel): Boolean {
        val title = viewModel.liveHolder.detailLive.value
            ?.playbook?.content?.title
        Logger.d("EditorUtils", title.toString())
        // A whitespace-only title counts as missing; the log above prints "null" when no title is
        // present.
        return !title.isNullOrBlank()
    }

    /**
     * 判断步骤是否为空步骤（label、description 均为空，条件列表为空）。
     */
    @JvmStatic
    fun isStepEmpty(step: PlaybookStep): Boolean {
        // A step that has any condition is never empty, even with a blank label and description.
        val labelBlank = step.label.isNullOrBlank()
        val descBlank = step.description.isNullOrBlank()
        val noConditions = step.conditions.isEmpty()
        return labelBlank && descBlank && noConditions
    }

    /**
     * 判断规则模式是否合法。
     *
     * 开关开启时合法模式为 0 和 1；否则仅 0 合法。
     */
    @JvmStatic
    fun isRuleModeValid(playRule: PlayRule): Boolean {
        // The flag is read on every call. Example: ruleMode 1 is valid only while the flag is on,
        // and ruleMode 2 is never valid.
        val actionLevelEnabled = FeatureFlags.enabled
        return if (actionLevelEnabled) {
            playRule.config.ruleMode == 0 || playRule.config.ruleMode == 1
        } else {
            playRule.config.ruleMode == 0
        }
    }

    /**
     * 在 RecyclerView 中查找编辑器 ViewHolder。
     *
     * 先在 adapter 数据中定位剧本聚合项的位置，
     * 再从 RecyclerView 获取对应位置的 ViewHolder。
     *
     * @return PlaybookPolymerizationHolder 或 null
     */
    @JvmStatic
    fun findEditorViewHolder(
        editorAdapter: EmoteAdapter<*>,
        editorRecyclerView: RecyclerView?,
    ): PlaybookPolymerizationHolder? {
        try {
            // The second element of the findIndexed pair is taken as the position; any exception
            // here, such as a failed cast, is logged and null is returned.
            val position = (CommonExt.findIndexed(editorAdapter.items) { item: Any? ->
                item is PlaybookPolymerizationItem
            }.second as Number).toInt()
            // Only a non-negative index is looked up; any other index returns null.
            if (position >= 0) {
                // The view holder is null when that position is not currently laid out, and the
                // safe cast also gives null for another holder type.
                val vh = editorRecyclerView?.findViewHolderForAdapterPosition(position)
                return vh as? PlaybookPolymerizationHolder
            }
        } catch (t: Throwable) {
            Logger.e("EditorUtils", t.message.toString())
        }
        return null
    }

    /**
     * 检查是否有足够的步骤和标题。
     *
     * @return true 表示条件满足（>= 2 步且标题存在）
     */
    @JvmStatic
    fun hasEnoughSteps(
        stepHolder: StepCountHolder?,
        viewModel: BasePlaybookEditorViewModel,
    ): Boolean {
        if (stepHolder == null) return false
        Logger.d(
            "EditorUtils",
            "stepCount=${stepHolder.stepCount}, emptySteps=${stepHolder.emptySteps.size}"
        )
        // Example: stepCount 3 with one empty step gives 2 and passes if a title exists; stepCount
        // 2 with one empty step gives 1 and fails.
        val effectiveSteps = stepHolder.stepCount - stepHolder.emptySteps.size
        return effectiveSteps >= 2 && hasPlaybookTitle(viewModel)
    }

    /**
     * 根据可用状态调整菜单项图标的透明度。
     */
    @JvmStatic
    fun updateMenuItemAlpha(menuItemView: MenuItemView?, enabled: Boolean) {
        // Nothing changes when the menu item or its icon is null; enabled sets alpha 1.0, disabled
        // sets 0.5.
        if (menuItemView != null) {
            if (enabled) {
                if (menuItemView.iconView != null) {
                    ViewUtils.setAlpha(menuItemView.iconView, 1.0f)
                }
            } else if (menuItemView.iconView != null) {
                ViewUtils.setAlpha(menuItemView.iconView, 0.5f)
            }
        }
    }

    /**
     * 检查步骤是否足够且无效步骤为空，否则通过回调选中第一个无效步骤。
     *
     * @param onSelectStep 无效步骤存在时的选中回调
     * @return true 表示满足要求（无需用户操作）
     */
    @JvmStatic
    fun checkStepsAndSelect(
        stepHolder: StepCountHolder?,
        viewModel: BasePlaybookEditorViewModel,
        onSelectStep: (Int) -> Unit,
    ): Boolean {
        // 步骤不足 → 标题不存在则提示标题，否则提示步骤不足
        if (!hasEnoughSteps(stepHolder, viewModel)) {
            // The title check takes priority: when both the title and steps are lacking, only the
            // title toast is shown and step 0 is selected.
            return if (!hasPlaybookTitle(viewModel)) {
                ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.playbook_editor_title_missing))
                onSelectStep(0)
                false
            } else {
                ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.playbook_editor_steps_insufficient))
                false
            }
        }
        // 存在无效步骤 → 选中第一个无效步骤并提示
        if (stepHolder != null) {
            val indexes = stepHolder.indexes
            // An empty index list means no invalid steps, so the check passes; a null list falls
            // through and returns false with no toast.
            if (indexes != null && indexes.isEmpty()) {
                return true
            }
            // Takes the first recorded index, or null when the list is null or has no element 0.
            val firstEmptyIndex = stepHolder.indexes?.let { ListUtils.getOrNull(0, it) as Int? }
            if (firstEmptyIndex != null) {
                onSelectStep(firstEmptyIndex)
                ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.playbook_editor_step_invalid))
            }
        }
        return false
    }

    /**
     * 检查剧本内容是否为空，非空时弹出确认对话框。
     *
     * @param viewModel ViewModel
     * @param context 用于显示确认对话框，null 则不弹窗
     * @param onConfirmCreate 确认弹窗回调中使用的回调
     * @return true 表示已弹出确认对话框
     */
    @JvmStatic
    fun checkPlaybookAndConfirm(
        viewModel: BasePlaybookEditorViewModel,
        context: Context?,
        onConfirmCreate: () -> Unit,
    ): Boolean {
        // With no detail loaded, no dialog is shown and false is returned.
        if (viewModel.liveHolder.detailLive.value == null) return false

        val playbookDetail = viewModel.liveHolder.detailLive.value

        // 标题、描述均为空且所有步骤均为空时视为空剧本
        val isContentEmpty: Boolean? = if (playbookDetail != null) {
            // A null steps list also leaves firstFilledStep null, so it counts as all-empty.
            val firstFilledStep = playbookDetail.result?.steps?.firstOrNull { step ->
                !isStepEmpty(step)
            }
            playbookDetail.playbook.content?.title.isNullOrBlank()
                && playbookDetail.playbook.content?.description.isNullOrBlank()
                && firstFilledStep == null
        } else {
            null
        }

        // Empty content never shows the dialog, so this path always returns false.
        if (CommonExt.isTrue(isContentEmpty)) {
            val editorModel = viewModel.editorModel
            val original = Pair(editorModel.originalContent, editorModel.originalStepCount)
            // 初始内容同样为空（无标题、无描述、无步骤）
            val isOriginalEmpty = if (original.first?.title.isNullOrBlank()) {
                // Example: original title and description blank with originalStepCount 0 makes
                // isOriginalEmpty true; any title makes it false.
                original.first?.description.isNullOrBlank() && (original.second as Number).toInt() <= 0
            } else {
                false
            }
            if (CommonExt.isTrueValue(isOriginalEmpty)) {
                EditorTaskRunner.run { }
            }
            return false
        }

        // 内容非空时弹出确认对话框
        if (context != null) {
            val dialogContext = context
            showConfirmDialog(
                context = dialogContext,
                title = DisplayUtils3.getStringResource(R.string.playbook_editor_confirm_title),
                message = DisplayUtils3.getStringResource(R.string.playbook_editor_confirm_message),
                cancelText = DisplayUtils3.getStringResource(R.string.playbook_editor_confirm_cancel),
                confirmText = DisplayUtils3.getStringResource(R.string.playbook_editor_confirm_ok),
                backButtonEnabled = true,
                onConfirmed = { isConfirmed ->
                    if (isConfirmed) {
                        // Only the positive button triggers creation; the negative button passes
                        // false and does nothing.
                        onConfirmCreate()
                    }
                },
            )
            // True means only that the dialog was shown; the user's answer arrives later through
            // the callback.
            return true
        }

        return false
    }

    /**
     * 显示带确认/取消按钮的弹窗，回调参数表示是否确认。
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        cancelText: String?,
        confirmText: String?,
        backButtonEnabled: Boolean,
        onConfirmed: (Boolean) -> Unit,
    ) {
        val dialog = AlertDialogBuilder(context)
            .apply {
                this.title = title
                this.setMessage(message)
                // Whether back can dismiss the dialog follows backButtonEnabled.
                this.cancelable = backButtonEnabled
                this.setPositiveButton(confirmText) { _, _ -> onConfirmed(true) }
                this.setNegativeButton(cancelText) { _, _ -> onConfirmed(false) }
            }
            .build()
        ViewUtils.showDialog(dialog)
    }

    /**
     * 通过指定的 FragmentManager 显示剧本面板，异常时记录日志。
     */
    @JvmStatic
    fun showSheetFragment(
        childFragmentManager: FragmentManager?,
        fragment: BasePlaybookSheetFragment,
        tag: String?,
    ) {
        // A null manager silently shows nothing.
        if (childFragmentManager != null) {
            try {
                // Unlike showChildSheetFragment, there is no saved-state check here; any throw is
                // only logged.
                FragmentNavigator.show(childFragmentManager, fragment, tag, null, 0)
            } catch (t: Throwable) {
                Logger.e("EditorUtils", t.message)
            }
        }
    }

    /**
     * 显示子 Fragment（通过父 Fragment 的 childFragmentManager），且确保不在 save-state 阶段。
     */
    @JvmStatic
    fun showChildSheetFragment(
        parentFragment: LiveSheetFragment?,
        fragment: BasePlaybookSheetFragment,
        tag: String?,
    ) {
        try {
            // Skipping when the parent's state is saved avoids a fragment transaction after
            // onSaveInstanceState, which FragmentManager rejects; in that case nothing is shown or
            // logged.
            if (parentFragment != null && !parentFragment.isStateSaved) {
                FragmentNavigator.show(
                    parentFragment.childFragmentManager,
                    fragment,
                    tag,
                    null,
                    0
                )
            }
        } catch (t: Throwable) {
            Logger.e("EditorUtils", t.message)
        }
    }

    /**
     * 提取异常的 logId 字段，并以主播身份上报。
     */
    @JvmStatic
    fun extractLogId(
        code: Int,
        event: String?,
        message: String?,
        extra: String?,
        throwable: Throwable?,
    ) {
        val notFound = ""
        // The logId is empty for any throwable that is not an ApiServerException, and also when
        // its logId is null.
        val logId = if (throwable !is ApiServerException) notFound else throwable.logId ?: notFound
        ApiMonitor.report(code, event, message, 0L, "anchor", extra, logId)
    }
}
