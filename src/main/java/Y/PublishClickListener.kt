/*
 * Turns one View.OnClickListener class into many click handlers by switching on kind, and each
 * handler reads the three captured values as different types. Most handlers follow one pattern:
 * change an edit model or component state, invoke a captured callback, then dismiss the sheet,
 * fragment or popup that held the button. The captured values are cast without checks at click
 * time, so whoever creates the listener must pair each kind with values of the matching types, or
 * onClick throws. Nothing in this class resets the captured vars, so they stay set between clicks.
 */
package Y

import X.ActivityUtils
import X.AnchorItemData
import X.AnchorItemViewHolder
import X.AnchorNavigator
import X.DraftPrivacyOptionsLayout
import X.EventTracker43
import X.HostActivity
import X.Popup2
import X.PrivacyDraftPanelView
import X.PrivacyOptionsLayout
import X.PublishDraftPanelView
import X.SaveOptionsSheetView
import X.SheetBuilder
import X.SheetHelper
import X.SuccessSheetState
import X.ToastBuilder6
import X.ToastBuilder7
import X.ValueBox
import X.WheelPickerView2

import android.view.View

import com.bytedance.tux.picker.TuxWheelPickerFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.CommonSettingItemStatus
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent
import com.ss.android.ugc.tiktok.lite.R

import gbk.ComplianceConfig

// One listener class for several click handlers; kind selects the handler and the
// meaning of the captured values.
class PublishClickListener(
    var capturedFirst: Any?,
    var capturedSecond: Any?,
    var capturedThird: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * A kind outside 0 to 13 matches no branch, so that click does nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The wheel's current time reaches the builder's callback only if one is set, but
                // the fragment is dismissed either way.
                val action = (capturedFirst as SheetBuilder).onTimeSelected
                action?.invoke((capturedSecond as WheelPickerView2).getCurrentTime())
                TuxSheet._pnsPageId
                SheetHelper.dismissFragment(capturedThird as TuxWheelPickerFragment, SuccessSheetState.DEFAULT)
            }
            1 -> {
                val itemStatus = capturedFirst as CommonSettingItemStatus
                val editModel = capturedSecond as VideoPublishEditModel
                val checked = itemStatus._checked
                // Flips the checked state, and a null value counts as unchecked, so the first
                // click from null turns it on.
                checked.value = checked.value != true
                // The value is read after the flip: checked maps to comment setting 0 and
                // unchecked to 3, so switching on stores 0.
                editModel.commentSetting = if (itemStatus._checked.value == true) 0 else 3
                ComplianceConfig.saveCommentSetting(editModel.commentSetting)
                // The setting is already saved before this null check, so a missing event map
                // skips only the tracking, not the change.
                val map = capturedThird as HashMap<String, String>?
                if (map == null) return
                // Writes into the captured map itself, so later clicks that reuse this listener
                // send the same map with the latest to_status.
                map["to_status"] = if (itemStatus._checked.value == true) "on" else "off"
                EventTracker43.trackEventAll("disable_comment", capturedThird as HashMap<String, String>)
            }
            // Dismisses the popup in the box if there is one, then clears the toolbar's reference
            // before the callback runs, so the callback sees no current popup.
            2 -> {
                ((capturedFirst as ValueBox<*>).element as Popup2?)?.dismiss()
                (capturedSecond as StoryEditToolbarComponent).currentPopup = null
                (capturedThird as Function0<*>).invoke()
            }
            // Turns off the options view's back state, runs the callback, then closes the sheet.
            3 -> {
                (capturedFirst as SaveOptionsSheetView).setBack(false)
                (capturedSecond as Function0<*>).invoke()
                (capturedThird as TuxSheet).dismiss()
            }
            // Same steps as kind 3.
            4 -> {
                (capturedFirst as SaveOptionsSheetView).setBack(false)
                (capturedSecond as Function0<*>).invoke()
                (capturedThird as TuxSheet).dismiss()
            }
            // Unlike kinds 3 and 4, this branch does not dismiss the sheet; the captured function
            // receives the sheet and the view and decides what to do with them.
            5 -> {
                val optionsView = capturedFirst as SaveOptionsSheetView
                optionsView.setBack(false)
                (capturedSecond as (TuxSheet, SaveOptionsSheetView) -> Unit)(capturedThird as TuxSheet, optionsView)
            }
            // Clears subscribe-only and sets isPrivate to 0 before the callback, so the callback
            // reads the updated model; kind 9 does the same for a PrivacyOptionsLayout.
            6 -> {
                val editModel = capturedFirst as VideoPublishEditModel
                editModel.creativeModel.privacySettingModel.isSubscribeOnly = false
                editModel.isPrivate = 0
                (capturedSecond as Function0<*>).invoke()
                TuxSheet._pnsPageId
                SheetHelper.dismissSheet(capturedThird as DraftPrivacyOptionsLayout, SuccessSheetState.DEFAULT)
            }
            // Same as kind 6 but with isPrivate set to 2; kind 10 is the matching branch for a
            // PrivacyOptionsLayout.
            7 -> {
                val editModel = capturedFirst as VideoPublishEditModel
                editModel.creativeModel.privacySettingModel.isSubscribeOnly = false
                editModel.isPrivate = 2
                (capturedSecond as Function0<*>).invoke()
                TuxSheet._pnsPageId
                SheetHelper.dismissSheet(capturedThird as DraftPrivacyOptionsLayout, SuccessSheetState.DEFAULT)
            }
            // The panel applies its own draft choice to the edit model before the callback runs
            // and the panel's sheet is dismissed; kind 11 does the same for a
            // PublishDraftPanelView.
            8 -> {
                val panelView = capturedFirst as PrivacyDraftPanelView
                panelView.setPostPrivacyFromDraftPanelChoice(capturedSecond as VideoPublishEditModel)
                (capturedThird as Function0<*>).invoke()
                TuxSheet._pnsPageId
                SheetHelper.dismissSheet(panelView, SuccessSheetState.DEFAULT)
            }
            9 -> {
                val editModel = capturedFirst as VideoPublishEditModel
                editModel.creativeModel.privacySettingModel.isSubscribeOnly = false
                editModel.isPrivate = 0
                (capturedSecond as Function0<*>).invoke()
                TuxSheet._pnsPageId
                SheetHelper.dismissSheet(capturedThird as PrivacyOptionsLayout, SuccessSheetState.DEFAULT)
            }
            10 -> {
                val editModel = capturedFirst as VideoPublishEditModel
                editModel.creativeModel.privacySettingModel.isSubscribeOnly = false
                editModel.isPrivate = 2
                (capturedSecond as Function0<*>).invoke()
                TuxSheet._pnsPageId
                SheetHelper.dismissSheet(capturedThird as PrivacyOptionsLayout, SuccessSheetState.DEFAULT)
            }
            11 -> {
                val panelView = capturedFirst as PublishDraftPanelView
                panelView.setPostPrivacyFromDraftPanelChoice(capturedSecond as VideoPublishEditModel)
                (capturedThird as Function0<*>).invoke()
                TuxSheet._pnsPageId
                SheetHelper.dismissSheet(panelView, SuccessSheetState.DEFAULT)
            }
            // The delete action receives the row's item view only when the action is set, and the
            // captured callback runs in both cases.
            12 -> {
                (capturedFirst as AnchorItemData).deleteAction?.invoke((capturedSecond as AnchorItemViewHolder).itemView)
                (capturedThird as Function0<*>).invoke()
            }
            13 -> {
                val itemData = capturedFirst as AnchorItemData
                val onSelectedListener = itemData.onClickAction
                // A click action that is set and returns true takes the whole click, so neither
                // navigation nor a toast follows.
                if (onSelectedListener != null && onSelectedListener.invoke()) {
                    return
                }
                // Items with business type 109 navigate from the hosting activity instead of
                // showing a toast; the cast fails if the item view's activity is not a
                // HostActivity.
                if (itemData.anchorData.businessType == 109) {
                    val activity = ActivityUtils.findActivity((capturedSecond as AnchorItemViewHolder).itemView.context) as HostActivity
                    AnchorNavigator.navigate(activity)
                    return
                }

                val iAVService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
                // Both toast builders show the same text on the view in capturedThird and dismiss
                // on their own; the second builder is used only when the service exists and
                // enableToastCenter returns true.
                if (iAVService == null || !iAVService.enableToastCenter()) {

                    val mToastBuilder = ToastBuilder6(capturedThird as View)
                    mToastBuilder.setText(R.string.q8g)
                    mToastBuilder.setAutoDismiss(true)
                    mToastBuilder.show()
                } else {
                    val mToastBuilder7 = ToastBuilder7(capturedThird as View)
                    mToastBuilder7.setText(R.string.q8g)
                    mToastBuilder7.setAutoDismiss(true)
                    mToastBuilder7.show()
                }
            }
        }
    }
}
