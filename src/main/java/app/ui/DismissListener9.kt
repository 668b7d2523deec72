/*
 * Routes a dialog's dismiss event to one of 32 handlers chosen by the index fixed at construction.
 * Each handler casts the stored target to the type it expects and acts on it. Most handlers make
 * one call: they tell a popup state machine its dialog closed, finish an activity, clear fields,
 * invoke a stored callback or log an analytics event. The longest handler, for a topic dialog,
 * compares the option checked at dismiss with the one the dialog opened with and submits only a
 * changed choice. It then records a close action on the sheet and logs how long the sheet was
 * shown.
 */
package app.ui

import callbacks.ViewerCallable
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.compliance.topics.ui.TopicDialog
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerFragment
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Dismiss listener shared by many dialogs; [switchIndex] selects the handler
 * and [target] holds the object that handler works on.
 */
class DismissListener9(var target: Any?, val switchIndex: Int) :
    DialogInterface.OnDismissListener {
    /**
     * Dispatches on switchIndex. The when has no else branch, so an index outside 0..31 makes
     * dismissal do nothing. Every handler casts target without a check, so a target of the wrong
     * type throws ClassCastException.
     */
    override fun onDismiss(di: DialogInterface) {
        when (switchIndex) {
            0 -> onDismiss0(di)
            1 -> onDismiss1(di)
            2 -> onDismiss2(di)
            3 -> onDismiss3(di)
            4 -> onDismiss4(di)
            5 -> onDismiss5(di)
            6 -> onDismiss6(di)
            7 -> onDismiss7(di)
            8 -> onDismiss8(di)
            9 -> onDismiss9(di)
            10 -> onDismiss10(di)
            11 -> onDismiss11(di)
            12 -> onDismiss12(di)
            13 -> onDismiss13(di)
            14 -> onDismiss14(di)
            15 -> onDismiss15(di)
            16 -> onDismiss16(di)
            17 -> onDismiss17(di)
            18 -> onDismiss18(di)
            19 -> onDismiss19(di)
            20 -> onDismiss20(di)
            21 -> onDismiss21(di)
            22 -> onDismiss22(di)
            23 -> onDismiss23(di)
            24 -> onDismiss24(di)
            25 -> onDismiss25(di)
            26 -> onDismiss26(di)
            27 -> onDismiss27(di)
            28 -> onDismiss28(di)
            29 -> onDismiss29(di)
            30 -> onDismiss30(di)
            31 -> onDismiss31(di)
        }
    }

    /**
     * Writes false under "ad_explain_static_dynamic" in the host activity's storage. The target
     * must be a HostActivity.
     */
    private fun onDismiss0(di: DialogInterface) {
        ActivityStorage.of(target as HostActivity, null)
            .putBoolean("ad_explain_static_dynamic", false, null)
    }

    /**
     * Handlers 1 to 3 use a non-null cast, so a null target throws. Handlers 4 to 7 use a nullable
     * cast with a safe call, so a null target is skipped silently.
     */
    private fun onDismiss1(di: DialogInterface) {
        (target as PopupStateMachine).onDialogDismissed()
    }

    private fun onDismiss2(di: DialogInterface) {
        (target as PopupStateMachine).onDialogDismissed()
    }

    private fun onDismiss3(di: DialogInterface) {
        (target as PopupStateMachine).onDialogDismissed()
    }

    /**
     * The nullable cast plus safe call means a null target makes this a no-op.
     */
    private fun onDismiss4(di: DialogInterface) {
        (target as PopupStateMachine?)?.onDialogDismissed()
    }

    private fun onDismiss5(di: DialogInterface) {
        (target as PopupStateMachine?)?.onDialogDismissed()
    }

    private fun onDismiss6(di: DialogInterface) {
        (target as PopupStateMachine?)?.onDialogDismissed()
    }

    private fun onDismiss7(di: DialogInterface) {
        (target as PopupStateMachine?)?.onDialogDismissed()
    }

    /**
     * Submits the reason or topic choice only when the checked option differs from the one the
     * dialog opened with. After that it records CloseAction2 on the sheet and logs the stay time.
     * The only early exit is rejected free text, which skips both of those steps.
     */
    private fun onDismiss8(di: DialogInterface) {
        val dialog = target as TopicDialog;
        val topicItem = dialog.topicItem;
        if (topicItem is ReasonTopicItem) {
                    // This branch and the next two leave the reason untouched when the checked
                    // option matches initialReason. For the third option, the trimmed free text
                    // must also equal initialReasonText. For example, with initialReason "1" and
                    // the second option still checked, nothing is submitted.
                    if (dialog.getFirstOption()?.isChecked == true && dialog.initialReason == "0") {
                        // Selection unchanged, nothing to submit.
                    } else if (dialog.getSecondOption()?.isChecked == true && dialog.initialReason == "1") {

                    } else if (dialog.getThirdOption()?.isChecked == true && dialog.initialReason == "2" &&
                            dialog.initialReasonText == ViewTextHelper.getText(
                                dialog.getContentView(),
                                FieldKey("dzBzEgAjS8/YVFkiQFyNY/5YsGxLrjrnefn6WusZG+tByEQn5Gk7b5KDAr4PDVf68ippxa9twOqW4a9FzTq5xlGhAELsuA4Io1o=", null)
                            )?.trim()
                    ) {

                    } else if (dialog.getFirstOption()?.isChecked == true) {
                        // selectedReason is set before submitting. Options with no free text send
                        // an empty string as the text.
                        dialog.selectedReason = "0"
                        dialog.submitReason("0", "")
                    } else if (dialog.getSecondOption()?.isChecked == true) {
                        dialog.selectedReason = "1"
                        dialog.submitReason("1", "")
                    } else if (dialog.getThirdOption()?.isChecked == true) {
                        dialog.selectedReason = "2"
                        // The third option reads the text field from the content view and trims it
                        // before validating.
                        val mContent = ViewTextHelper.getText(
                            dialog.getContentView(),
                            FieldKey("dzBzEgAjS8/YVFkiQFyNY/5YsGxLrjrnefn6WusZG+tByEQn5Gk7b5KDAr4PDVf68ippxa9twOqW4a9FzTq5xlGhAELsuA4Io1o=", null)
                        )?.trim().toString()
                        // reasonText is stored before validation, so the dialog keeps the typed
                        // text even when the submit is rejected.
                        dialog.reasonText = mContent
                        // Free text must be non-blank and at most 100 characters.
                        if (mContent.isBlank() || mContent.length > 100) {
                            // Blank text gets one message and text over 100 characters gets
                            // another. For example, 120 characters shows R.string.s80 rather than
                            // s81.
                            if (dialog.reasonText.isBlank()) {
                                ToastBuilder6(dialog.hostActivity).apply {
                                    setMessage(R.string.s81)
                                    show()
                                }
                            } else {
                                ToastBuilder6(
                                    dialog.hostActivity
                                ).apply {
                                    setMessage(R.string.s80)
                                    show()
                                }
                            }
                            // Returning here skips the dismiss action and stay-time logging below,
                            // so a rejected reason produces no stay-time event.
                            return
                        } else {
                            // The submission is reached only for non-blank text of 1 to 100
                            // characters after trimming.
                            dialog.submitReason("2", dialog.reasonText)
                        }
                    }
        } else if (topicItem is AdTopicItem) {
            // The dialog's initial choice is 1 for the first option and 2 for the second.
            // Rechecking the same one submits and logs nothing.
            if (((dialog.getFirstOption()?.isChecked == true) && (dialog.initialAdTopicChoice == 1))
                || ((dialog.getSecondOption()?.isChecked == true) && (dialog.initialAdTopicChoice == 2))
            ) {

            } else {
                // The choice becomes null when neither option is checked. The let below then skips
                // both the submit and the change event.
                dialog.adTopicChoice = when {
                    dialog.getFirstOption()?.isChecked == true -> 1
                    dialog.getSecondOption()?.isChecked == true -> 2
                    else -> null
                }
                // The change event at the end of this block is logged even when the ID is missing
                // and only a toast is shown.
                dialog.adTopicChoice?.let { adTopicChangeChoice ->
                    val adTopic = topicItem.adTopic
                    val adTopicId = adTopic.getAdTopicId()
                    // Submitting requires a non-null, non-empty topic ID. Otherwise R.string.lg1
                    // is shown instead.
                    if (adTopicId != null && adTopicId.isNotEmpty()) {
                        // Builds the payload as a JSON array of field/value pairs. For ID "7" and
                        // choice 2 it gives
                        // [{"field":"ad_topic_id","value":"7"},{"field":"ad_topic_choice","value":"2"}].
                        // The choice is sent as a string.
                        JSONArray().also {
                            it.put(
                                JSONObject()
                                    .put("field", "ad_topic_id")
                                    .put("value", adTopicId),
                            )
                            it.put(
                                JSONObject()
                                    .put("field", "ad_topic_choice")
                                    .put("value", adTopicChangeChoice.toString()),
                            )
                        }.toString().let {
                            dialog.submitAdTopicChoice(it)
                        }
                    } else {
                        ToastBuilder6(
                            dialog.hostActivity,
                        ).apply {
                            setMessage(R.string.lg1)
                            show()
                        }
                    }
                    ParamsBuilder()
                        .apply {
                            putString("ad_topic_id", adTopic.getAdTopicId())
                            // isParent() is nullable here. Only an explicit true gives 1, and both
                            // null and false give 0.
                            putInt(if (adTopic.isParent() == true) 1 else 0, "is_parent")
                            putInteger(dialog.initialAdTopicChoice, "old_selection")
                            putInteger(dialog.adTopicChoice, "new_selection")
                            putInteger(dialog.section, "section")
                        }
                        .let { EventLogger13.logEvent("ad_topic_change", it.params) }
                }
            }

        } else if (topicItem is SensitiveTopicItem) {
            // Mirrors the ad-topic branch above, but compares against initialSensitiveTopicChoice
            // and uses the sensitive topic's own ID.
            if (((dialog.getFirstOption()?.isChecked == true) && (dialog.initialSensitiveTopicChoice == 1))
                || ((dialog.getSecondOption()?.isChecked == true) && (dialog.initialSensitiveTopicChoice == 2))
            ) {

            } else {
                // As above, a null choice means neither option is checked, so nothing is submitted
                // or logged.
                dialog.sensitiveTopicChoice = when {
                    dialog.getFirstOption()?.isChecked == true -> 1
                    dialog.getSecondOption()?.isChecked == true -> 2
                    else -> null
                }
                dialog.sensitiveTopicChoice?.let { sensitiveTopicChangeChoice ->
                    val sensitiveTopic = topicItem.sensitiveTopic
                    val sensitiveTopicId = sensitiveTopic.getSensitiveTopicId()
                    if (sensitiveTopicId != null && sensitiveTopicId.isNotEmpty()) {
                        // The payload has the same shape as the ad-topic one, but the fields are
                        // "sensitive_topic_id" and "choice".
                        JSONArray().also {
                            it.put(
                                JSONObject()
                                    .put("field", "sensitive_topic_id")
                                    .put("value", sensitiveTopicId),
                            )
                            it.put(
                                JSONObject()
                                    .put("field", "choice")
                                    .put("value", sensitiveTopicChangeChoice.toString()),
                            )
                        }.toString().let {
                            dialog.submitSensitiveTopicChoice(it)
                        }
                    } else {
                        ToastBuilder6(
                            dialog.hostActivity,
                        ).apply {
                            setMessage(R.string.lg1)
                            show()
                        }
                    }

                    // The sensitive branch always reports is_parent as 0 and reuses the event name
                    // "ad_topic_change".
                    ParamsBuilder()
                        .apply {
                            putString("ad_topic_id", sensitiveTopic.getSensitiveTopicId())
                            putInt(0, "is_parent")
                            putInteger(dialog.initialSensitiveTopicChoice, "old_selection")
                            putInteger(dialog.sensitiveTopicChoice, "new_selection")
                            putInteger(dialog.section, "section")
                        }
                        .let { EventLogger13.logEvent("ad_topic_change", it.params) }
                }
            }
        }
        // Records CloseAction2 as this dialog's dismiss action for every topic type, unless the
        // free-text check returned early.
        SheetHelper.setDismissAction(dialog, CloseAction2)

        // No section is reported as 3, section 3 as 4.
        val category = when (dialog.section) {
            // For example, a null section gives category 3, section 3 gives 4, and section 1 stays
            // 1.
            null -> 3
            3 -> 4
            else -> dialog.section
        }

        ParamsBuilder()
            .apply {
                // The ID is appended only for ad and sensitive topic items. Reason items log only
                // category and stay time.
                putInteger(category, "category")
                if (topicItem is AdTopicItem) {
                    appendString("ad_topic_id", topicItem.adTopic.getAdTopicId())
                } else if (topicItem is SensitiveTopicItem) {
                    appendString("ad_topic_id", topicItem.sensitiveTopic.getSensitiveTopicId())
                }
                // Stay time is the milliseconds between showTime and this dismiss.
                putLong(System.currentTimeMillis() - dialog.showTime, "stay_time")
            }
            .let { EventLogger13.logEvent("ad_topics_stay_time_options", it.params) }

    }

    /**
     * Notifies the lifecycle listener first. It then logs an "otherclick" event only when the
     * manage entry view exists and is visible.
     */
    private fun onDismiss9(di: DialogInterface) {
        (target as NotificationLiveBottomDialog).lifecycleListener?.onDialogDismiss()
        (target as NotificationLiveBottomDialog).getManageEntryView()?.let {
            if (it.visibility == View.VISIBLE) {
                val event = EventUtils.buildEvent(
                    "homepage_ad",
                    "otherclick",
                    (target as NotificationLiveBottomDialog).eventExtra
                )
                // The event carries manage_page "refer", the dialog's enterFrom and
                // notification_choose_type 2, and is then sent.
                event.appendString("manage_page", "refer")
                event.appendValue((target as NotificationLiveBottomDialog).enterFrom, "enter_from")
                event.appendValue(2, "notification_choose_type")
                event.send()
            }
        }
    }

    /**
     * Forwards the dismiss to the controller's own listener using the controller's dialog, then
     * dismisses its panel. Either step is skipped when its field is null.
     */
    private fun onDismiss10(di: DialogInterface) {
        with((target as ShareBottomSheetDialog).controller) {
            dialog?.let { dismissListener?.onDismiss(it) }
            panel?.dismissDialog()
        }
    }

    /**
     * isClickDismiss is true only when the dismiss action recorded on this dialog is SheetState8.
     */
    private fun onDismiss11(di: DialogInterface) {
        val isClickDismiss = SheetHelper.getDismissAction(di) is SheetState8
        val enterFrom = (target as DraftFragment).getEnterFrom()
        val shootWay = (target as DraftFragment).getShootWay()
        // Reads "posted_draft_status" and falls back to true when no value is stored.
        val isAutoSaveDraft =
            DraftSettings.storage.getBoolean("posted_draft_status", true)
        val map = LinkedHashMap<String, String>()
        // Common report params from enterFrom and shootWay go in first. The two flags are then
        // added as report values before logging "draft_settings_dismiss".
        ReportParams3.putCommonParams(enterFrom, shootWay, map)
        map.put("is_auto_save_draft", ReportValues.fromBoolean(isAutoSaveDraft))
        map.put("is_click_dismiss", ReportValues.fromBoolean(isClickDismiss))
        EventLogger13.logEvent("draft_settings_dismiss", map)
    }

    /**
     * Calls the owner's cancel listener before its lifecycle dismiss listener. Either call is
     * skipped when its listener is null.
     */
    private fun onDismiss12(di: DialogInterface) {
        ((target as SheetHost).dismissCallback as GuideDialogCallback).let {
            it.owner.cancelListener?.onCancel()
            it.owner.lifecycleListener?.onDialogDismiss()
        }
    }

    /**
     * Reports a "pop_up" "toggle" action through the profile viewer fragment's view model.
     */
    private fun onDismiss13(di: DialogInterface) {
        (target as ProfileViewerFragment).getViewModel().reportAction(
            "pop_up", "toggle"
        )
    }

    /**
     * Clears the fragment's tooltip, bottom sheet, panel and sheet dialog fields once the sheet is
     * gone.
     */
    private fun onDismiss14(di: DialogInterface) {
        val fragment = target as StoryThoughtCreationFragment;
        fragment.tooltipPopup = null
        fragment.bottomSheet = null
        fragment.panel = null
        fragment.sheetDialog = null
    }

    /**
     * Clears the three privacy option cells and the privacy sheet held by the fragment.
     */
    private fun onDismiss15(di: DialogInterface) {
        val fragment = target as StoryThoughtAvatarCreationFragment;
        fragment.everyoneCell = null
        fragment.friendsCell = null
        fragment.onlyYouCell = null
        fragment.privacySheet = null
    }

    /**
     * Logs a toggle-off close only when the toggle state is exactly false. Both true and null log
     * a toggle-on close.
     */
    private fun onDismiss16(di: DialogInterface) {
        if ((target as StoryThoughtAvatarCreationFragment).getViewModel()
                .toggleState.value == false
        ) {
            (target as StoryThoughtAvatarCreationFragment).getViewModel()
                .logToggleOffAction("close")
        } else {
            (target as StoryThoughtAvatarCreationFragment).getViewModel()
                .logToggleOnAction("close")
        }
    }

    /**
     * Same logic as handler 16: only an exact false logs toggle-off, and anything else logs
     * toggle-on.
     */
    private fun onDismiss17(di: DialogInterface) {
        if ((target as StoryThoughtAvatarCreationFragment).getViewModel()
                .toggleState.value == false
        ) {
            (target as StoryThoughtAvatarCreationFragment).getViewModel()
                .logToggleOffAction("close")
        } else {
            (target as StoryThoughtAvatarCreationFragment).getViewModel()
                .logToggleOnAction("close")
        }
    }

    /**
     * Invokes the callback that matches the recorded dismiss action. Any other action, including
     * none, calls nothing, and each callback is skipped when null.
     */
    private fun onDismiss18(di: DialogInterface) {
        SheetHelper.getDismissAction(di).let {
            when (it) {
                CloseAction2 -> (target as DialogCallbacks).onCloseDismiss?.invoke()
                SheetState8 -> (target as DialogCallbacks).onClickDismiss?.invoke()
            }
        }
    }

    /**
     * Completes the bridge call as a success. The result is an ECommonDialogResult built by
     * ModelFactory.
     */
    private fun onDismiss19(di: DialogInterface) {
        CompletionBlocks.onSuccess(
            target as CompletionBlock,
            ModelFactory
                .create(
                    ECommonDialogResult::class.java,
                    null
                )
        )
    }

    /**
     * Same as handlers 1 to 3: a non-null cast, so a null target throws.
     */
    private fun onDismiss20(di: DialogInterface) {
        (target as PopupStateMachine).onDialogDismissed()
    }

    private fun onDismiss21(di: DialogInterface) {
        (target as PopupStateMachine).onDialogDismissed()
    }

    /**
     * Finishes the activity held strongly as the target.
     */
    private fun onDismiss22(di: DialogInterface) {
        (target as Activity).finish()
    }

    private fun onDismiss23(di: DialogInterface) {
        (target as PopupStateMachine).onDialogDismissed()
    }

    /**
     * The target holds the activity only weakly. If it has been collected, or the reference is
     * empty, nothing is finished.
     */
    private fun onDismiss24(di: DialogInterface) {
        ((target as WeakReference<*>).get() as Activity?)?.finish()
    }

    /**
     * Runs the dismiss action stored on the ImageLoader7 target.
     */
    private fun onDismiss25(di: DialogInterface) {
        (target as ImageLoader7).onDismissAction.invoke()
    }

    /**
     * Runs the popup's dismiss callback first, then reports a close only when shouldReportClose is
     * set.
     */
    private fun onDismiss26(di: DialogInterface) {
        (target as StoryViewerListPopup).onDismissCallback.invoke()
        (target as StoryViewerListPopup).let {
            if (it.shouldReportClose) {
                // The report runs as a ViewerCallable off the main thread with action "close" and
                // value 2.
                TaskRunner.callInBackground(ViewerCallable(it, "close", 2))
            }
        }
    }

    /**
     * Unregisters the feed action from the default EventBus, then posts a FeedResumeEvent with
     * false, false and 4.
     */
    private fun onDismiss27(di: DialogInterface) {
        val action = target as FeedAction;
        EventBus.getDefault().unregister(action);
        EventDispatcher.post(FeedResumeEvent(false, false, 4))
    }

    /**
     * Clears the flag so the owner sees the dialog as no longer showing.
     */
    private fun onDismiss28(di: DialogInterface) {
        (target as DialogFlag).isShowing = false
    }

    /**
     * Same as the other PopupStateMachine handlers that use a non-null cast.
     */
    private fun onDismiss29(di: DialogInterface) {
        (target as PopupStateMachine).onDialogDismissed()
    }

    /**
     * The target is a function that takes the dismissed dialog and is called with it.
     */
    private fun onDismiss30(di: DialogInterface) {
        (target as (DialogInterface) -> Unit).invoke(di)
    }

    /**
     * The target is an optional no-argument function. A null target does nothing.
     */
    private fun onDismiss31(di: DialogInterface) {
        (target as (() -> Unit)?)?.invoke()
    }

}
