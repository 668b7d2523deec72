/*
 * Decides whether an inbox upgrade guide may appear for one user, then builds it and shows it as a
 * bottom sheet. canShow first requires the signed-in user id to equal userId. AUTO_SWITCH and
 * GUIDE_CREATOR_SWITCH then always pass, while GUIDE_PRO_CREATOR_UPDATE also needs the current
 * inbox mode to be PRO_CREATOR_INBOX and no stored shown flag for this user. showPopup builds the
 * view through the shared createPopupView, fills its texts and listeners per guide type, shows the
 * sheet, records that it was shown, and tracks a show event tagged with a type string. The shown
 * sheet object is returned.
 */
package app.ui

import listeners.ArgumentClickListener
import listeners.ViewClickListener
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.tiktok.lite.R
import java.io.InputStream

@PopupTag(value = "pro_inbox_upgrade_guide")
class InboxUpgradeGuidePopupTask(
  private val context: Context,
  private val fragmentManager: FragmentManager,
  private val userId: String,
  private val guideType: GuideType3,
  private val animation: Pair<InputStream, String>?,
  fragment: InboxFragmentV2
) : ScenedBasePopupTask(fragment) {

  override val priority = 2
  private val KEVA_CACHE_FILE = "ProInboxUpgradeGuidePopupTask"
  /**
   * The flag key is this prefix plus userId, so a userId "42" reads and writes
   * "shown_pro_creator_upgrade_guide:42", which makes the shown flag per user within the same
   * store.
   */
  private val KEVA_ID_PREFIX = "shown_pro_creator_upgrade_guide:"
  private val noticeRepository: NoticeRepository = IIMBusinessChatService.getService().getSettingsService()
  /**
   * canShow opens the repo again by the same file name, so both paths use one store and the flag
   * written in showPopup is the one canShow reads.
   */
  private val keva: Keva = Keva.getRepo(KEVA_CACHE_FILE)
  companion object {
    const val DEFAULT_CODE = 0

    // Shared by both guide branches, which set the texts afterwards. An animation is shown only
    // when one is passed and the layout contains the fallback view; otherwise the animation view
    // is hidden and the fallback is shown.
    fun createPopupView(context: Context, animation: Pair<InputStream, String>?): View {
      return ViewUtils5.inflate(ViewUtils5.from(context), R.layout.a8x, null, true).apply root@{
        // The fallback views are used when no animation is given or its placeholder is missing
        var animationShown = false
        if (animation != null) {
          this.findViewById<AnimationView>(R.id.zyc)?.apply {
            setAnimation(animation.first, animation.second)
            if (context.isRtl) {
              track()
              // Mirrors the animation horizontally so that it faces the reading direction in
              // right-to-left layouts.
              rotationY = 180f
            }
          }
          this.findViewById<View>(R.id.zyh)?.let {
            ViewUtils.hideView(it)
            // The flag is set only when the fallback view exists. If it is absent, the branch
            // below hides the animation view even though an animation was set on it.
            animationShown = true
          }
        }
        if (!animationShown) {
          this.findViewById<View>(R.id.zyc)?.let {
            ViewUtils.hideView(it)
          }
          this.findViewById<View>(R.id.zyh)?.let {
            ViewUtils.showView(it)
          }
        }
        this.findViewById<TuxIconView>(R.id.zyf)?.apply {
          ViewUtils5.setOnClick(this, ViewClickListener(this@root, 162))
        }
      }
    }

    // Called for user actions on the popup. Each call prepares the shared tracker config before
    // sending the event, the same order used for the show events.
    fun reportPopupAction(type: String, actionType: String) {
      val params = mapOf(
        "type" to type,
        "action_type" to actionType)
      EventTrackerConfig.shared.prepare()
      EventTracker43.trackEventAll("pro_inbox_mode_guide_popup_action", params)
    }
  }

  override fun canShow(): Boolean {
    // Account initialization has to run before the instance is read on the next line.
    AccountProxy.ensureInit()
    if (AccountProxy.instance.userService().getCurUserId() != userId) return false
    return when(guideType) {
      GuideType3.AUTO_SWITCH -> true
      GuideType3.GUIDE_CREATOR_SWITCH -> true
      GuideType3.GUIDE_PRO_CREATOR_UPDATE -> {
        if (InboxModeManager.currentMode == InboxType.PRO_CREATOR_INBOX &&
          !Keva.getRepo(KEVA_CACHE_FILE).getBoolean("$KEVA_ID_PREFIX$userId", false)) {
          true
        } else false
      }
    }
  }

  override fun showPopup(rd: PopupContext): Any {
    // The pro-creator update uses fixed texts and a stored flag. The other two types share a
    // layout whose texts, type string and secondary button depend on the guide type.
    return if(guideType == GuideType3.GUIDE_PRO_CREATOR_UPDATE) {
      val context = this.context
      val view = createPopupView(context, animation).apply popupView@{
        this.findViewById<TextView>(R.id.r7v)?.text = context.getString(R.string.qin)
        this.findViewById<TextView>(R.id.r83)?.text = context.getString(R.string.qij)
        this.findViewById<TextView>(R.id.r80)?.text = context.getString(R.string.qig)
        this.findViewById<TextView>(R.id.r84)?.text = context.getString(R.string.qik)
        this.findViewById<TextView>(R.id.r81)?.text = context.getString(R.string.qih)
        this.findViewById<TextView>(R.id.r85)?.text = context.getString(R.string.qil)
        // This one line switches between two strings depending on whether creator mode is enabled.
        this.findViewById<TextView>(R.id.r82)?.text = if (IMChatListApi.api.isCreatorEnabled()) {
          context.getString(R.string.fzm)
        } else {
          context.getString(R.string.qii)
        }
        this.findViewById<TextView>(R.id.r7u)?.apply {
          text = context.getString(R.string.qim)
          // The primary button gets a throttled click, which limits fast repeated taps on the
          // listener that receives the popup view and this task.
          ViewUtils5.setThrottledClick(ArgumentClickListener(this@popupView, this@InboxUpgradeGuidePopupTask, 67), this)
        }
        this.findViewById<TuxIconView>(R.id.r7z)?.apply {
          setIconRes(R.raw.icon_folder_open_fill)
        }
      }
      SheetConfig7(false, 0).apply {
        sheet.contentView = view
        state = 1
        sheet.useAltSheetLayout = false
        sheet.cancelListener = UpgradeGuideCancelListener(this@InboxUpgradeGuidePopupTask, "creator_to_creator_pro")
        sheet.show(fragmentManager, "ProInboxUpgradeGuidePopupTask")
        // The flag is stored only after show returns, so if show throws, canShow still allows the
        // guide on the next check.
        keva.storeBoolean("$KEVA_ID_PREFIX$userId", true)

        val params = mapOf(
          "type" to "creator_to_creator_pro")
        EventTrackerConfig.shared.prepare()
        EventTracker43.trackEventAll("pro_inbox_mode_guide_popup_show", params)
      }.sheet
    } else {
      val context = this.context
      val guideType = this@InboxUpgradeGuidePopupTask.guideType
      val animation2 = animation
      // The type goes to the click listener, the cancel listener and the show event. For example,
      // GUIDE_CREATOR_SWITCH while the mode is PRO_CREATOR_INBOX gives "creator_pro_to_business",
      // and any other mode gives "creator_to_business".
      val type = if (guideType == GuideType3.AUTO_SWITCH) {
        "personal_to_business"
      } else if (InboxModeManager.currentMode == InboxType.PRO_CREATOR_INBOX) {
        "creator_pro_to_business"
      } else {
        "creator_to_business"
      }
      val view = createPopupView(context, animation2).apply popupView@{
        val title = if (guideType == GuideType3.GUIDE_CREATOR_SWITCH) {
          context.getString(R.string.qhd)
        } else {
          context.getString(R.string.qhc)
        }
        this.findViewById<TextView>(R.id.r7v)?.text = title

        this.findViewById<LoadingButton>(R.id.r7u)?.apply {
          text = if (guideType == GuideType3.GUIDE_CREATOR_SWITCH) {
            context.getString(R.string.qha)
          } else context.getString(R.string.qh_)
          ViewUtils5.setThrottledClick(UpgradeGuideClickListener(guideType, this, this@popupView, this@InboxUpgradeGuidePopupTask, type, context), this)
        }

        // The secondary button is shown and gets a click handler only for GUIDE_CREATOR_SWITCH.
        // For AUTO_SWITCH it is set to GONE with no handler.
        this.findViewById<LoadingButton>(R.id.r7w)?.apply {
          val visibility = if (guideType == GuideType3.GUIDE_CREATOR_SWITCH) {
            ViewUtils5.setOnSingleClick(this, ViewClickListener(this@popupView, 163))
            View.VISIBLE
          } else View.GONE
          ViewUtils5.setVisibility(this, visibility)
        }
      }

      SheetConfig7(false, 0).apply {
        sheet.contentView = view
        state = 1
        sheet.useAltSheetLayout = false
        sheet.cancelListener = UpgradeGuideCancelListener(this@InboxUpgradeGuidePopupTask, type)
        sheet.show(fragmentManager, "ProInboxUpgradeGuidePopupTask")
        // These types record the display through the repository instead of the key-value flag, and
        // the shown canShow does not consult it.
        noticeRepository.markShown(userId, guideType)
        val params = mapOf(
          "type" to type)
        EventTrackerConfig.shared.prepare()
        EventTracker43.trackEventAll("pro_inbox_mode_guide_popup_show", params)
      }.sheet
    }
  }
}
