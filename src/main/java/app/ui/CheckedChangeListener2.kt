/*
 * Routes a CompoundButton check change to one of five behaviours chosen by the kind given at
 * construction, and target holds the object that behaviour acts on. Each branch casts target to
 * the type it expects, so a listener whose target does not match its kind fails with a
 * ClassCastException at the first toggle. The branches either pass the new checked value into a
 * view model's state, send it to a service, log an analytics event, or set a flag on the target.
 * Kinds outside 0 to 4 do nothing.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.GoLiveReminderAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.HideMembersAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.inbox.workbench.view.filter.WorkBenchFilterCheckCell
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewholder.MixFeedManageCell
import com.ss.android.ugc.aweme.openauthorize.entity.AuthorizedScope
import kotlin.jvm.internal.AwS16S0010000_2
import kotlin.jvm.internal.AwS54S0210000_2
import kotlin.jvm.internal.AwS564S0100000_2

/**
 * kind is fixed per instance and picks the branch in onCheckedChanged. target is a var and must
 * match that branch's cast whenever a toggle arrives.
 */
class CheckedChangeListener2(@JvmField var target: Any?, @JvmField val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(checkbox: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                // Kind 0 applies the toggle to the cell's filter item through the view model's
                // withState. It then reports the click whether or not the item exists.
                val workBenchFilterCheckCell = target as WorkBenchFilterCheckCell
                val workBenchViewModel = workBenchFilterCheckCell.vmLazy.value as WorkBenchViewModel
                val workBenchFilterCheckItem = workBenchFilterCheckCell.getItem()
                if (workBenchFilterCheckItem != null) {
                    workBenchViewModel.withState(AwS54S0210000_2(workBenchViewModel, workBenchFilterCheckItem, checked, 6))
                }
                // The view model is read again to get the tab label. A null item reports an empty
                // code, and checked maps to "select" or "unselect".
                MessageEventReporter2.reportFilterClick(
                    TabLabels.tabLabel((workBenchFilterCheckCell.vmLazy.value as WorkBenchViewModel).tabType),
                    workBenchFilterCheckCell.getItem()?.code ?: "",
                    if (checked) "select" else "unselect"
                )
            }
            1 -> {
                val workBenchMixManageViewModelV1 = target as MixFeedManageCell
                // Kind 1 ignores toggles on a cell that has no bound item.
                val item = workBenchMixManageViewModelV1.getItem() ?: return
                if (checked) {
                    // 勾选：把该合集 mixId 追加到 selectedIds（已存在则不处理）
                    val model = workBenchMixManageViewModelV1.viewModel()
                    val mixId = item.mixId
                    // A fresh list is built instead of changing selectedIds in place, so the state
                    // receives a new list object.
                    val selectedIds = (model.vmDispatcher.getState() as MixManageState).selectedIds
                    val ref = ValueRef<ArrayList<String>>()
                    ref.element = ArrayList()
                    if (selectedIds != null) {
                        // Checking an id that is already selected leaves the state untouched.
                        if (selectedIds.contains(mixId)) {
                            return
                        }
                        CollectionUtils.addAll(ref.element, ListUtils.toIterable(selectedIds))
                        ref.element.add(mixId)
                    }
                    // The checked path uses setStateImmediate, while the unchecked path below uses
                    // setState.
                    model.setStateImmediate(AwS564S0100000_2(ref, 937))
                } else {
                    // 取消勾选：把该合集 mixId 从 selectedIds 中移除
                    val model = workBenchMixManageViewModelV1.viewModel()
                    val mixId = item.mixId
                    val selectedIds = (model.vmDispatcher.getState() as MixManageState).selectedIds
                    val ref = ValueRef<ArrayList<String>>()
                    ref.element = ArrayList()
                    // When the id is not in selectedIds, unchecking changes nothing.
                    if (selectedIds != null && selectedIds.contains(mixId)) {
                        CollectionUtils.addAll(ref.element, ListUtils.toIterable(selectedIds))
                        ref.element.remove(mixId)
                        model.setState(AwS564S0100000_2(ref, 943))
                        return
                    }
                }
            }
            2 -> {
                val editText = target as GoLiveReminderAssem
                val manageGroupViewModel = editText.viewModelLazy.value as ManageGroupViewModel
                val enterStatusText = if (checked) "on" else "off"
                // Kind 2 logs the new status first. It then writes checked into the group view
                // model state immediately, before the reminder update below is sent to the
                // service.
                IMGroupChatDetailAnalytics.sendEvent("click_go_live_reminder", arrayOf(Pair("enter_from", "group_management"), Pair("status", enterStatusText)), ServiceLocator5.INSTANCE.getUserId())

                manageGroupViewModel.setStateImmediate(AwS16S0010000_2(checked, 17))

                // The service request is made after the local state write, and its callback
                // receives the same view model and checked value.
                GroupChatServices.getService().updateLiveReminder(manageGroupViewModel.getGroupId(), checked, GroupLiveReminderCallback(manageGroupViewModel, checked))
            }
            3 -> {
                val editText2 = target as HideMembersAssem
                val manageGroupViewModel2 = editText2.viewModelLazy.value as ManageGroupViewModel
                // Kind 3 sends the hide-members change to the group repository only when a group
                // id exists. It logs the click event in both cases.
                val enterStatusText2 = manageGroupViewModel2.getGroupId()
                if (enterStatusText2 != null) {
                    manageGroupViewModel2.getGroupRepo().setHideMembers(enterStatusText2, checked, HideMembersCallback(manageGroupViewModel2, checked))
                }
                val editText3 = target as HideMembersAssem
                val exitStatusText3 = if (checked) "on" else "off"
                IMGroupChatDetailAnalytics.sendEvent("ttsocial_group_hide_members_click", arrayOf(Pair("enter_from", "group_management"), Pair("enter_method", "group_management_cell"), Pair("status", exitStatusText3)), ServiceLocator5.INSTANCE.getUserId())
            }
            // Kind 4 copies the checked value straight onto the AuthorizedScope target.
            4 -> {
                (target as AuthorizedScope).setEnabled(checked)
            }
            else -> return
        }
    }
}
