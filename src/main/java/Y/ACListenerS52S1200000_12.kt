/*
 * One click listener class covers six unrelated click actions, and the integer kind picks which
 * one runs when onClick fires. The untyped target and handler slots, plus the origin string, are
 * filled by the constructors and cast inside each branch. Each branch therefore only works if the
 * listener was built with the object types that branch casts to, or the click throws a
 * ClassCastException. Kinds 0 and 1 forward banner button data to a referral banner view. Kind 2
 * opens a searched user's profile and logs it, kind 3 opens the creator showcase and logs it, and
 * kinds 4 and 5 act on the social avatar bottom sheet.
 */
package Y

import android.view.View
import X.AccountUserServiceImpl
import X.ActionType13
import X.BaseEvent3
import X.CardType10
import X.CoinTaskDialog
import X.DialogHelper
import X.EnterProfileEvent
import X.EnterSocialAvatarFlowParam
import X.EventTracker43
import X.FollowTracker
import X.NumberParsingJvm
import X.ParamsBuilder
import X.ReferralBannerView2
import X.ServiceLocator31
import X.ShowcaseFeature
import X.SocialAvatarEventLogger
import X.SocialAvatarStatus2
import X.TextSheetBuilder
import X.UserHolder3
import com.bytedance.router.SmartRouter
import com.bytedance.touchpoint.api.model.Picture
import com.bytedance.touchpoint.api.model.Video
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.creatortools.api.ShowCaseModel
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendCell
import com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS371S0200000_12

/**
 * The meaning of origin depends on kind: it is forwarded as-is by kinds 0 and 1, parsed as a rank
 * and stored as order by kind 2, sent as the country by kind 3, and passed to the click logger by
 * kinds 4 and 5.
 */
class ACListenerS52S1200000_12 private constructor(
  val kind: Int,
  var origin: String?,
  var target: Any?,
  var handler: Any?
) : View.OnClickListener {
  // Kind 4 stores the fragment as target and the view as handler; every other kind the reverse.
  constructor(view: View, fragment: SocialAvatarBottomSheetActionFragment, s: String?, i: Int) : this(i, s, if (4 - i != 0) view else fragment, if (4 - i != 0) fragment else view)

  /**
   * Unlike the fragment constructor, this one stores both objects in the order given with no swap,
   * so callers must place them in the slots the chosen kind casts.
   */
  constructor(o: Any?, o1: Any?, s: String?, i: Int) : this(i, s, o, o1)

  /**
   * A null video yields a null link and event key, and both are still forwarded to the banner
   * view.
   */
  private fun clickVideo(view: View) {
    val video = target as Video?
    val jumpLink = video?.popupView?.button?.jumpLink
    val s = video?.popupView?.button?.taskEventKey

    (handler as ReferralBannerView2).onBannerClicked(jumpLink, origin, s)
  }

  /**
   * This works like clickVideo, but the button hangs directly off the picture rather than off a
   * popup view.
   */
  private fun clickPicture(view: View) {
    val picture = target as Picture?
    val jumpLink = picture?.button?.jumpLink
    val s = picture?.button?.taskEventKey

    (handler as ReferralBannerView2).onBannerClicked(jumpLink, origin, s)
  }

  /**
   * The profile is opened before any event is logged or reported, so navigation happens even if a
   * later step throws.
   */
  private fun clickSearchResult(view: View) {
    val holder = target as UserHolder3
    val user = holder.user
    FollowTracker.instance.profileNavigator().openProfile(
      view.context,
      user,
      "search_result",
      "",
      "find_friends_page",
      "",
      CardType10.RELATION_LABEL.type,
    )
    val `f` = ParamsBuilder().apply {
      putSanitized("button_type", "click_info")
      putAllMap(holder.extraParams)
    }
    EventTracker43.trackEventAll("search_result_click", `f`.params)
    (handler as SearchFriendCell).reportAction(holder, ActionType13.ENTER_PROFILE)
    // The map is copied so that adding order and has_label does not change the holder's own extra
    // params.
    val map = LinkedHashMap(holder.extraParams)
    map["order"] = origin
    map["has_label"] = if (holder.label != null) "1" else "0"
    // If the extra params have no enter_from entry, an empty string is used instead.
    val s = holder.extraParams["enter_from"] ?: ""
    // The rank comes from origin read as an integer, so an origin of "3" gives rank 3.
    val `sfs`: BaseEvent3 = EnterProfileEvent(
      s,
      user = user,
      enterMethod = "click_search_result",
      rank = NumberParsingJvm.parseIntOrNull(origin),
      extraMap = map,
    )
    `sfs`.post(null)
  }

  private fun clickCreatorShowcase(view: View) {
    val activity = target as CreatorToolsActivity
    // The click is reported before the route opens.
    activity.reportEvent("click_creator_showcase")
    val model = handler as ShowCaseModel
    SmartRouter.buildRoute(
      activity,
      model.clickSchema,
    ).open()
    val `f` = ParamsBuilder().apply {
      putSanitized("EVENT_ORIGIN_FEATURE", "TEMAI")
      putSanitized("page_name", "creator_tools")
      putSanitized("author_id", (ServiceLocator31.accountService() as AccountUserServiceImpl).curUserId)
      putSanitized("country", origin)
      putSanitized("click_for", "tiktok_showcase")
      // Both flags are sent as "yes" or "no" strings rather than as booleans.
      putSanitized("is_onboard_ecom", if (model.havePermission) "yes" else "no")
      putSanitized("enable_showcase", if (!ShowcaseFeature.isEnabled()) "no" else "yes")
    }
    EventTracker43.trackEventAll("tiktokec_creator_tools_module_click", `f`.params)
  }

  private fun clickEditAvatar(view: View) {
    val sid = SocialAvatarEventLogger.instance
    sid.logClick(origin, "edit_avatar")
    val fragment = target as SocialAvatarBottomSheetActionFragment
    // The avatar page is opened with the context of the view stored as handler.
    fragment.socialAvatarService.value.launchAvatarPage(
      EnterSocialAvatarFlowParam(
        (handler as View).context,
        "click_edit_profile",
        "personal_homepage",
        null,
        null,
        0,
        false,
        false,
        null,
        false,
        null,
        4088,
      ),
      SocialAvatarStatus2.SUCCESSFUL,
      null,
    )
    // The fragment's edit callback is optional and is skipped when either the callbacks object or
    // the callback itself is null.
    fragment.actionCallbacks?.onEditAvatar?.invoke()
  }

  private fun clickRecreateAvatar(view: View) {
    val sid = SocialAvatarEventLogger.instance
    // Two events are logged here, the click and then the dialog's "show", and both are sent before
    // the dialog is built.
    sid.logClick(origin, "re_create_avatar")
    val sid2 = SocialAvatarEventLogger.instance
    sid2.logRecreateDialog("show", null, null)
    val r = TextSheetBuilder((target as View).context)
    r.setTitle(R.string.dol)
    r.setMessage(R.string.doj)
    // The buttons' action receives the same view and fragment that this listener holds.
    DialogHelper.addButtons(r, AwS371S0200000_12(target as View, handler as SocialAvatarBottomSheetActionFragment, 173))
    CoinTaskDialog(r).show()
  }

  /**
   * A kind outside 0 to 5 makes the click do nothing.
   */
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        clickVideo(view)
      }
      1 -> {
        clickPicture(view)
      }
      2 -> {
        clickSearchResult(view)
      }
      3 -> {
        clickCreatorShowcase(view)
      }
      4 -> {
        clickEditAvatar(view)
      }
      5 -> {
        clickRecreateAvatar(view)
      }
    }
  }
}
