/*
 * Routes view clicks to actions on one untyped target object, which must be set before any click
 * arrives. Each static handler casts target to the one type it serves. The handlers launch or
 * download a social avatar, close sheets and panels, invoke stored callbacks, step through
 * story-thought backgrounds, and report analytics events. The only state the class holds is
 * target. Everything else is read from and written to the target's own view models, dialogs and
 * LiveData values.
 */
package Y

import X.ActionItem7
import X.ActionListHolder
import X.AdAuthParams
import X.AiStudioApiHolder
import X.AnalyticsLogger
import X.AvatarBackgroundStatus
import X.AvatarShareHost
import X.BackgroundImageLoader
import X.DialogUtils4
import X.EmptyStateType
import X.EnterSocialAvatarFlowParam
import X.EntryPanelPresenter
import X.EventLogger13
import X.GenerationScene
import X.ListUtils17
import X.NoopSettingsCallback
import X.ParamsBuilder
import X.QuickFavoritePanel
import X.QuickFavoritePanelDialog
import X.RetrofitCallbackAdapter
import X.ThoughtEventTracker
import X.ToggleItemHolder
import X.VibratorHelper2
import X.ViewClickThrottle
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bytedance.ies.ugc.aweme.commercialize.compliance.adchoice.ChooseYourExperienceFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.actionsheet.TuxActionSheet
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyCreateFragment
import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarDownloadArg
import kotlin.jvm.internal.AwS371S0200000_12
import kotlin.jvm.internal.AwS574S0100000_12

// Click handlers: each one casts the listener's target to the type it handles.
class ACListenerS131S0100000_12 : View.OnClickListener {
    /**
     * Untyped on purpose, because every handler casts it with "as" to its own expected type. A
     * target of another type makes the cast throw, and so does null, since every cast is to a
     * non-null type.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClick156(listener: ACListenerS131S0100000_12, view: View) {
            // A throttled click returns here, before any receiver registration, page launch or
            // analytics call happens.
            if (ViewClickThrottle.shouldThrottle(view)) return
            // This intent is not broadcast here; it travels inside EnterSocialAvatarFlowParam
            // below, and its action is the same one the receiver is registered for.
            val intent = Intent("action_social_avatar_creation_in_enlarge_avatar")
            intent.putExtra("original_status", -1)
            val host = listener.target as AvatarShareHost
            val activity = host.activity
            // Unregistering first means repeated clicks leave host.receiver registered only once
            // with LocalBroadcastManager, rather than stacking duplicate registrations.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(host.receiver)
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                host.receiver, IntentFilter("action_social_avatar_creation_in_enlarge_avatar"))
            (host.socialAvatarService.value as ISocialAvatarService).launchAvatarPage(
                EnterSocialAvatarFlowParam(host.activity, host.userId.value as String?, host.secUserId.value as String?,
                    "//profile_edit",
                    intent, 4, false, false,
                    if (host.isSelf()) GenerationScene.STABLE_ENLARGE_AVATAR_SELF
                    else GenerationScene.STABLE_ENLARGE_AVATAR_OTHERS,
                    false, null, 3456), null, null)
            // The analytics call comes after the page launch. It sends "create" with the profile
            // uid, the source, and the target uid.
            val isSelf = host.isSelf()
            val userId = host.profile.uid
            val source = host.getSource()
            val secUserId = host.getTargetUid()
            AnalyticsLogger.logAvatarProfileDetail("create", userId, source, secUserId, isSelf)
            // This adds a second event only when viewing one's own profile, and it is keyed by the
            // current user's uid rather than the profile uid.
            if (host.isSelf()) {
                AnalyticsLogger.logClickViewOwnEnlargedProfile("click", host.getCurrentUser().uid)
            }
        }

        @JvmStatic
        fun onClick157(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldThrottle(view)) return
            val host = listener.target as AvatarShareHost
            // Unlike the other two avatar handlers, this one passes getTargetUid as the source
            // argument and null in the fourth slot.
            host.selectPhoto(0)
            val isSelf = host.isSelf()
            val userId = host.profile.uid
            val source = host.getTargetUid()
            AnalyticsLogger.logAvatarProfileDetail("switch_photo", userId, source, null, isSelf)
        }

        @JvmStatic
        fun onClick158(listener: ACListenerS131S0100000_12, view: View) {
            if (ViewClickThrottle.shouldThrottle(view)) return
            val host = listener.target as AvatarShareHost
            val isSelf = host.isSelf()
            val uId = host.profile.uid
            val source = host.getSource()
            val secUserId = host.getTargetUid()
            // Logging happens before the download is started. A null uid or uniqueId becomes an
            // empty string in the download argument, and the current time is stamped on the
            // argument.
            AnalyticsLogger.logAvatarProfileDetail("download", uId, source, secUserId, isSelf)
            (host.socialAvatarService.value as ISocialAvatarService).downloadAvatarAsset(
                host.activity,
                SocialAvatarDownloadArg(
                    "show_self_avatar_profile_detail",
                    host.user.uid ?: "",
                    host.user.uniqueId ?: "",
                    System.currentTimeMillis()
                ))
        }

        @JvmStatic
        fun onClick159(listener: ACListenerS131S0100000_12, view: View) {
            // The primary callback runs while the panel is still showing. After that, dismiss and
            // DialogUtils4.dismissSafely are both called on the same panel.
            val receiver = listener.target as QuickFavoritePanel
            receiver.onPrimaryClick.invoke()
            receiver.dismiss()
            DialogUtils4.dismissSafely(receiver)
        }

        @JvmStatic
        fun onClick16(listener: ACListenerS131S0100000_12, view: View) {
            // onCancel is forwarded only when the sheet still owns a dialog.
            val sheet = listener.target as TuxActionSheet
            val dialog = sheet.dialog
            if (dialog != null) {
                sheet.onCancel(dialog)
            }
            // Dismissal only happens for a sheet that is attached and not already being removed.
            // dismissAllowingStateLoss avoids the exception a normal dismiss would throw once
            // state has been saved.
            if (sheet.isAdded && !sheet.isRemoving) {
                sheet.dismissAllowingStateLoss()
            }
        }

        @JvmStatic
        fun onClick160(listener: ACListenerS131S0100000_12, view: View) {
            val dialog = listener.target as QuickFavoritePanelDialog
            // The haptic pattern plays before the callback and the dismissal, so it fires even if
            // the callback throws.
            VibratorHelper2(dialog.hostContext).playPattern(0)
            dialog.onPrimaryClick.invoke()
            dialog.dismiss()
            DialogUtils4.dismissSafely(dialog)
        }

        @JvmStatic
        fun onClick161(listener: ACListenerS131S0100000_12, view: View) {
            val dialog = listener.target as QuickFavoritePanelDialog
            VibratorHelper2(dialog.hostContext).playPattern(0)
            // This handler matches onClick160 and onClick162 except that it invokes the secondary
            // callback.
            dialog.onSecondaryClick.invoke()
            dialog.dismiss()
            DialogUtils4.dismissSafely(dialog)
        }

        @JvmStatic
        fun onClick162(listener: ACListenerS131S0100000_12, view: View) {
            val dialog = listener.target as QuickFavoritePanelDialog
            VibratorHelper2(dialog.hostContext).playPattern(0)
            dialog.onPrimaryClick.invoke()
            dialog.dismiss()
            DialogUtils4.dismissSafely(dialog)
        }

        @JvmStatic
        fun onClick163(listener: ACListenerS131S0100000_12, view: View) {
            // Inverts the current checked state. A holder without a checkbox makes the click do
            // nothing.
            val tuxCheckBox = (listener.target as ToggleItemHolder).swipeState
            if (tuxCheckBox != null) {
                tuxCheckBox.isChecked = !tuxCheckBox.isChecked
            }
        }

        @JvmStatic
        fun onClick164(listener: ACListenerS131S0100000_12, view: View) {
            // The old selection is captured as a pair of gradient type name and gecko id, or null
            // if nothing is selected, so it can be compared after the change.
            val viewModel = (listener.target as StoryThoughtCreationFragment).getViewModel()
            val currentSelected = viewModel.selectedBackground.value as BackgroundModel?
            val oldContent = if (currentSelected != null)
                Pair(viewModel.getGradientTypeName(currentSelected.backgroundType),
                    currentSelected.backgroundGeckoId)
            else null

            var targetIndex = -1
            var currentIndex = 0
            // Takes the first background whose gecko id equals the id of an image picked by
            // ListUtils17.pickOne from the holiday config. pickOne is called again for every item,
            // and a missing config or image list gives a null target id.
            for (item in viewModel.backgroundList.value as List<BackgroundModel>) {
                val itemName = item.backgroundGeckoId
                val thoughtAvatarConfig = viewModel.holidayConfig
                val backgroundImageList = thoughtAvatarConfig?.backgroundImageList
                val bg = if (backgroundImageList != null) ListUtils17.pickOne(backgroundImageList) else null
                val holidayTarget = bg?.backgroundGeckoId
                if (itemName == holidayTarget) {
                    targetIndex = currentIndex
                    break
                }
                currentIndex++
            }
            // The index and the colour-change signal are written only when a match is found.
            // Otherwise the selection is left as it was.
            if (targetIndex != -1) {
                viewModel.selectedBackgroundIndex.value = targetIndex
                (viewModel.colorChangeSignal.value as MutableLiveData<Any?>).value = null
            }
            // selectedBackground is read again after the possible index write, and
            // reportColorChange receives both the before and the after pair.
            val currentSelectedNew = viewModel.selectedBackground.value as BackgroundModel?
            val newContent = if (currentSelectedNew != null)
                Pair(viewModel.getGradientTypeName(currentSelectedNew.backgroundType),
                    currentSelectedNew.backgroundGeckoId)
            else null
            viewModel.reportColorChange(oldContent, newContent)
        }

        @JvmStatic
        fun onClick165(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as StoryThoughtAvatarCreationFragment).handleExit("click_cross")
        }

        @JvmStatic
        fun onClick166(listener: ACListenerS131S0100000_12, view: View) {
            // Emits Unit on avatarEditSignal for whatever observes it, then tracks the click using
            // the view model's tracking info.
            val viewModel = (listener.target as StoryThoughtAvatarCreationFragment).getViewModel()
            viewModel.avatarEditSignal.value = Unit
            val trackingInfo = viewModel.buildTrackingInfo()
            EventLogger13.trackEventAll("click_thought_edit_page_avatar_button",
                ThoughtEventTracker.buildParams(trackingInfo).params)
        }

        @JvmStatic
        fun onClick167(listener: ACListenerS131S0100000_12, view: View) {
            // This handler has the same before/after pattern as onClick164, but it uses
            // getGradientName and reports through trackBackgroundChange.
            val viewModel = (listener.target as StoryThoughtAvatarCreationFragment).getViewModel()
            val currentBg = viewModel.selectedBackground.value as BackgroundModel?
            val old = if (currentBg != null)
                Pair(viewModel.getGradientName(currentBg.backgroundType),
                    currentBg.backgroundGeckoId)
            else null

            // Only DEFAULT mode walks the background list. Every other mode steps the avatar list
            // by exactly one.
            if (viewModel.backgroundMode.value == AvatarBackgroundStatus.DEFAULT) {
                // Skip holiday backgrounds whose resources are not ready yet
                var i = 1
                // Stops at the first candidate that is not type 3, that is downloaded, or whose
                // non-empty image URL is already in loadedUrls. For example, with size 4 and
                // selectedIndex 2, if index 3 is a type 3 item that is not ready and index 0 is
                // type 1, then i=1 gives (2+1)%4=3 and the loop continues, while i=2 gives
                // (2+2)%4=0 and the loop stops.
                while (true) {
                    val nextIndex = ((viewModel.selectedIndex.value as Number).toInt() + i) %
                        (viewModel.backgroundList.value as List<*>).size
                    val item = ListProtector.get(
                        viewModel.backgroundList.value as List<BackgroundModel>, nextIndex) as BackgroundModel
                    if (item.backgroundType != 3) {
                        break
                    }
                    if (BackgroundImageLoader.isResourceDownloaded(item.backgroundGeckoId)) {
                        break
                    }
                    val url = item.backgroundImgUrl
                    if (url != null && url.length != 0 && BackgroundImageLoader.loadedUrls.contains(url)) {
                        break
                    }
                    i++
                }
                val selectedIndex = viewModel.selectedIndex
                // Adds the final offset i with the same modulo, so the example above stores 0. The
                // list must be non-empty, because size 0 makes the modulo throw
                // ArithmeticException.
                selectedIndex.value = ((selectedIndex.value as Number).toInt() + i) %
                    (viewModel.backgroundList.value as List<*>).size
            } else {
                val selectedAvatarIndex = viewModel.selectedAvatarIndex
                // Wraps around, so from the last avatar it returns to index 0. For example, with
                // size 3, index 2 becomes (2+1)%3=0.
                selectedAvatarIndex.value = ((selectedAvatarIndex.value as Number).toInt() + 1) %
                    (viewModel.avatarList.value as List<*>).size
            }

            val newSelected = viewModel.selectedBackground.value as BackgroundModel?
            val newValue = if (newSelected != null)
                Pair(viewModel.getGradientName(newSelected.backgroundType),
                    newSelected.backgroundGeckoId)
            else null
            viewModel.trackBackgroundChange(old, newValue)
        }

        @JvmStatic
        fun onClick168(listener: ACListenerS131S0100000_12, view: View) {
            val viewModel = (listener.target as StoryThoughtAvatarCreationFragment).getViewModel()
            val currentSelected = viewModel.selectedBackground.value as BackgroundModel?
            val old = if (currentSelected != null)
                Pair(viewModel.getGradientName(currentSelected.backgroundType),
                    currentSelected.backgroundGeckoId)
            else null
            var holidayIndex = -1
            var index = 0
            // This is the same holiday search as onClick164. It scans backgroundOptions, selects
            // through setSelectedIndex, and signals on changeSignal.
            for (item in viewModel.backgroundOptions.value as List<BackgroundModel>) {
                val itemId = item.backgroundGeckoId
                val config = viewModel.holidayConfig
                val backgroundImageList = config?.backgroundImageList
                val randomBg = if (backgroundImageList != null) ListUtils17.pickOne(backgroundImageList) else null
                val targetId = randomBg?.backgroundGeckoId
                if (itemId == targetId) {
                    holidayIndex = index
                    break
                }
                index++
            }
            if (holidayIndex != -1) {
                viewModel.setSelectedIndex(holidayIndex)
                (viewModel.changeSignal.value as MutableLiveData<Any?>).value = null
            }

            val currentSelected2 = viewModel.selectedBackground.value as BackgroundModel?
            val value = if (currentSelected2 != null)
                Pair(viewModel.getGradientName(currentSelected2.backgroundType),
                    currentSelected2.backgroundGeckoId)
            else null
            viewModel.trackBackgroundChange(old, value)
        }

        @JvmStatic
        fun onClick169(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as StoryThoughtCreationFragment).handleExit("click_cross")
            val activity = (listener.target as StoryThoughtCreationFragment).activity
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onClick17(listener: ACListenerS131S0100000_12, view: View) {
            // Does nothing when the fragment is detached. Otherwise it hands the activity and the
            // view model to a state-reading block through withState.
            val hostActivity = (listener.target as PasskeyCreateFragment).activity
            if (hostActivity != null) {
                val viewModel = (listener.target as PasskeyCreateFragment).getVm()
                viewModel.withState(AwS371S0200000_12(hostActivity, viewModel, 182))
            }
        }

        @JvmStatic
        fun onClick170(listener: ACListenerS131S0100000_12, view: View) {
            // This is the same skip walk as the DEFAULT branch of onClick167, but on
            // selectedBackgroundIndex and without a mode check. The result is reported through
            // reportColorChange.
            val viewModel = (listener.target as StoryThoughtCreationFragment).getViewModel()
            val currentSelected = viewModel.selectedBackground.value as BackgroundModel?
            val old = if (currentSelected != null)
                Pair(viewModel.getGradientTypeName(currentSelected.backgroundType),
                    currentSelected.backgroundGeckoId)
            else null
            // Skip holiday backgrounds whose resources are not ready yet
            var i = 1
            // Uses the same stop rules as onClick167. For example, with size 5 and index 4, an
            // item at 0 that is type 3 and not ready, and an item at 1 that is already downloaded,
            // i=1 maps to 0 and the loop continues, while i=2 maps to 1 and the loop stops.
            while (true) {
                val nextIndex = ((viewModel.selectedBackgroundIndex.value as Number).toInt() + i) %
                    (viewModel.backgroundList.value as List<*>).size
                val item = ListProtector.get(
                    viewModel.backgroundList.value as List<BackgroundModel>, nextIndex) as BackgroundModel
                if (item.backgroundType != 3) {
                    break
                }
                if (BackgroundImageLoader.isResourceDownloaded(item.backgroundGeckoId)) {
                    break
                }
                val url = item.backgroundImgUrl
                if (url != null && url.length != 0 && BackgroundImageLoader.loadedUrls.contains(url)) {
                    break
                }
                i++
            }
            val currentIndex = viewModel.selectedBackgroundIndex
            // The same non-empty list rule applies here as in onClick167.
            currentIndex.value = ((currentIndex.value as Number).toInt() + i) %
                (viewModel.backgroundList.value as List<*>).size
            val currentSelected2 = viewModel.selectedBackground.value as BackgroundModel?
            val value = if (currentSelected2 != null)
                Pair(viewModel.getGradientTypeName(currentSelected2.backgroundType),
                    currentSelected2.backgroundGeckoId)
            else null
            viewModel.reportColorChange(old, value)
        }

        @JvmStatic
        fun onClick171(listener: ACListenerS131S0100000_12, view: View) {
            try {
                val holder = listener.target as ActionListHolder
                val actions = holder.actions
                val index = holder.index
                // actions[index] throws IndexOutOfBoundsException when index is no longer inside
                // actions. That is the only exception the catch below swallows, and an action
                // without a callback is skipped.
                val onViewClick = actions[index].onViewClick
                if (onViewClick != null) {
                    onViewClick.invoke((listener.target as ActionListHolder).targetView)
                }
            } catch (ignored: IndexOutOfBoundsException) {
                // A stale index means the action is gone; ignore the click
            }
        }

        @JvmStatic
        fun onClick172(listener: ACListenerS131S0100000_12, view: View) {
            try {
                val holder = listener.target as ActionListHolder
                val actions = holder.actions
                val index = holder.index
                val onViewClick = actions[index].onViewClick
                if (onViewClick != null) {
                    // The target is cast again to pass targetView, the holder's view rather than
                    // the clicked view, to the callback.
                    onViewClick.invoke((listener.target as ActionListHolder).targetView)
                }
            } catch (ignored: IndexOutOfBoundsException) {
                // A stale index means the action is gone; ignore the click
            }
        }

        @JvmStatic
        fun onClick173(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as ActionItem7).onAction.invoke()
        }

        @JvmStatic
        fun onClick174(listener: ACListenerS131S0100000_12, view: View) {
            (listener.target as ChooseYourExperienceFragment).getViewModel11().refreshSignal.postValue(Any())
        }

        @JvmStatic
        fun onClick175(listener: ACListenerS131S0100000_12, view: View) {
            // The event is reported only when the presenter has an event reporter.
            val eventReporter = (listener.target as EntryPanelPresenter).getEventReporter()
            if (eventReporter != null) {
                eventReporter.reportEvent("click_profile")
            }
        }

        @JvmStatic
        fun onClick176(listener: ACListenerS131S0100000_12, view: View) {
            val emptyState = (listener.target as EntryPanelPresenter).emptyState
            if (emptyState != null) {
                val stateType = emptyState.stateType
                // Only stateType 1 closes the dialog, and it closes with EmptyStateType.EMPTY. The
                // !! throws if dialogHolder is null at that point. The "click_empty" event is
                // reported whether or not the dialog closed.
                if (stateType != null && stateType == 1) {
                    val dialogHolder = (listener.target as EntryPanelPresenter).dialogHolder
                    dialogHolder!!.dismissWith(EmptyStateType.EMPTY)
                }
            }
            val eventReporter = (listener.target as EntryPanelPresenter).getEventReporter()
            if (eventReporter != null) {
                eventReporter.reportEvent("click_empty")
            }
        }

        @JvmStatic
        fun onClick177(listener: ACListenerS131S0100000_12, view: View) {
            val dialogHolder = (listener.target as EntryPanelPresenter).dialogHolder
            // The !! makes a null dialogHolder throw instead of silently ignoring the click.
            dialogHolder!!.dismissWith("button_close")
        }

        @JvmStatic
        fun onClick178(listener: ACListenerS131S0100000_12, view: View) {
            val fragment = listener.target as CreatorCenterSettingsFragment
            val viewModel21 = fragment.itemUnit
            if (viewModel21 != null) {
                // The item update runs first. The enabled flag is read afterwards, and it drives
                // both the analytics status and the server status.
                viewModel21.updateItem(AwS574S0100000_12(fragment, 444))
            }
            val viewModel22 = fragment.itemUnit
            val adAuthParams = if (viewModel22 != null) viewModel22.current() as AdAuthParams? else null
            // A missing itemUnit or null current value counts as disabled.
            val isAuthEnabled = if (adAuthParams != null) adAuthParams.enabled else false
            val paramsBuilder = ParamsBuilder()
            paramsBuilder.putSanitized("button_status", if (isAuthEnabled) "turn_on" else "turn_off")
            EventLogger13.trackEventAll("ai_assistant_studio_toggle_click", paramsBuilder.params)
            if (fragment.context != null) {
                // Enabled maps to turn_on and status 1, while disabled or missing maps to turn_off
                // and status 2. The request is queued asynchronously only while the fragment has a
                // context, and its result goes to a NoopSettingsCallback.
                val status = if (isAuthEnabled) 1 else 2
                val callback = NoopSettingsCallback()
                AiStudioApiHolder.api.updateAiStudioSetting(1, status)
                    .enqueue(RetrofitCallbackAdapter(callback, 2))
            }
        }
    }
}
