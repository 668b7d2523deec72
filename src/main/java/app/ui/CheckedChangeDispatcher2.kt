/*
 * Handles a compound button's checked change by running one of twelve behaviours chosen by kind;
 * any other kind does nothing. Each branch casts target to the host it serves, so a mismatched
 * kind and target throws ClassCastException. Most branches copy isChecked into host state or hand
 * it to a callback. Kind 0 changes the hear-voice setting and reports it, kind 1 updates playbook
 * visibility locally and on the server, and kinds 4 and 6 rebuild countdown and timer settings
 * from the switch.
 */
package app.ui

import android.widget.CompoundButton
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.livesetting.MultiGuestLiveSettingFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookUpdateVisibilityParams
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesMoreSettingsPageV2
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChooseMusicDialogFragment
import kotlin.jvm.internal.AwS19S0010000_6

class CheckedChangeDispatcher2(
    var target: Any?,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = when (kind) {
        0 -> {
            val host = target as MultiGuestLiveSettingFragment
            val component = host.echoHelper()
            // The component is bound to the fragment's data channel only while the setting changes
            // and is unbound afterwards. When echoHelper returns null, the setting is skipped but
            // the event below is still reported.
            if (component != null) {
                component.bindChannel(host.dataChannel)
                component.setHearVoice(isChecked, true, true)
                component.unbindChannel(host.dataChannel)
            }
            val state = if (isChecked) "on" else "off"
            val event = HashMap<String, String>()
            // Common parameters are filled in first, so guest_id and switch_to replace any entries
            // with the same keys.
            CommonParamsHelper.fill(null, event)
            event["guest_id"] = UserService.getInstance().user().currentUserId.toString()
            event["switch_to"] = state
            EventReporter9.report("livesdk_multi_guest_switch_hear_voice_setting", event, null, true)
            Unit
        }
        1 -> {
            // Checked maps to visibility 2 and unchecked to 1. The local playbook and onResult are
            // updated before any request is sent.
            val visibility = if (isChecked) 2 else 1
            val host = target as PlaybookEditorMoreDialog
            host.playbook.playbookVisibility = visibility
            host.onResult(isChecked, host.playbook)
            val vm = (target as PlaybookEditorMoreDialog).viewModel
            // Only an anchor view model sends the server update; any other view model gets only
            // the local change.
            val anchor = vm as? PlaybookAnchorViewModel
            if (anchor != null) {
                val playbookId = (target as PlaybookEditorMoreDialog).playbook.playbookId
                val model = anchor.dataModel
                Logger19.iWithDefaults(
                    12,
                    LogTagHelper.buildPlayKey(0, "PlaybookAnchorModel"),
                    StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("updateVisibility, playbookId=")
                        .append(playbookId).append(", visibility=").append(visibility)),
                    null,
                    null
                )
                ServiceLocator4.getInstance()
                val api = ServiceLocator4.getService(IPlaybookApi::class.java) as IPlaybookApi
                val request = PlaybookUpdateVisibilityParams()
                request.playbookId = playbookId
                request.visibility = visibility
                // The request is tagged for monitoring, subscribed on the main scheduler and
                // unwrapped. Its success and error callbacks receive the model, id and visibility.
                // The mapped result then runs under the anchor's controller with its result
                // handler and finalizer.
                RequestExecutor.execute(
                    ApiChain.wrap(
                        ApiChain.monitor(api.updateVisibility(request), "PlaybookAnchorModel", "updateVisibility")
                            .subscribeOn(MainScheduler.get())
                            .mapResponse(ResponseMapper4.UNWRAP)
                            .doOnSuccess(PlaybookVisibilityUpdateSuccessCallback(model, playbookId, visibility))
                            .doOnError(PlaybookVisibilityUpdateErrorCallback(model, playbookId, visibility))
                    ).map(ResponseMapper2()),
                    anchor.controller,
                    VisibilityResultHandler(anchor, playbookId, visibility),
                    VisibilityFinalizer(anchor),
                    24
                )
            }
            Unit
        }
        // Every toggle, on or off, updates the view model state from isChecked and reports the
        // original-sound setting with the dialog's music parameters.
        2 -> {
            (target as HighlightChooseMusicDialogFragment).getViewModel().setState(AwS19S0010000_6(isChecked, 9))
            val params = (target as HighlightChooseMusicDialogFragment).musicSettingParams
            MusicSettingTracker.reportMusicSetting("original sound", null, null, params)
            Unit
        }
        3 -> {
            // Kinds 3, 9 and 10 pass isChecked straight to their host's callback.
            val handler = target as SwitchHandler
            handler.onChanged.invoke(isChecked)
            Unit
        }
        // Checking shows the form field and toggle and hides the title, and unchecking does the
        // reverse. Any view that is null is skipped.
        4 -> {
            val host = target as CountDownForAllV2SettingsDialog
            val field = host.formField
            if (field != null) {
                ViewUtils.setVisibleOrGone(field, ViewUtils.isTrue(isChecked))
            }
            val toggle = host.toggleView
            if (toggle != null) {
                ViewUtils.setVisibleOrGone(toggle, ViewUtils.isTrue(isChecked))
            }
            val title = host.titleView
            if (title != null) {
                ViewUtils.setVisibleOrGone(title, !isChecked)
            }
            // Unchecking saves the typed text and then clears it. For example, with "30" typed,
            // unchecking sets pendingInput to "30", inputText to "" and the duration to 0, and
            // checking again restores "30".
            if (!isChecked) {
                host.durationSeconds = 0L
                val action = host.actionView
                if (action != null) {
                    action.isEnabled = true
                }
                host.pendingInput = host.inputText
                host.inputText = ""
            } else {
                host.inputText = host.pendingInput
                val input = host.inputView
                val editable = input?.text
                // The duration is read from the input view's text, not from inputText. A missing
                // view or text, or any exception while parsing, leaves the duration at 0, and the
                // exception is reported.
                val duration = if (editable != null) {
                    try {
                        CastLongProtector.parseLong(editable.toString())
                    } catch (error: Exception) {
                        ViewUtils2.reportException(error)
                        0L
                    }
                } else 0L
                (target as CountDownForAllV2SettingsDialog).durationSeconds = duration
            }
            Unit
        }
        // Kinds 5, 7 and 8 store isChecked directly in the matching page field.
        5 -> {
            (target as ViewerWishesMoreSettingsPageV2).pointSwitchChecked = isChecked
            Unit
        }
        6 -> {
            val host = target as ViewerWishesMoreSettingsPageV2
            if (isChecked) {
                host.setOptionsShown(true)
                // Falls back to the first timer option when none is selected.
                if (!(host.option1 != null && host.option1!!.isSelected) &&
                    !(host.option5 != null && host.option5!!.isSelected) &&
                    !(host.option15 != null && host.option15!!.isSelected) &&
                    !(host.option30 != null && host.option30!!.isSelected)) {
                    host.option1?.isSelected = true
                }
                // The timer takes the first selected option in the order 1, 5, 15, 30. If option1
                // is null and nothing is selected, the fallback above changes nothing and
                // timerSeconds keeps its previous value.
                if (host.option1 != null && host.option1!!.isSelected) host.timerSeconds = 1
                else if (host.option5 != null && host.option5!!.isSelected) host.timerSeconds = 5
                else if (host.option15 != null && host.option15!!.isSelected) host.timerSeconds = 15
                else if (host.option30 != null && host.option30!!.isSelected) host.timerSeconds = 30
            } else {
                // Unchecking zeroes the timer before the options are hidden.
                host.timerSeconds = 0
                host.setOptionsShown(false)
            }
            Unit
        }
        7 -> {
            (target as ViewerWishesMoreSettingsPageV2).restartAutomatically = isChecked
            Unit
        }
        8 -> {
            (target as ViewerWishesMoreSettingsPageV2).openAutomatically = isChecked
            Unit
        }
        9 -> {
            val holder = target as DismissListener16
            holder.onChanged.invoke(isChecked)
            Unit
        }
        10 -> {
            (target as CheckboxViewFactory).callback.invoke(isChecked)
            Unit
        }
        11 -> {
            val holder = target as ItemViewHolder24
            // isChecked is ignored here. The change is replayed as a click on the whole item view,
            // so the item's own click listener handles it.
            holder.itemView.performClick()
            Unit
        }
        else -> Unit
    }
}
