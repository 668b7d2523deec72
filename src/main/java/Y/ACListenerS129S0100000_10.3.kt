/*
 * Routes many unrelated click actions through one View.OnClickListener class. The constructor's
 * caseIndex picks which companion handler onClick runs, and target carries the object that handler
 * works on. Each handler casts target to the one type it expects, so a listener must be built with
 * a target that matches its index, or the click throws at the cast. Because target is a var, it
 * can be replaced after construction, and the next click then acts on the new object. The handlers
 * hide a banner, open an action sheet, show a customization screen, reset playback speed, clear a
 * search field, record profile clicks, forward clicks, scroll a list and refresh a delegate.
 */
package Y

import android.view.View
import app.ui.ActionItem
import app.ui.ActionSheetBuilder
import app.ui.AdEventReporter
import app.ui.AiMojiIntroConfig
import app.ui.BindingHolderAd
import app.ui.ChatPerfLoggerHolder
import app.ui.ClickDelegateHolder
import app.ui.ListUtils
import app.ui.PlaybackSpeedManager
import app.ui.ProfileClickTracker
import app.ui.ServiceLocator
import app.ui.SocialAvatarCreationStatus
import app.ui.SocialAvatarStatus
import app.ui.SocialAvatarViewHolder
import app.ui.StickerFooterViewHolder
import app.ui.TuxDialogHelper
import app.ui.UserSession
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator
import com.ss.android.ugc.aweme.ui.preview.ChatCustomizeMessageList
import com.ss.android.ugc.feed.platform.panel.speed.TabletPlaybackSpeedComponent
import com.ss.android.ugc.tiktok.addyours.ui.assem.AddYoursInviteFriendsAssem
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * caseIndex is fixed for the life of the listener. target is typed Any?, so a null or wrongly
 * typed target passes construction and only fails with an exception inside the handler when a
 * click arrives.
 */
open class ACListenerS129S0100000_10(public val caseIndex: Int, public var target: Any?) :
  View.OnClickListener {

  /**
   * Each handler takes its owner as an explicit argument and reads owner.target at click time
   * instead of capturing it, so a reassigned target is used on the next click.
   */
  companion object {
    /**
     * Hides the banner through the holder's listener first, then tracks the dismiss event with
     * both boolean flags set to false.
     */
    @JvmStatic
    fun onClick90(owner: ACListenerS129S0100000_10, view: View) {
      (owner.target as SocialAvatarViewHolder).listener.hide()
      (owner.target as SocialAvatarViewHolder).listener.trackEvent("favourite_tab_banner_dismiss", false, false)
    }

    /**
     * Builds and shows an action sheet with three entries in a fixed order: pen, regenerate,
     * report. If there is no host activity or fragment manager, nothing is shown and the click has
     * no effect.
     */
    @JvmStatic
    fun onClick91(owner: ACListenerS129S0100000_10, view: View) {
      val holder = owner.target as StickerFooterViewHolder
      // The activity is found from the footer's root view context. A null result skips the whole
      // sheet without an error.
      TuxDialogHelper.findHostActivity(holder.rootView.context)?.let { activity ->
        activity.supportFragmentManager?.let { fm ->
          val penItem = ActionItem().apply {
            setIcon(R.raw.icon_pen)
            setOnClick(AwS563S0100000_1(holder, 102))
            setTitle(R.string.dng)
          }
          // The list must be mutable because the regenerate and report items are appended to it
          // below.
          val list: MutableList<ActionItem> = ListUtils.mutableListOf(arrayOf(penItem))
          val regenerateItem = ActionItem()
          val curUserId = (ServiceLocator.userService.get() as UserSession).getCurUserId() ?: ""
          val service = pluggableSpiForReal(ISocialAvatarCreationStatusService::class.java)
          // status is null when the service, its flow or the flow's value is null. Null matches
          // none of the four busy states, so regenerate stays enabled in that case. For example,
          // UPLOADING disables the item, while null or any other status gives it a click action.
          val status = (service?.getStatusFlow(curUserId)?.value as SocialAvatarCreationStatus?)?.status
          // Regenerating is only offered while no avatar job is running
          if (status != SocialAvatarStatus.UPLOADING && status != SocialAvatarStatus.IN_QUEUE &&
              status != SocialAvatarStatus.REGENERATING && status != SocialAvatarStatus.GENERATING) {
            regenerateItem.setOnClick(AwS572S0100000_10(holder, 263))
          } else {
            // A disabled item still gets the icon and title set below and is still added to the
            // list, so it appears in the sheet but has no click action.
            regenerateItem.enabled = false
          }
          regenerateItem.setIcon(R.raw.icon_arrow_clockwise)
          regenerateItem.setTitle(R.string.doi)
          list.add(regenerateItem)
          val reportItem = ActionItem().apply {
            setIcon(R.raw.icon_flag)
            setTitle(R.string.r6a)
            // style is set to 1 only on the report entry, so it is the only item styled
            // differently from the other two.
            style = 1
            setOnClick(AwS572S0100000_10(holder, 264))
          }
          list.add(reportItem)
          val builder = ActionSheetBuilder()
          builder.setActions(list)
          builder.params.sheetConfig = AiMojiIntroConfig.defaultConfig
          // The sheet is shown with the tag "ai_moji_intro_sheet" on the activity's fragment
          // manager, and that tag can be used to look it up later.
          builder.build().show(fm, "ai_moji_intro_sheet")
        }
      }
    }

    /**
     * Writing true to the view model's visibility value is the only step here. Whatever observes
     * visibilityLiveData does the actual showing.
     */
    @JvmStatic
    fun onClick92(owner: ACListenerS129S0100000_10, view: View) {
      (owner.target as ChatCustomizeMessageList).customizeScreenViewModel.visibilityLiveData.setValue(true)
    }

    /**
     * Dismisses any visible speed tip, resets the presenter to the speed stored for the current
     * item, shows the tip again with a new action, and then logs an event. A null presenter or tip
     * helper skips only its own step, and the event is logged in every case.
     */
    @JvmStatic
    fun onClick93(owner: ACListenerS129S0100000_10, view: View) {
      (owner.target as TabletPlaybackSpeedComponent).speedTipHelper?.dismiss()
      val component = owner.target as TabletPlaybackSpeedComponent
      component.speedPresenter?.apply {
        // The speed comes from PlaybackSpeedManager for the current item, not from the presenter's
        // own state, so currentSpeed and the highlight both match the stored value.
        val newSpeed = PlaybackSpeedManager.getSpeedFor(component.getCurrentAweme())
        currentSpeed = newSpeed
        highlightSpeed(newSpeed)
      }
      (owner.target as TabletPlaybackSpeedComponent).speedTipHelper?.let {
        // The new action is built around the same helper instance it is shown on, and false is
        // passed as the second argument.
        it.showWithAction(AwS537S0100000_10(it, 1915), false)
      }
      AdEventReporter.logEvent((owner.target as TabletPlaybackSpeedComponent).getCurrentAweme(),
          "homepage_hot", "on_screen_button")
    }

    /**
     * Clears the search bar by setting its text to an empty string.
     */
    @JvmStatic
    fun onClick94(owner: ACListenerS129S0100000_10, view: View) {
      (owner.target as AddYoursInviteFriendsAssem).getSearchBar().getEditTextView().setText("")
    }

    /**
     * Reports a profile click with only the user's uid. Both extra arguments are null.
     */
    @JvmStatic
    fun onClick95(owner: ACListenerS129S0100000_10, view: View) {
      ProfileClickTracker.trackClick((owner.target as IMUser).uid, null, null)
    }

    /**
     * Has the same body as onClick95, so both indices record the same profile click for the
     * target's uid.
     */
    @JvmStatic
    fun onClick96(owner: ACListenerS129S0100000_10, view: View) {
      ProfileClickTracker.trackClick((owner.target as IMUser).uid, null, null)
    }

    /**
     * Ends the performance-logger session before forwarding the click. The session is therefore
     * closed even if the delegate then throws. When the logger is null, only the forwarding
     * happens.
     */
    @JvmStatic
    fun onClick97(owner: ACListenerS129S0100000_10, view: View) {
      ChatPerfLoggerHolder.logger?.endSession()
      (owner.target as ClickDelegateHolder).delegateListener.onClick(view)
    }

    /**
     * Runs the scroll action first, then marks hasScrolled, then updates the unread indicator with
     * true and the current unread count, which is read after the scroll has run.
     */
    @JvmStatic
    fun onClick98(owner: ACListenerS129S0100000_10, view: View) {
      (owner.target as ScrollToBottomIndicator).scrollAction.invoke()
      (owner.target as ScrollToBottomIndicator).hasScrolled = true
      (owner.target as ScrollToBottomIndicator).updateUnreadIndicator(true,
          (owner.target as ScrollToBottomIndicator).unreadMessageCount)
    }

    /**
     * Only refreshes the click-delegate holder of the bound ad. The clicked view is not used.
     */
    @JvmStatic
    fun onClick99(owner: ACListenerS129S0100000_10, view: View) {
      (owner.target as BindingHolderAd).clickDelegateHolder.refresh()
    }
  }

  /**
   * The method is final, so subclasses of this open class cannot change the dispatch.
   */
  final override fun onClick(view: View) {
    // caseIndex picks exactly one handler and passes this listener as owner. For example, 93 runs
    // onClick93. Any value outside 0..157 falls into the empty else branch, so the click is
    // ignored without an error.
    when (caseIndex) {
      0 -> onClick0(this, view)
      1 -> onClick1(this, view)
      2 -> onClick2(this, view)
      3 -> onClick3(this, view)
      4 -> onClick4(this, view)
      5 -> onClick5(this, view)
      6 -> onClick6(this, view)
      7 -> onClick7(this, view)
      8 -> onClick8(this, view)
      9 -> onClick9(this, view)
      10 -> onClick10(this, view)
      11 -> onClick11(this, view)
      12 -> onClick12(this, view)
      13 -> onClick13(this, view)
      14 -> onClick14(this, view)
      15 -> onClick15(this, view)
      16 -> onClick16(this, view)
      17 -> onClick17(this, view)
      18 -> onClick18(this, view)
      19 -> onClick19(this, view)
      20 -> onClick20(this, view)
      21 -> onClick21(this, view)
      22 -> onClick22(this, view)
      23 -> onClick23(this, view)
      24 -> onClick24(this, view)
      25 -> onClick25(this, view)
      26 -> onClick26(this, view)
      27 -> onClick27(this, view)
      28 -> onClick28(this, view)
      29 -> onClick29(this, view)
      30 -> onClick30(this, view)
      31 -> onClick31(this, view)
      32 -> onClick32(this, view)
      33 -> onClick33(this, view)
      34 -> onClick34(this, view)
      35 -> onClick35(this, view)
      36 -> onClick36(this, view)
      37 -> onClick37(this, view)
      38 -> onClick38(this, view)
      39 -> onClick39(this, view)
      40 -> onClick40(this, view)
      41 -> onClick41(this, view)
      42 -> onClick42(this, view)
      43 -> onClick43(this, view)
      44 -> onClick44(this, view)
      45 -> onClick45(this, view)
      46 -> onClick46(this, view)
      47 -> onClick47(this, view)
      48 -> onClick48(this, view)
      49 -> onClick49(this, view)
      50 -> onClick50(this, view)
      51 -> onClick51(this, view)
      52 -> onClick52(this, view)
      53 -> onClick53(this, view)
      54 -> onClick54(this, view)
      55 -> onClick55(this, view)
      56 -> onClick56(this, view)
      57 -> onClick57(this, view)
      58 -> onClick58(this, view)
      59 -> onClick59(this, view)
      60 -> onClick60(this, view)
      61 -> onClick61(this, view)
      62 -> onClick62(this, view)
      63 -> onClick63(this, view)
      64 -> onClick64(this, view)
      65 -> onClick65(this, view)
      66 -> onClick66(this, view)
      67 -> onClick67(this, view)
      68 -> onClick68(this, view)
      69 -> onClick69(this, view)
      70 -> onClick70(this, view)
      71 -> onClick71(this, view)
      72 -> onClick72(this, view)
      73 -> onClick73(this, view)
      74 -> onClick74(this, view)
      75 -> onClick75(this, view)
      76 -> onClick76(this, view)
      77 -> onClick77(this, view)
      78 -> onClick78(this, view)
      79 -> onClick79(this, view)
      80 -> onClick80(this, view)
      81 -> onClick81(this, view)
      82 -> onClick82(this, view)
      83 -> onClick83(this, view)
      84 -> onClick84(this, view)
      85 -> onClick85(this, view)
      86 -> onClick86(this, view)
      87 -> onClick87(this, view)
      88 -> onClick88(this, view)
      89 -> onClick89(this, view)
      90 -> onClick90(this, view)
      91 -> onClick91(this, view)
      92 -> onClick92(this, view)
      93 -> onClick93(this, view)
      94 -> onClick94(this, view)
      95 -> onClick95(this, view)
      96 -> onClick96(this, view)
      97 -> onClick97(this, view)
      98 -> onClick98(this, view)
      99 -> onClick99(this, view)
      100 -> onClick100(this, view)
      101 -> onClick101(this, view)
      102 -> onClick102(this, view)
      103 -> onClick103(this, view)
      104 -> onClick104(this, view)
      105 -> onClick105(this, view)
      106 -> onClick106(this, view)
      107 -> onClick107(this, view)
      108 -> onClick108(this, view)
      109 -> onClick109(this, view)
      110 -> onClick110(this, view)
      111 -> onClick111(this, view)
      112 -> onClick112(this, view)
      113 -> onClick113(this, view)
      114 -> onClick114(this, view)
      115 -> onClick115(this, view)
      116 -> onClick116(this, view)
      117 -> onClick117(this, view)
      118 -> onClick118(this, view)
      119 -> onClick119(this, view)
      120 -> onClick120(this, view)
      121 -> onClick121(this, view)
      122 -> onClick122(this, view)
      123 -> onClick123(this, view)
      124 -> onClick124(this, view)
      125 -> onClick125(this, view)
      126 -> onClick126(this, view)
      127 -> onClick127(this, view)
      128 -> onClick128(this, view)
      129 -> onClick129(this, view)
      130 -> onClick130(this, view)
      131 -> onClick131(this, view)
      132 -> onClick132(this, view)
      133 -> onClick133(this, view)
      134 -> onClick134(this, view)
      135 -> onClick135(this, view)
      136 -> onClick136(this, view)
      137 -> onClick137(this, view)
      138 -> onClick138(this, view)
      139 -> onClick139(this, view)
      140 -> onClick140(this, view)
      141 -> onClick141(this, view)
      142 -> onClick142(this, view)
      143 -> onClick143(this, view)
      144 -> onClick144(this, view)
      145 -> onClick145(this, view)
      146 -> onClick146(this, view)
      147 -> onClick147(this, view)
      148 -> onClick148(this, view)
      149 -> onClick149(this, view)
      150 -> onClick150(this, view)
      151 -> onClick151(this, view)
      152 -> onClick152(this, view)
      153 -> onClick153(this, view)
      154 -> onClick154(this, view)
      155 -> onClick155(this, view)
      156 -> onClick156(this, view)
      157 -> onClick157(this, view)
      else -> {
      }
    }
  }
}
