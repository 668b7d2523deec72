/*
 * Base for actions on an inbox chat list item. At construction it reads the conversation and user
 * out of the list data wrapper and fixes the analytics source. It also registers itself for
 * configuration changes so that an open coin task dialog is dismissed. Subclasses supply the
 * title, icon, style and the action itself. Reports go through logEvent and errors through
 * handleConversationError.
 */
package app.ui

import android.app.Activity
import android.content.res.Configuration
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils

/**
 * inbox 会话列表上的一个动作（长按菜单等）。
 *
 * 每个子类提供标题、图标、样式（[getTitleRes] / [getIconRes] / [getStyle]）以及动作本身（[refresh]）。
 *
 * ## [isHidden]
 * 为 true 的动作不会出现在长按菜单中。
 */

abstract class ChatListItem2(
  val activity: Activity,
  val dataWrapper: ChatListDataWrapper<*>,
  val pageContext: ChatPageContext,
) : ConfigChangeListener3 {

  /**
   * 标题字符串资源 ID。
   */
  abstract fun getTitleRes(): Int

  /**
   * 菜单 icon 资源 ID（与 [getTitleRes] 配对）。
   */
  abstract fun getIconRes(): Int

  /**
   * 菜单项样式，0 表示默认。
   */
  open fun getStyle(): Int = 0

  /**
   * 触发该 action 时调用。
   */
  abstract fun refresh()

  /**
   * This is null when the payload is not a Conversation3; the session is then looked up without an
   * id and single_undo reports are dropped.
   */
  val conversation: Conversation3? = dataWrapper.payload as? Conversation3
  /**
   * Only single and temp chats yield a user, read from the USER or CONTEXT decoration
   * respectively; other types or a non-IMUser value give null.
   */
  val user: IMUser? = when (dataWrapper.type) {
    ChatListDataTypes.SINGLE -> dataWrapper.decorations[ChatListDataTypes.USER]?.value as? IMUser
    ChatListDataTypes.TEMP -> dataWrapper.decorations[ChatListDataTypes.CONTEXT]?.value as? IMUser
    else -> null
  }

  val session = ImSettingsHelper.sessionFor(conversation?.conversationId ?: "")

  /**
   * Registers this action with its negated hashCode as the key; source, declared below, is not yet
   * set when this runs.
   */
  init {
    ConfigurationObserverRegistry.addObserverForHash(-hashCode(), this)
  }

  /**
   * 埋点中的来源页面：
   *
   * - 消息请求列表按 spam / filtered / non_filtered 区分。
   * - [ConversationPageKey] → [ConversationPageKey.pageKeySource]，为空时取 `notification_page`。
   * - 其他 → `notification_page`。
   */
  val source: String = if (dataWrapper.type == ChatListDataTypes.SINGLE) {
    // The spam category check comes before isRisky: a risky conversation on a spam-category page
    // still gives message_request_spam, and on any other page it gives filtered_message_request.
    when {
      (pageContext as? MessageRequestPageContext)?.category == MessageRequestCategory.MESSAGE_REQUEST_SPAM ->
        "message_request_spam"
      conversation?.isRisky == true -> "filtered_message_request"
      else -> "non_filtered_message_request"
    }
  } else {
    when (pageContext) {
      is ConversationPageKey -> pageContext.pageKeySource ?: "notification_page"
      else -> "notification_page"
    }
  }

  /**
   * 配置变更（旋转/语言切换）时由 [onConfigurationChanged] 取消并置 null。
   */
  var dialog: CoinTaskDialog? = null

  /**
   * This is final, so subclasses cannot skip dismissing the dialog; clearing the field means a
   * later change finds nothing to dismiss.
   */
  final override fun onConfigurationChanged(activity: Activity?, newConfig: Configuration?) {
    dialog?.safeDismiss(null)
    dialog = null
  }

  open fun isHidden(): Boolean = false

  /**
   * 处理会话错误：[ConvErrorCode.CONV_NOT_FOUND] / [ConvErrorCode.CONV_DISSOLVED]
   * 表示会话已不存在，此时在主线程关闭当前页面。其他错误统一交给 [IIMErrorUtils] 展示。
   */
  fun handleConversationError(error: ApiError?) {
    // A null error skips this branch and is still passed on to the error utils.
    if (error != null && (error.code == ConvErrorCode.CONV_NOT_FOUND.value
        || error.code == ConvErrorCode.CONV_DISSOLVED.value)
    ) {
      // The finish is posted with zero delay, so it runs after this call returns.
      IMMainThreadExecutor.postDelayed(0L) { activity.finish() }
      return
    }
    IIMErrorUtils.instance()?.handleError(activity, error)
  }

  /**
   * 上报该 action 的埋点。
   * [content] 为 "single_undo" 时按会话上报（需要 [conversation]），否则按列表数据上报。
   */
  fun logEvent(
    event: String,
    content: String = "single",
    label: String = "click",
  ) {
    if (content != "single_undo") {
      AnalyticsTracker4.dispatchListAction(
        this.dataWrapper, this.pageContext, source, content, event, label,
      )
    } else {
      // Without a conversation the single_undo report is silently skipped.
      val chat = conversation ?: return
      AnalyticsTracker4.reportChatListItem(
        source, content, this.pageContext,
        chat, event, label, true,
      )
    }
  }

  companion object {
    /**
     * 当前 inbox 展示形态。
     */
    @JvmStatic
    val inboxType: InboxType get() = InboxSettings.instance.inboxType

    /**
     * 是否为未解散的群聊。
     */
    @JvmStatic
    fun isActiveGroupChat(c: Conversation3?): Boolean =
      c != null && c.isGroupChat && !ServiceRegistry5.getService1().isDissolved(c)
  }
}
