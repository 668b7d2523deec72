/*
 * Runs dismiss-time cleanup and reporting for many unrelated dialogs, picking the branch by
 * caseIndex and casting one to the type that branch needs. Two sheet branches pass the dialog to
 * their own dismiss handler and then forward a value derived from it to a listener. Other branches
 * report which action closed a push opt-in popup, log a diagnostic event about the host context,
 * clear a showing flag, reset caption UI or call a stored callback or listener. An index with no
 * branch does nothing.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.getSafSceneHost
import com.ss.android.ugc.aweme.isSafReleased
import com.ss.android.ugc.aweme.isSceneViewDestroyed
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel
import com.ss.android.ugc.aweme.newcreatoredit.translation.NewCreatorCaptionEditTranslationFragment
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.PushOptInPopupEventManager

// One dismiss listener shared by several dialogs; caseIndex selects the handler.
public class DismissListener22 : DialogInterface.OnDismissListener {

    @JvmField
    public val caseIndex: Int
    @JvmField
    public var one: Any?

    public constructor(caseIndex: Int) {
        // With this constructor one is null. Only branches that cast to a nullable type and use a
        // safe call (7, 10, 12, 14) tolerate that; the rest need a non-null one of their type.
        this.caseIndex = caseIndex
        this.one = null
    }

    public constructor(one: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.one = one
    }

    public override fun onDismiss(dialog: DialogInterface) {
        when (caseIndex) {
            0 -> {
                UniAuthLog.logInfo("[Push]")
                val task = one as InboxGuideSheetTask
                // The task's own dismiss handler sees the dialog first. Only after that does the
                // push listener receive the value SheetHelper.getDismissCallback derives from the
                // dialog.
                task.dismissHandler.handleDismiss(dialog)
                val pushListener = task.pushListener
                if (pushListener != null) {
                    TuxSheet._pnsPageId
                    pushListener.onPush(SheetHelper.getDismissCallback(dialog))
                }
            }
            1 -> {
                StringBuilderPool.release(StringBuilderPool.obtain().append("listener.onDismiss(").append(dialog).append(')'))
                UniAuthLog.logInfo("[Push-New]")
                val task = one as PushNewPopupTask
                UniAuthLog.logInfo("[Push-New]")
                val endTime = System.currentTimeMillis()
                // sheetState is read before this branch overwrites it at the end, so it still
                // holds the state from while the sheet was open. ConfirmAction maps to confirm,
                // CancelAction to cancel, and anything else, including an earlier
                // SuccessSheetState, to other.
                val actionType = when (task.sheetState) {
                    ConfirmAction -> PopupActionType.CONFIRM_ACTION_TYPE
                    CancelAction -> PopupActionType.CANCEL_ACTION_TYPE
                    else -> PopupActionType.OTHER_ACTION_TYPE
                }
                val popupConfig = task.popupConfig
                val value = actionType.value
                val displayName = actionType.displayName
                // The opt-in manager gets the click, with the trigger timestamp and end time, only
                // when popups are enabled. The tracking event below is sent either way.
                if (PushPopupEventConfigs.isPopupEnabled()) {
                    val eventManager = PushOptInPopupEventManager.getInstance()
                    eventManager.reportPopupClick(
                        value,
                        popupConfig.getTriggerTS(),
                        endTime,
                        displayName
                    )
                }
                // The duration is endTime minus task.startTime. For example, a sheet opened at
                // 1000 and dismissed at 2500 reports 1500.
                PopupEventUtils.trackPopupEvent(
                    task.popupConfig,
                    "click_push_permission_pop_up",
                    "0",
                    actionType.displayName,
                    endTime - task.startTime
                )
                val currentTask = one as PushNewPopupTask
                // The tracker receives the pre-dismiss sheetState. This must stay before the line
                // that sets SuccessSheetState.
                val tracker = currentTask.tracker
                if (tracker != null) {
                    tracker.onPush(currentTask.sheetState)
                }
                (one as PushNewPopupTask).sheetState = SuccessSheetState
            }
            2 -> {
                // Builds one event describing the host at dismiss, so one must be a Context. The
                // scene-host fields are null when no scene host is found. The activity string,
                // finishing and destroyed fields are null when no activity resolves from the
                // context.
                val event = LiveEventLogger.create("livesdk_wallet_loading_dialog_dismiss")
                event.applyCommonParams()
                event.addParam(ContextUtils.isActivityValid(one as Context), "context_valid")
                val sceneHost = getSafSceneHost(one as Context)
                event.addParam(
                    if (sceneHost != null) isSceneViewDestroyed(sceneHost).toString() else null,
                    "saf_fragment_destroyed"
                )
                val sceneHost2 = getSafSceneHost(one as Context)
                event.addParam(
                    if (sceneHost2 != null) isSafReleased(sceneHost2).toString() else null,
                    "saf_fragment_released"
                )
                event.addParam(ViewUtils.currentThread().toString(), "current_thread")
                val activity = ActivityUtils.getActivity(one as Context)
                event.addParam(activity?.toString(), "current_activity")
                val activity2 = ActivityUtils.getActivity(one as Context)
                event.addParam(activity2?.isFinishing, "activity_finishing")
                val activity3 = ActivityUtils.getActivity(one as Context)
                event.addParam(activity3?.isDestroyed, "activity_destroyed")
                event.send()
            }
            3 -> {
                // The float window is restored only when the system float dialog was flagged as
                // showing. The flag is then cleared so a later dismiss does not restore it again.
                // The focus listener is removed in every case.
                if (FloatDialogState.showSystemFloatDialog) {
                    FloatWindowManager.getInstance().restoreFloatWindow()
                    FloatDialogState.showSystemFloatDialog = false
                }
                (one as View).viewTreeObserver
                    .removeOnWindowFocusChangeListener(PushChangeSettingActivity.mFocusChangeListener)
            }
            4 -> {
                val fragment = one as NewCreatorCaptionEditTranslationFragment
                val translationViewModel = fragment.viewModel
                // Translation visibility is always turned off first. If a view model exists, a
                // default translation is non-empty and translation is not disabled, the layout
                // gets visibility 8, the container gets 0, and the branch returns. Otherwise
                // resetTranslation runs.
                if (translationViewModel != null) {
                    translationViewModel.translationVisible.setValue(false)
                }
                if (fragment.viewModel != null &&
                    TextChecks.isNotEmpty(NewCreatorCaptionEditViewModel.getDefaultTranslation()) &&
                    !fragment.isTranslationDisabled()
                ) {
                    val linearLayout2 = fragment.translationLayout
                    if (linearLayout2 != null) {
                        ViewUtils.setVisibility(8, linearLayout2)
                    }
                    val viewGroup = fragment.translationContainer
                    if (viewGroup != null) {
                        ViewUtils.setGroupVisibility(0, viewGroup)
                    }
                    return
                }
                fragment.resetTranslation()
            }
            5 -> {
                // The active-dialog registry is keyed by the dialog's simple class name. After
                // removal, the dialog manager's dispose bag is disposed.
                ManagedDialog.activeDialogs.remove((one as ManagedDialog).javaClass.simpleName)
                ((one as ManagedDialog).getDialogHolder().dialogManager.disposableBag.value as DisposeBag).dispose()
            }
            6 -> {
                (one as Function0<*>).invoke()
            }
            7 -> {
                // The wrapped listener receives the same dialog; a null listener is skipped.
                val listener = one as DialogInterface.OnDismissListener?
                listener?.onDismiss(dialog)
            }
            8 -> {
                (one as StreamBallTriggerManager).isDialogShowing = false
            }
            9 -> {
                (one as CaptionPanelModel).setPanelShowing(false)
            }
            10 -> {
                val dismissCallback = one as Function0<*>?
                dismissCallback?.invoke()
            }
            11 -> {
                SheetConfig.mode
                val popup = one as GuideOutPushSheetPopup
                // Same order as branch 0: the popup's dismiss handler runs before the result
                // listener gets the value derived from the dialog.
                popup.dismissHandler.handleDialogDismiss(dialog)
                val listener = popup.resultListener
                if (listener != null) {
                    TuxSheet._pnsPageId
                    listener.onResult(SheetHelper.getDismissCallback(dialog))
                }
            }
            12 -> {
                val dismissCallback = one as Function0<*>?
                dismissCallback?.invoke()
            }
            13 -> {
                MobClickHelper.onEventV3("close_first_stem_feed_prompt")
                // The close event is logged on every dismiss, but the prompt is dismissed only
                // when an observer is present.
                val popupObserver = (one as StemFeedHolder).stemFeedObserver
                popupObserver?.dismissPrompt()
            }
            14 -> {
                val dismissCallback = one as Function0<*>?
                dismissCallback?.invoke()
            }
            15 -> {
                PopupManager.LIZJ((one as TutorialPopup).javaClass)
            }
            16 -> {
                val sheetDialog = one as ManagedSheetDialog
                // The sheet's own dismiss listener is passed the sheet itself, not the dialog
                // argument. The dialog key is unregistered only when the host context resolves to
                // a HostActivity.
                val listener = sheetDialog.dismissListener
                if (listener != null) {
                    listener.onDismiss(sheetDialog)
                }
                val activity = ActivityUtils.getActivity((one as ManagedSheetDialog).hostContext)
                if (activity is HostActivity) {
                    ActivityDialogRegistry.unregister(activity, (one as ManagedSheetDialog).getDialogKey())
                }
            }
        }
    }
}
