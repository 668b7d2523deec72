package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.lambdas.ClickListenerLambda
import app.lambdas.RunnableLambda
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.friends.service.IFollowService
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS28S1201000_10
import kotlin.jvm.internal.AwS572S0100000_10

class ChatPageView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0),
    ChatNoticeView {
    val dispatcher = ListenerDispatcher2()
    val privacySettingsLazy = LazyFactory2.lazyOf(AFwS176S0000000_2.`get$arr$`(1002))
    var sessionInfo: SessionInfo? = null
    var topTipText: TuxTextView? = null

    var topAvatarImageView: SafeImageView? = null
    var topLeftIcon: TuxIconView? = null
    var topFollowButton: TuxTextView? = null
    var topSetButton: LoadingButton? = null
    var topCloseView: TuxIconView? = null
    var imChatTopTipsText: TextView? = null
    var imChatTopTipsX: TuxIconView? = null

    val privacySettings: IIMPrivacySettings?
        get() = privacySettingsLazy.value as IIMPrivacySettings?

    val normalLayoutRes: Int
        get() = R.layout.chk

    private val topCardLayoutRes: Int
        get() = R.layout.chj/*cardBanner*/

    private val advanceLayoutRes: Int
        get() = R.layout.chi

    init {
        ViewUtils5.setVisibilityOf(this, 8)

        ThemeAttrResolver2.resolveColor(BubbleAttrs.lightAttr, context)?.let {
            setBackgroundColor(it)
        }
    }

    private fun setupCardBannerViews(iconRes: Int) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        ViewUtils5.inflateInto(
            topCardLayoutRes,
            ViewUtils5.layoutInflater(context),
            this
        )
        topLeftIcon = findViewById<TuxIconView>(R.id.xm0)
        topTipText = findViewById<TuxTextView>(R.id.xom)
        topSetButton = findViewById<LoadingButton>(R.id.xns)
        topCloseView = findViewById<TuxIconView>(R.id.xk7)
        (topLeftIcon)?.let { topTipsIcon ->
            topTipsIcon.setIconRes(iconRes)
            ViewUtils5.setIconViewVisibility(topTipsIcon, 0)
        }
    }

    private val fromUser: IMUser?
        get() = (sessionInfo as? ChatInfo)?.fromUser

    val uid: String
        get() {
            return (sessionInfo as? ChatInfo)?.fromUser?.uid ?: ""
        }

    private val secUid: String
        get() {
            val fromUser2 = (sessionInfo as? ChatInfo)?.fromUser
            return if (fromUser2 != null) fromUser2.secUid ?: "" else ""
        }

    fun resetView() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        ViewUtils5.setVisibilityOf(this, 8)
        dismiss()
        privacySettings?.clearRestriction("direct_message")
    }

    fun followBack() {
        ImDmProminenceAnalyticsHolder.getAnalytics()
            ?.reportFollowClick(sessionInfo, LocationAccessProvider6.curUser.getUid())
        val followService = pluggableSpiForReal(IFollowService::class.java) ?: return
        followService.sendRequest(uid, secUid, 1, SendErrorHandler(this))
    }

    fun showLinkedTip(
        text: String,
        tag: String,
        action: () -> Unit,
        cancelable: AFwS232S0000000_10
    ) {
        setupCardBannerViews(R.raw.icon_bitmap_horn)
        val spannableStringBuilder = SpannableStringBuilder(text)
        val indexOf: Int = spannableStringBuilder.indexOf("%1\$s")
        if (indexOf != -1) {
            spannableStringBuilder.replace(indexOf, indexOf + 4, tag)
            val clickableSpan = ChatSettingClickableSpan(action, this, 1)
            val length = tag.length + indexOf
            try {
                spannableStringBuilder.setSpan(clickableSpan, indexOf, length, 33)
            } catch (unused: Throwable) {
                // 设置 span 失败时忽略
            }
        }
        val tuxTextView = topTipText
        if (tuxTextView != null) {
            tuxTextView.setText(spannableStringBuilder)
            tuxTextView.setHighlightColor(0)
            tuxTextView.setTuxFont(61)
            ViewUtils5.setTextViewVisibility(tuxTextView, 0)
            tuxTextView.setEllipsize(TextUtils.TruncateAt.END)
        }
        topCloseView?.let { closeIcon ->
            ViewUtils5.setIconViewVisibility(closeIcon, 4)
            HandlerHook.viewPost(
                closeIcon, RunnableLambda(closeIcon, tuxTextView, this, cancelable, 3)
            )
        }
        ViewUtils5.setVisibilityOf(this, 0)
    }

    fun showSystemContent(content: SystemContent) {
        val parser = SystemContentParserHolder.parser.value
        if (parser != null) {
            val target = ViewIdBinding(R.id.xom, TipTextBinder(this))
            val user = fromUser
            val style = TemplateStyle.current()
            val info = sessionInfo
            parser.parse(
                SystemContentParseRequest(content, target, style, 0, null, fromUser = user, sessionInfo = info)
            )
        }
    }

    fun showTopBanner(tipText: String) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        ViewUtils5.inflateInto(
            normalLayoutRes,
            ViewUtils5.layoutInflater(context),
            this
        )
        topTipText = findViewById<TuxTextView>(R.id.xom)
        topFollowButton = findViewById<TuxTextView>(R.id.xl1)
        topSetButton = findViewById<LoadingButton>(R.id.xns)
        topCloseView = findViewById<TuxIconView>(R.id.xk7)
        topAvatarImageView = findViewById<SafeImageView>(R.id.xj8)
        if (tipText == "perm_on_reminder_banner") {
            if (privacySettings?.isStrangerMessageAllowed() == true) {
                val sessionInfo = sessionInfo
                // 举报页面不显示banner
                if (sessionInfo != null && !sessionInfo.isReportPage()) {
                    ViewUtils5.setVisibilityOf(this, 0)
                    (topSetButton)?.let { setButton ->
                        ViewUtils5.setButtonClickListener(setButton, ClickListenerLambda(this, 28))
                        ViewUtils5.setButtonVisibility(setButton, 0)
                        RemindUsersAnalyticsHolder.getAnalytics()
                            ?.reportShow("chat_page", "chat_room", LocationAccessProvider6.curUser.getUid())
                    }
                    (topCloseView)?.let { closeIcon ->
                        ViewUtils5.setIconClickListener(closeIcon, ClickListenerLambda(this, 29))
                        ViewUtils5.setIconViewVisibility(closeIcon, 0)
                    }
                    return
                }
            }
            resetView()
            return
        }
        if (tipText != "perm_on_reminder_banner") {
            ViewUtils5.setVisibilityOf(this, 0)
            (topFollowButton)?.let { followButton ->
                ViewUtils5.setTextClickListener(followButton, ClickListenerLambda(this, 30))
                followButton.setText(R.string.j2l)
                followButton.setTuxFont(62)
                return
            }
        }
    }

    override fun addListener(listener: NoticeViewListener) {
        dispatcher.addListener(listener)
    }

    override fun removeListener(listener: NoticeViewListener) {
        dispatcher.removeListener(listener)
    }

    override fun dismiss() {
        dispatcher.dismiss()
    }

    companion object {
        const val NONE = 0

        @JvmStatic
        fun reportRemindUsers(type: Int) {
            RemindUsersAnalyticsHolder.getAnalytics()
                ?.reportEvent(type, LocationAccessProvider6.curUser.getUid(), "chat_page", "chat_room")
        }

        @JvmStatic
        fun applyPrivacyValue(view: ChatPageView) {
            view.topSetButton?.setLoading(true)
            val string = view.privacySettings?.getPrivacyStatusText() ?: ""
            (view.privacySettings)?.let { settings ->
                val onSuccess = AwS28S1201000_10(view, null, string, 1)
                val onFail = AwS572S0100000_10(view, 335)
                settings.setPrivacyValue(
                    "direct_message",
                    2,
                    IoScheduler2.ioThread(),
                    MainScheduler.mainThread(),
                    onSuccess,
                    onFail,
                    true
                )
            }
        }
    }

}
