package app.ui

import android.text.Spannable
import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.FeedBubbleMetaData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AFwS236S0000000_12

class FeedBubbleManager : ConfigHolder123 {

  override fun markInitialized() {
    initialized = true
  }

  override fun showFollowBubble(target: View) {
    showFeedBubble(target, TouchPointType.FOLLOW_EDUCATION_BUBBLE)
  }

  override fun showInboxBubble(target: View): Boolean {
    return showFeedBubble(target, TouchPointType.INBOX_EDUCATION_BUBBLE)
  }

  companion object {
    val instance = FeedBubbleManager()
    val guideTexts = mapOf(
      MallScene.FOLLOWING.key to "live_incentive_task_following_guide",
      MallScene.INBOX.key to "live_incentive_task_inbox_guide"
    )
    var lastShowTime: Long = 0
    var initialized = false

    init {
      BubbleHandlerRegistry.handlers.add(FeedBubbleHandler())
    }

    fun requestCoinTask(source: String) {
      val activity = ActivityProvider2.currentActivity()
      if (activity != null) {
        val hostActivity = ActivityResolver2.resolveHost(activity)
        val scope = hostActivity?.let { MainActivityScopes.scopeOf(it) }
        val tabAbility = scope?.let { HomeTabFinder.find(it) }
        if (tabAbility != null) {
          tabAbility.resetTabTracker()
          tabAbility.setTabTracker(InstructionBubbleTabTracker)
        }
      }
      val service = CoinIncentiveServiceHelper.getCoinIncentiveService()
      if (service != null) {
        service.runTaskWithCallback(LoadType4.REQUEST, source, BubbleDisplayChecker())
      }
    }

    fun queryTabState(activity: HostActivity, source: String): Boolean {
      val hostActivity = ActivityResolver2.resolveHost(activity)
      val scope = hostActivity?.let { MainActivityScopes.scopeOf(it) }
      val tabAbility = scope?.let { HomeTabFinder.find(it) }
      val result = if (hostActivity != null && scope != null && tabAbility != null) {
        tabAbility.isTabActive(source)
      } else null
      return result.isTrue()
    }

    fun showFeedBubble(target: View, type: TouchPointType): Boolean {
      Logger26.info("RevenueStrategyAppInit", "try show feed bubble $type")
      MonitorHolder3.instance.flush()
      val strategy = TouchPointRegistry.find(type.type) ?: return false
      val (textKey, scene) = when (type) {
        TouchPointType.FOLLOW_EDUCATION_BUBBLE -> "live_incentive_task_following_guide" to MallScene.FOLLOWING
        TouchPointType.INBOX_EDUCATION_BUBBLE -> "live_incentive_task_inbox_guide" to MallScene.INBOX
        else -> return false
      }
      val info = BubbleInfoFactory.create(textKey, scene).also {
        it.durationMs = 5000L
        it.operationType = OperationType4.SWITCH_TAB
      }
      val metadata = strategy.metadata as FeedBubbleMetaData
      val content: Spannable = TextFormatter4.format(metadata.title, metadata.title?.defaultPattern)
      val builder = TouchPointDialogBuilder(target.context)
      builder.params.anchorView = target
      val view = NameLabelView(target.context)
      view.findViewById<TextView>(R.id.nnx)?.text = content
      val icon = (strategy.metadata as FeedBubbleMetaData).icon
      val avatarView = view.findViewById<AvatarView6>(R.id.jxy)
      if (avatarView != null && icon != null) {
        ImageBinder3(icon).loadImage(avatarView)
      }
      builder.params.contentView = view
      PopupTrackingUtils.setDismissTracking(builder, textKey, deferDismiss = false, listener = NoOpClickListener64)
      PopupTrackingUtils.setShowTracking(builder, textKey, scene, AFwS211S0000000_30.`get$arr$`(502))
      PopupTrackingUtils.setClickTracking(builder, textKey, scene, AFwS236S0000000_12.`get$arr$`(539))
      if (scene == MallScene.FOLLOWING) {
        val offsetY = DimensionUtils2.toPx(DpConverter2.toDp(-20))
        builder.params.offsetY = offsetY
        // Arrow offset follows the top tab indicator while it is below the halfway point
        var arrowX = 0
        val ctx = ActivityProvider2.currentActivity()
        val host = ctx?.let { ActivityResolver2.resolveHost(it) }
        val topAbility = host?.let { MainActivityScopes.scopeOf(it) }?.let { TopTabFinder.find(it) }
        val tabPosition = topAbility?.getIndicatorState()
        if (tabPosition != null) {
          val pos = (tabPosition.first as Number).toFloat()
          val total = (tabPosition.second as Number).toInt()
          if (!(pos >= 0.5f)) {
            arrowX = (pos * total / 2).toInt()
          }
        }
        builder.params.arrowOffset = arrowX
      }
      val bgColor = (strategy.metadata as FeedBubbleMetaData).background
      val lightColor = bgColor?.light?.let { ColorParser4.parseColor(it) }
      val darkColor = (strategy.metadata as FeedBubbleMetaData).background?.dark?.let { ColorParser4.parseColor(it) }
      if (ThemeUtils.isDarkMode(target.context) && darkColor != null) {
        builder.setBackground(darkColor)
      } else if (!ThemeUtils.isDarkMode(target.context) && lightColor != null) {
        builder.setBackground(lightColor)
      }
      val request = info.toRequest(builder.build())
      val callback = BubbleTrackCallback(strategy, scene)
      return LiveTracker2.tracker.track(request, callback) == TouchPointShown
    }
  }
}
