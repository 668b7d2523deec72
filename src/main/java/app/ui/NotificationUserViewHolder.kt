/*
 * Renders one user row in a notification user list and handles taps on it. After a network check,
 * clicks on the avatar, text, cover or container go either to the post detail route or to profile
 * handling, depending on which view was tapped and whether diggInfo has a post. The fields
 * diggInfo, activityInfo, propInfo, extraParams and aggregationType are set from outside and read
 * only when a click or bind happens. When actionType is 22, both routing and profile reporting add
 * prop data. The bind methods build BlockStatusParams for relation buttons, and the nudge cell's
 * visibility decides the showNudge flag and profile tracking. When the host context is
 * UserListActivity, it provides click reporting and the quoted nudge info.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.notification.UserListActivity
import com.ss.android.ugc.aweme.notification.bean.DiggInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.tiktok.lite.R

class NotificationUserViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
  @JvmField
  val container: Lazy<ConstraintLayout> = lazy { view.findViewById<ConstraintLayout>(R.id.ouq) }
  @JvmField
  val avatarCell: Lazy<AvatarCellView> = lazy { view.findViewById<AvatarCellView>(R.id.otq) }
  @JvmField
  val avatarLayout: Lazy<View> = lazy { view.findViewById<View>(R.id.avatar_layout) }
  @JvmField
  val nudgeCell: Lazy<MutualTagView> = lazy { view.findViewById<MutualTagView>(R.id.mutual_tag) }
  @JvmField
  val subCell: Lazy<FollowButton> = lazy { view.findViewById<FollowButton>(R.id.follow_button) }
  @JvmField
  val iconView: Lazy<View> = lazy { view.findViewById<View>(R.id.block_icon) }
  /**
   * itemView is the view passed to the constructor, so this searches the same tree as the other
   * lookups.
   */
  @JvmField
  val nudgeButton: Lazy<View> = lazy { itemView.findViewById<View>(R.id.nudge_button) }
  @JvmField
  val relationButton: Lazy<RelationButton> = lazy { view.findViewById<RelationButton>(R.id.relation_button) }
  @JvmField
  val pageName = "notification_page"
  /**
   * Both this and its user must be non-null, or every click is ignored after the network check.
   */
  @JvmField
  var diggInfo: DiggInfo? = null
  @JvmField
  val contentTextView: Lazy<TuxTextView> = lazy { view.findViewById<TuxTextView>(R.id.oua) }
  @JvmField
  val actionView: Lazy<View> = lazy { view.findViewById<View>(R.id.action_view) }
  @JvmField
  val coverImage: Lazy<CoverImageView> = lazy { view.findViewById<CoverImageView>(R.id.video_cover) }
  /**
   * An actionType of 22 adds refer, account_type and prop_id to the detail route and prop_id to
   * the profile report. onProfileClick also mutates this object.
   */
  @JvmField
  var activityInfo: ActivityStatusParams? = null
  @JvmField
  var propInfo: EffectUseInfo? = null
  @JvmField
  var extraParams: Map<String, String>? = null
  @JvmField
  var aggregationType: NudgeScene? = null

  /**
   * These lookups run eagerly, and all four views send their clicks to onClick, which dispatches
   * by view id.
   */
  init {
    AccessibilityHelper.setup(container.value, AccessibilityRole.CELL, 0.0f)
    AccessibilityHelper.setup(getAvatarCell().avatarImageView, AccessibilityRole.AVATAR, 0.0f)
    getAvatarCell().setOnClickListener(this)
    contentTextView.value.setOnClickListener(this)
    container.value.setOnClickListener(this)
    coverImage.value.setOnClickListener(this)
  }

  override fun onClick(view: View) {
    ApplicationHolder.context()
    // A failing check counts as offline: the toast is shown and the click goes no further.
    val networkAvailable = try {
      NetworkMonitor.isNetworkAvailable()
    } catch (e: Exception) {
      false
    }
    if (!networkAvailable) {
      val toast = ToastBuilder6(itemView)
      toast.setText(R.string.lg1)
      toast.show()
      return
    }
    val digg = diggInfo ?: return
    val user = digg.user ?: return
    // Avatar or text opens the profile, and the cover opens the detail. The container opens the
    // detail when a post exists, otherwise the profile. Any other id does nothing.
    when (view.id) {
      R.id.otq, R.id.oua -> {
        onProfileClick(user)
      }
      R.id.video_cover -> {
        openDetail()
      }
      R.id.ouq -> {
        if (digg.aweme != null) {
          openDetail()
        } else {
          onProfileClick(user)
        }
      }
    }
  }

  /**
   * Returns silently when there is no post. For actionType 22, missing refer, account type or prop
   * id are sent as empty strings. The click is reported to a UserListActivity host only after the
   * route opens.
   */
  fun openDetail() {
    val digg = diggInfo ?: return
    val aweme = digg.aweme ?: return
    val transfer = SmartRouter.buildRoute(itemView.context, "aweme://aweme/detail/")
    transfer.withParam("id", aweme.aid)
    transfer.withParam("com.ss.android.ugc.aweme.intent.extra.EVENT_TYPE", "")
    transfer.withParam("duo_type", "duo_detail")
    transfer.withParam("show_add_yours_button", 1)
    val activityInfo = activityInfo
    if (activityInfo != null) {
      val actionType = activityInfo.actionType
      if (actionType != null && actionType == 22) {
        transfer.withParam("refer", activityInfo.refer ?: "")
        val propInfo = propInfo
        transfer.withParam("account_type", propInfo?.accountType ?: "")
        transfer.withParam("prop_id", propInfo?.propId ?: "")
      }
    }
    transfer.open()
    diggInfo?.user?.let {
      val context = itemView.context
      if (context is UserListActivity) {
        context.reportClick(adapterPosition, it, "click")
      }
    }
  }

  /**
   * For example, with aggregationType null and nudge info whose diggType is 3, this returns the
   * like_comment page. Any other diggType, or no nudge info, returns the like page.
   */
  fun getAggregationPageName(): String {
    return when (aggregationType) {
      NudgeScene.ACTIVITY_AGGREGATED_REPOST_LIST -> "activity_aggregation_page_repost"
      NudgeScene.ACTIVITY_AGGREGATED_FAVOURITE_LIST -> "activity_aggregation_page_fav"
      else -> {
        getNudgeInfo()?.let {
          if (it.diggType == 3) {
            "activity_aggregation_page_like_comment"
          } else {
            "activity_aggregation_page_like"
          }
        } ?: "activity_aggregation_page_like"
      }
    }
  }

  /**
   * Returns null unless the row's context is a UserListActivity.
   */
  fun getNudgeInfo(): NudgeBtnQuotedInfo? {
    val context = itemView.context
    return if (context is UserListActivity) context.buildFetchRequest() else null
  }

  fun onProfileClick(user: User) {
    // prop_id is added only when actionType is 22, otherwise the extras map is empty.
    val extras = if (activityInfo?.actionType == 22) mutableMapOf<String, String>().also { it["prop_id"] = propInfo?.propId ?: "" } else emptyMap<String, String>()
    ProfileEventReporter2.report(
      user.uid,
      user.secUid,
      pageName,
      actionType = propInfo?.accountType ?: "",
      extraParams = extras
    )
    val context = itemView.context
    if (context is UserListActivity) {
      context.reportClick(adapterPosition, user, "click")
    }
    // Relies on binding code having set the nudge cell's visibility before the click. When the
    // cell is hidden, no enter-profile event is sent.
    val activateFriendsUI = getNudgeCell().visibility == View.VISIBLE
    if (activateFriendsUI) {
      if (isNudgeEnabled()) {
        trackEnterProfile(EnterEventType.ENTER_PROFILE, user)
      } else {
        MessageExtraParser.reportEvent("enter_profile", "", "like_list", user, null)
      }
    }
    val activityInfo = activityInfo
    if (activityInfo != null) {
      // This writes to the shared activityInfo object, so later reads of this holder's field also
      // see source "profile".
      activityInfo.source = "profile"
      ContactEventBus.post(activityInfo)
    }
  }

  /**
   * These accessors force the lazy lookup on first call.
   */
  fun getAvatarCell(): AvatarCellView {
    return avatarCell.value
  }

  fun getNudgeCell(): MutualTagView {
    return nudgeCell.value
  }

  fun getSubCell(): FollowButton {
    return subCell.value
  }

  fun getRelationButton(): RelationButton {
    return relationButton.value
  }

  fun bindNudgeButton(user: User, relationButton: RelationButton, quotedInfo: NudgeBtnQuotedInfo?) {
    val nudgeService = ServiceLocator.getIMService(false).imNudgeAndStreakService
    // isLike is false only when quotedInfo exists with diggType 3. For example, diggType 3 with a
    // repost scenario gives isLike false, activityType REPOST and no nudge component.
    val isLike = quotedInfo == null || quotedInfo.diggType != 3
    val activityType = if (quotedInfo != null) {
      when (quotedInfo.nudgePageScenario) {
        NudgeScene.ACTIVITY_AGGREGATED_FAVOURITE_LIST -> ActivityActionType.FAVOURITE
        NudgeScene.ACTIVITY_AGGREGATED_REPOST_LIST -> ActivityActionType.REPOST
        else -> ActivityActionType.LIKE
      }
    } else ActivityActionType.NONE
    val parameter = BlockStatusParams(user)
    parameter.messageType = NudgeMessageType.MESSAGE_NUDGE
    // Only the mutual-follow status gets the current streak count and an enabled nudge flag.
    parameter.nudgeCounts.putAll(mapOf(FollowStatus2.FOLLOW_MUTUAL to nudgeService.getNudgeStreakCount()))
    parameter.nudgeFlags.putAll(mapOf(FollowStatus2.FOLLOW_MUTUAL to true))
    parameter.showNudge = getNudgeCell().visibility == View.VISIBLE
    parameter.request = NudgeRequest(
      ConversationKey2.RELATION_BUTTON_COMBINE,
      quotedInfo?.nudgePageScenario ?: NudgeScene.ACTIVITY_AGGREGATED_LIKE_LIST,
      isLike,
      activityType,
      quotedInfo?.awemeInfo,
      user.uid,
      if (isLike) nudgeService.getNudgeComponent(quotedInfo?.awemeInfo, activityType) else null,
    )
    // extraParams are added after the fixed fields.
    extraParams?.let(parameter.extras::putAll)
    // Binds the button passed in, which need not be this row's relationButton.
    relationButton.bindCallback(parameter.build())
  }

  fun bindRelationButton(user: User, actionType: ActivityStatusText?) {
    val relationButton = getRelationButton()
    val parameter = BlockStatusParams(user)
    // Unlike bindNudgeButton, this sets no nudge counts, flags or request.
    parameter.messageType = NudgeMessageType.MESSAGE_AFTER_NUDGE
    parameter.showNudge = getNudgeCell().visibility == View.VISIBLE
    extraParams?.let(parameter.extras::putAll)
    relationButton.bindCallback(parameter.build())
    // The tracker captures the nudge info fetched at bind time, so a click logs the values present
    // at binding. When there is no info, it passes null for the post id and scenario.
    val renderTrigger = getNudgeInfo()
    relationButton.setTracker {
      BattleEventDelegate.BattleEvent("follow_button_click")
        .put(67, renderTrigger?.awemeId)
        .put(12, "notification")
        .put(56, renderTrigger?.nudgePageScenario?.toLogPb)
        .put(44, user.uid)
        .send()
    }
  }

  companion object {
    @JvmStatic
    fun getLightInteractionService(): ILightInteractionPlatformService {
      // Looks up the service on every call, with no caching here.
      return ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
    }

    @JvmStatic
    fun trackEnterProfile(type: EnterEventType, user: User) {
      val enterFrom = EventBuilder10(0)
      enterFrom.setPage("notification_page")
      enterFrom.featureFlag = getFeatureFlag()
      enterFrom.initDefaults()
      enterFrom.enterType = type
      enterFrom.setRecType(user.matchedFriendStruct?.recType)
      enterFrom.setEnterMethod("")
      // A null uid is sent as an empty string. The rec and relation types are null when the user
      // has no matchedFriendStruct.
      enterFrom.toUserId = user.uid ?: ""
      enterFrom.setRelationType(user.matchedFriendStruct?.relationType)
      enterFrom.setUser(user)
      enterFrom.send()
    }
  }
}
