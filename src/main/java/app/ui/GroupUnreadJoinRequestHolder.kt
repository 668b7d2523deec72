package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS404S0200000_10
import observers.LiveDataObserver

public class GroupUnreadJoinRequestHolder(
  public val owner: LifecycleOwner,
  iw: ChatSessionInfo,
  parent: ViewGroup,
) : ChatNoticeHolder<ChatNoticeTaskWrapper, GroupUnreadJoinRequestView>(
  ChatNoticeType.GROUP_UNREAD_JOIN_REQUEST,
  parent,
  R.layout.cly,
) {
  public val session: SessionInfo = iw

  public val unreadCount: MutableLiveData<Int> = MutableLiveData()

  public val unreadObserver: LiveDataObserver = LiveDataObserver(this, 24)

  init {
    val service: GroupJoinRequestService? = ImServiceRegistry.getGroupJoinRequestService()
    if (service != null) {
      // A conversation id that does not parse as a Long falls back to 0.
      val l: Long? = StringExtensions.parseLongOrNull(iw.conversationId)
      service.observeUnreadCount(l ?: 0L, unreadCount)
    }
    unreadCount.observe(owner, unreadObserver)
  }

  override fun onRecycle() {
    val noticeView: GroupUnreadJoinRequestView? = this.view
    if (noticeView != null) {
      // 8 is View.GONE; the notice is hidden before being dismissed on recycle.
      CommonUtils.setVisibility(8, noticeView)
      noticeView.dismiss()
    }
  }

  override fun onBind(f: ChatNoticeTaskWrapper?) {
    super.onBind(f)
    val service: GroupJoinRequestService? = ImServiceRegistry.getGroupJoinRequestService()
    if (service != null) {
      val l: Long? = StringExtensions.parseLongOrNull(session.conversationId)
      service.removeUnreadObserver(l ?: 0L, unreadCount)
    }
    unreadCount.removeObserver(unreadObserver)
  }

  override fun getAnchorView(f: ChatNoticeTaskWrapper?): Any? {
    val anchorView: View? = this.view
    // 0 is View.VISIBLE; an already visible notice is returned unchanged, without being refilled
    // with the current count.
    if (anchorView != null && anchorView.visibility == 0) {
      return this.view
    }
    val noticeView: GroupUnreadJoinRequestView? = this.view
    if (noticeView != null) {
      noticeView.setBackground(null)
      // Made visible and filled with the current count, or 0 if none has arrived yet.
      CommonUtils.setVisibility(0, noticeView)
      noticeView.showAuditRequest(
        GroupJoinRequestNoticeData(unreadCount.value ?: 0),
        AwS404S0200000_10(noticeView, this, 103),
      )
    }
    return this.view
  }

  override suspend fun shouldShowUnread(f: ChatNoticeTaskWrapper?): Boolean {
    // Shown only when the count is above 0 and the user can manage this conversation; a null or
    // zero count skips the store lookup.
    val value: Int? = unreadCount.value
    var show = false
    if (value != null && value > 0) {
      val manageService: GroupManageService = ImServiceRegistry.getGroupManageService()
      val store = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
      if (manageService.canManage(store.getConversation(session.conversationId))) {
        show = true
      }
    }
    return show
  }
}
