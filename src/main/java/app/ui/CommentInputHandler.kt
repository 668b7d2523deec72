package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.AbstractBottomInputPriorityComponent
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.AbstractBottomPriorityComponent
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.protocol.BottomBarViewAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentResponse
import com.ss.android.ugc.aweme.comment.model.CommentSurpriseStruct
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isAwemeFromXiGua
import com.ss.android.ugc.aweme.feed.model.isImage
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS383S0200000_24
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS586S0100000_24

import org.greenrobot.eventbus.EventBus

class CommentInputHandler(
    hostActivity: HostActivity?,
    val panel: PanelHost2?,
    val componentHolder: ComponentHolder2,
    val presenterHolder: SearchTreeEntry,
    val view: View?,
    val enterFrom: String,
    val listener: InputListener2?,
) : CommentInputHost {

    val activity: Activity? = hostActivity

    val abilityRef = LazyFactory2.create(AwS551S0100000_24(this, 2133)) // bottom bar ability

    val actionSheetLazy = LazyFactory2.create(AwS538S0100000_11(this, 1364)) // bound to the aweme before the private-video dialog

    fun currentAweme(): Aweme? = (panel as DetailFragmentPanel?)?.d()

    fun bottomBarAbility(): BottomBarViewAbility? = abilityRef.value

    init {
        EventBus.getDefault().register(this)
    }

    override fun getInputServiceType(): InputServiceType = InputServiceType.DETAIL_BOTTOM

    override fun getSessionId(): String? = null

    override fun onImageUploadProgress(uri: String, percent: Int) {}

    override fun tryTriggerEasterEgg(surpriseStruct: CommentSurpriseStruct?) {}

    override fun isLandscapeMode(): Boolean = false

    @Subscribe
    fun onDislikeAwemeEvent(event: DislikeEvent3) {
        val act = activity ?: return
        if (event.hostHash != act.hashCode()) return
        if (event.action != 2) return
        val alpha = if (event.visible) 0.0f else 1.0f
        bottomBarAbility()?.setAlpha(alpha)
    }

    override fun checkCommentInputable(): Boolean {
        val ability = bottomBarAbility()
        if (ability != null && !ability.isViewValid()) return false
        val act = activity ?: return false
        val accountService = ServiceLocator31.getService() as AccountUserServiceImpl
        if (!accountService.isLogin()) {
            return false
        }
        val aweme = currentAweme()
        if (TakeDownUtils.isCommerce(aweme)) {
            LegacyToastWrapper(act).apply {
                setMessage(TakeDownUtils.getTakeDownText(R.string.yk5, aweme))
                show()
            }
            return false
        }

        val errorText: Int? = when {
            aweme != null && !aweme.isCanPlay -> {
                if (aweme.isImage) R.string.jyp else R.string.yk5
            }
            aweme != null && getStatusSafety(aweme)?.isDelete == true -> {
                R.string.yis
            }
            aweme != null && getStatusSafety(aweme)?.isAllowComment == false -> {
                R.string.eji
            }
            !AwemeFilter3.isAllowed(aweme) || AwemeFilter3.isHidden(aweme) -> {
                null
            }
            aweme?.author?.uid == (ServiceLocator31.getService() as AccountUserServiceImpl).curUser.uid -> {
                null
            }
            else -> {
                R.string.j7k
            }
        }
        if (errorText != null) {
            LegacyToastWrapper(act).apply {
                setMessageRes(errorText)
                show()
            }
            return false
        }

        val aw = currentAweme()
        return if (aw == null || getStatusSafety(aw)?.privateStatus != 1 || aw.author == null || aw.author?.uid != (ServiceLocator31.getService() as AccountUserServiceImpl).curUser?.uid) {
            if (aweme != null && aweme.isAwemeFromXiGua) false else true
        } else {
            // video privatized
            aweme?.let {
                actionSheetLazy.value.bindAweme(it)
                act.let { ctx ->
                    val builder = AlertDialogBuilder2(ctx).apply {
                        setTitle(R.string.qfl)
                        setNegativeButton(R.string.ek3, DialogClickDispatcher(it, 1), false)
                        setPositiveButton(R.string.kcn, PrivatePermissionClickListener(this@CommentInputHandler, it, 1), false)
                    }
                    AlertDialogShower(builder).show()
                }
            }
            false
        }
    }

    override fun onEvent(event: ShowEvent) {}

    override fun onEmojiToKeyboard(text: String) {
        val enter = enterFrom
        val aweme = currentAweme()
        val vid = aweme?.aid ?: ""
        val uid = aweme?.let { getAuthorUid(it) } ?: ""
        EventReporter41.reportEmojiToKeyboard(text, enter, vid, uid)
    }

    override fun onCommentInputClick() {}

    override fun getEventType(): String {
        return (panel as BaseListFragmentPanel?)?.getEventType() ?: ""
    }

    override fun getFromPage(): String = ""

    override fun getEnterMethod(): String = ""

    override fun onCommentInputKeyboardDismiss(show: Boolean, params: CommentEventParams) {
        view?.let {
            ViewUtils5.setViewVisibility(android.view.View.VISIBLE, it)
        }
        panel?.let {
            (it as BaseListFragmentPanel as EventBus7).post(VideoEvent(9, null).also { event: VideoEvent -> event.extra = null })
        }
        listener?.onDismiss()
        componentHolder.currentComponent()?.let { comp ->
            dispatchToComponent(comp, AFwS257S0000000_24.`get$arr$`(480))
        }
    }

    override fun onCommentInputKeyboardShow(show: Boolean, text: String?, params: CommentEventParams) {
        view?.let {
            ViewUtils5.setViewVisibility(android.view.View.INVISIBLE, it)
        }
        listener?.onShow()
        componentHolder.currentComponent()?.let { comp ->
            dispatchToComponent(comp, AFwS257S0000000_24.`get$arr$`(481))
        }
    }

    override fun getCommentInputReplyComment(): Comment? = null

    override fun onCommentInputPublishFailed(ex: Exception?, status: Int, comment: Comment?) {
        if (activity == null) return
        componentHolder.currentComponent()?.let { comp ->
            dispatchToComponent(comp, AwS383S0200000_24(ex, status, comment, 63))
        }
    }

    override fun publishCommentPost(comment: Comment?, bitmap: Bitmap?, from: String?) {
        val ctx = view?.context ?: return
        CommentForwardPopManager7.forwardComment(this.currentAweme(), comment, ctx, this.enterFrom, "check_box", null, null)
    }

    override fun onCommentInputPublishClick(
        pos: Int, total: Int, content: CharSequence, enterFrom: String?,
        aId: String?, isReply: Boolean, params: CommentEventParams
    ) {
        val extra = Bundle()
        extra.putBoolean("is_recommendation", false)
        if (TextUtils.equals(enterFrom, "button_send")) {
            panel?.let {
                val rawText = content.toString()
                (it as BaseListFragmentPanel as EventBus7).post(VideoEvent(57, rawText).also { event: VideoEvent -> event.extra = extra })
            }
        } else {
            panel?.let {
                val rawText = content.toString()
                (it as BaseListFragmentPanel as EventBus7).post(VideoEvent(11, rawText).also { event: VideoEvent -> event.extra = extra })
            }
        }
        componentHolder.currentComponent()?.let { comp ->
            dispatchToComponent(comp, CommentAction(enterFrom, pos, total, content, params))
        }
    }

    override fun onCommentInputPublishSuccess(comment: Comment, isReply: Boolean, response: CommentResponse) {
        val vis = bottomBarAbility()
        if (vis != null && !vis.isViewValid()) return
        val act = activity ?: return
        if (comment.publishScenario != 1) {
            LegacyToastWrapper(act).apply {
                setMessageRes(R.string.f7z)
                show()
            }
        }
        bottomBarAbility()?.dismiss()
        componentHolder.currentComponent()?.let { comp ->
            dispatchToComponent(comp, AwS586S0100000_24(comment, 271))
        }
    }

    override fun onCommentInputPublishOnlyGiftSuccess(comment: Comment) {
        bottomBarAbility()?.dismiss()
        componentHolder.currentComponent()?.let { comp ->
            dispatchToComponent(comp, AwS586S0100000_24(comment, 269))
        }
    }

    override fun onCommentInputPublishStart(comment: Comment?) {
        if (comment == null) return
        if (!StringUtils12.isEmpty(comment.giftEffectPath) && comment.fakeGiftId != 0L) {
            bottomBarAbility()?.bindComment(comment)
        } else {
            componentHolder.currentComponent()?.let { comp ->
                dispatchToComponent(comp, AwS586S0100000_24(comment, 270))
            }
        }
    }

    override fun getCommentInputViewType(): Int {
        return when {
            bottomBarAbility()?.getBottomBarState()?.isGiftOnly() == true -> 10
            bottomBarAbility()?.getBottomBarState()?.isImageOnly() == true -> 11
            else -> 1
        }
    }

    override fun getCommentInputAweme(): Aweme? = currentAweme()

    override fun onEmojiClick(emoji: String?, pos: Int, total: Int) {
        val enter = enterFrom
        val aweme = currentAweme()
        val ctx = CommentContextFactory.buildContextSource(
            linkedMapOf("eventType" to enter, "aweme" to aweme)
        )
        EventReporter41.reportEmojiClick(ctx, emoji, pos, false, total)
    }

    @Subscribe
    fun onCommentEvent(event: CommentEvent) {
        if (event.type != 8) return
        val targetAid = event.payload
        if (currentAweme() == null) return
        val ourAid = currentAweme()?.aid ?: ""
        if (ourAid != targetAid) return
        bottomBarAbility()?.getBottomBarState()?.reset()
        componentHolder.currentComponent()?.let { comp ->
            dispatchToComponent(comp, AFwS257S0000000_24.`get$arr$`(479))
        }
    }

    companion object {
        @JvmStatic
        fun dispatchToComponent(component: AbstractBottomPriorityComponent, action: Function1<Any?, Any?>) {
            if (component is AbstractBottomInputPriorityComponent) {
                action.invoke(component)
            }
        }
    }
}
