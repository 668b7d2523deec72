/*
 * Handles long clicks for several list items, picking the behaviour by caseIndex; one and two hold
 * an item's holder or adapter and its bound data. The Boolean result tells Android whether the
 * long click was consumed. One branch builds a popover menu of inbox entrance actions from the
 * cell's function list. The draft-box branches drive selection, and another publishes the pressed
 * media item.
 */
package app.ui

import android.view.View
import app.tasks.PodRunnable
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxFragmentAbility
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxNormalItemViewHolder
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskItemViewHolder
import java.util.Collections
import kotlin.jvm.internal.AwS557S0100000_30

// One long-click listener shared by several views; caseIndex selects the handler.
public class LongClickListener6 : View.OnLongClickListener {

    @JvmField
    public val caseIndex: Int
    @JvmField
    public var one: Any?
    @JvmField
    public var two: Any?

    public constructor(one: Any?, two: Any?, caseIndex: Int) {
        // one and two stay mutable, so they must still hold the types the chosen branch casts to
        // when the click arrives. An unknown caseIndex returns false.
        this.caseIndex = caseIndex
        this.one = one
        this.two = two
    }

    public override fun onLongClick(v: View): Boolean {
        return when (caseIndex) {
            0 -> {
                val adapter = one as AIGCResultAdapter
                // The pair of the pressed item and true is published only when the event exists,
                // but the click is consumed either way.
                adapter.longClickSource.longClickEvent?.setValue(Pair(two as EditorProAIGCMediaItemModel, true))
                true
            }
            1 -> {
                val holder = one as EntranceNormalViewHolder
                // Outcomes: a disabled long press or a missing view model consume the click
                // without showing anything. Unread messages, a cell that cannot hide or pin and
                // has no functions, or a context that is not a HostActivity return false.
                if (holder.getBoundData().longPressDisabled) {
                    true
                } else {
                    val anchorView = two as View
                    val scope = ScopeFinder.findScope(anchorView, null)
                    val ability = AbilityLookup.getAbility(scope, IInboxFragmentAbility::class.java, null)
                    // Comparing with true makes a missing ability count as having no unread
                    // messages.
                    if (ability?.hasUnreadMessages() == true) {
                        false
                    } else {
                        val model = holder.getMultiViewModel()
                        if (model == null) {
                            true
                        } else {
                            val fragment = ViewExt.getFragment(anchorView)
                            holder.getLayoutPosition()
                            val pod = holder.getBoundData()
                            val hasFunctions = ListUtils.isNonEmptyList(pod.entranceCell.getFunctionList())
                            // The menu is built only when the cell can be hidden or pinned, or has
                            // at least one function. A PodRunnable for the pod is queued on the
                            // executor before the actions are gathered.
                            if (pod.entranceCell.getCanHide() || pod.entranceCell.getCanPin() || hasFunctions) {
                                MobClickHelper.getExecutor().execute(PodRunnable(pod, 4))
                                val entranceActions = ArrayList<EntrancePodBase>()
                                // Each known function type becomes one action whose presenter is
                                // bound to the anchor view and view model. Archive is added only
                                // when its experiment is enabled, and unmatched types are dropped,
                                // so the list can be empty even when hasFunctions was true.
                                pod.entranceCell.getFunctionList()?.forEach { function ->
                                    when (function.getFunctionType()) {
                                        FunctionType.MUTE.getType() -> {
                                            val presenter = MuteActionPresenter(anchorView, model)
                                            entranceActions.add(MuteAction2(pod, presenter, function))
                                        }
                                        FunctionType.PIN.getType() -> {
                                            val presenter2 = PinActionPresenter(anchorView, model)
                                            entranceActions.add(PinAction2(pod, presenter2, function))
                                        }
                                        FunctionType.DELETE.getType() -> {
                                            val presenter3 = DeleteActionPresenter(anchorView, model)
                                            entranceActions.add(EntranceClearWidget(pod, presenter3, anchorView.context, model))
                                        }
                                        FunctionType.ARCHIVE.getType() -> {
                                            if (InboxBbArchiveExp.instance.isBbArchiveEnabled()) {
                                                val presenter4 = ArchivePresenter(anchorView, model)
                                                entranceActions.add(ArchiveAction(pod, presenter4, function))
                                            }
                                        }
                                    }
                                }
                                val actions = CollectionHelper.toList(entranceActions)
                                val activity = anchorView.context
                                if (activity is HostActivity) {
                                    val longPressHelper = LongPressHelperProvider.get()
                                    if (longPressHelper != null) {
                                        // Each action becomes a popover item with its resolved
                                        // title, a click handler wrapping the action, an icon and
                                        // a colour. All items are shown as a single group anchored
                                        // at the pressed view.
                                        val menuActions = ArrayList<PopoverMenuItem>(CollectionSizes.sizeOrDefault(actions, 10))
                                        for (action in actions) {
                                            val title = anchorView.context.getString(action.getTitleRes())
                                            val onClick = AwS557S0100000_30(action, 1265)
                                            val iconRes = action.getIconRes()
                                            val colorRes = action.getColorRes()
                                            menuActions.add(PopoverMenuItem(title, onClick, iconRes, colorRes = colorRes))
                                        }
                                        longPressHelper.show(activity, Collections.singletonList(menuActions), anchorView)
                                    }
                                    // Touch cancellation on the fragment runs whenever the gate is
                                    // enabled, even if no long-press helper was available. The
                                    // click is consumed in both cases.
                                    if (GateFig.isEnabled()) {
                                        TouchCanceller.cancel(fragment)
                                    }
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        }
                    }
                }
            }
            2 -> {
                val holder = one as DraftBoxTaskItemViewHolder
                val draft = two as NewDraftDetails
                // A long press on a task item acts like its select click and always consumes the
                // event.
                holder.onSelectClick(holder.getItemView(), draft)
                true
            }
            3 -> {
                val holder = one as DraftBoxNormalItemViewHolder
                val draft = two as NewDraftDetails
                val view = holder.getItemView()
                // While the migrate flag or state is set, a migration that has started or is in
                // progress blocks selection. Other statuses, including null, fall through.
                if (holder.migrateFlagLive.value || holder.migrateStateLive.value) {
                    val migrateStatus = holder.migrateServiceLive.value?.currentMigrateFlowStatus()
                    // A running migration swallows the long click
                    if (migrateStatus == MigrateTaskStatus.Started || migrateStatus is MigrateTaskStatus.Progress) {
                        return true
                    }
                }
                val appSession = AppSession.getInstance()
                val context = view.context
                // Without a network nothing changes, but the click is still consumed.
                if (appSession.isNetworkAvailable(context)) {
                    // Outside select mode the callback first enters select mode and selects this
                    // draft. An enabled checkbox is then set to the opposite of draft.isChecked
                    // (false becomes checked), and the callback is told the new state.
                    if (!draft.inSelectMode) {
                        holder.getCallback()?.enterSelectMode()
                        holder.getCallback()?.selectDraft(draft)
                    }
                    if (holder.getCheckBox().isEnabled) {
                        holder.getCheckBox().isChecked = !draft.isChecked
                        val callback = holder.getCallback()
                        if (callback != null) {
                            holder.getCheckBox()
                            callback.updateSelection(draft, holder.getCheckBox().isChecked, true)
                            return true
                        }
                    }
                }
                // Every path in this branch returns true, whether or not the selection changed.
                true
            }
            else -> false
        }
    }
}
