package app.ecommerce.clicks

import android.view.View
import app.ui.AbilityRegistry
import app.ui.BaseClickListener
import app.ui.CommentClickReporter
import app.ui.CommentClickType
import app.ui.ConfigManager2
import app.ui.EventTracker18
import app.ui.FavoriteEventHandler
import app.ui.PostModeActionBar
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.model.isFromTitlePanel
import com.ss.android.ugc.aweme.commentv2.actionbar.CommentPageActionBarAssem
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.ICommentPageAbility
import com.ss.android.ugc.aweme.feed.model.authorUid
import kotlin.jvm.internal.AFwS186S0000000_11

class CommentActionBarClickListener(var target: Any, val index: Int) :
    BaseClickListener(700) {

    override fun onThrottledClick(v: View?) {
        when (index) {
            0 -> onUsernameClick(v)
            1 -> onAvatarClick(v)
            2 -> showAbilityPanel(v)
            3 -> onCloseClick(v)
            4 -> onCommentPanelShown(v)
            5 -> onCommentPanelHidden(v)
            6 -> onInputBoxClick(v)
            7 -> onCommentEntryClick(v)
            else -> super.onThrottledClick(v)
        }
    }

    private fun onUsernameClick(v: View?) {
        v ?: return
        val thisRef = target as CommentPageActionBarAssem
        val comment = thisRef.getContextSource()
        EventTracker18.logClick(comment, "click_username")

        val author = thisRef.getContextSource()?.aweme()?.author
        thisRef.openProfile(author, "click_name")
    }

    private fun onAvatarClick(v: View?) {
        v ?: return
        val thisRef = target as CommentPageActionBarAssem
        val comment = thisRef.getContextSource()
        EventTracker18.logClick(comment, "click_avatar")

        val author = thisRef.getContextSource()?.aweme()?.author
        thisRef.openProfile(author, "click_head")
    }

    private fun showAbilityPanel(v: View?) {
        v ?: return
        val thisRef = target as CommentPageActionBarAssem
        AbilityRegistry.getAbility(AbilityRegistry.getScope(thisRef), ICommentPageAbility::class.java, null)?.let {
            it.playAnimation(thisRef.getAnimationStart(v), thisRef.getAnimationEnd(v), v, AFwS186S0000000_11.`get$arr$`(37), AFwS186S0000000_11.`get$arr$`(38))
        }
    }

    private fun onCloseClick(v: View?) {
        v ?: return
        val thisRef = target as CommentPageActionBarAssem
        val ability = AbilityRegistry.getScope(thisRef)
        ability?.let {
            AbilityRegistry.getAbility(it, ICommentPageContainer::class.java, null)?.setAwemeId("click_close")
        }

        val comment = thisRef.getContextSource()
        if (comment != null && comment.isFromTitlePanel()) {
            EventTracker18.logClick(thisRef.getContextSource(), "click_close")
        }
    }

    private fun onCommentPanelShown(v: View?) {
        v ?: return
        val thisRef = target as CommentPageActionBarAssem
        val tab = thisRef.currentTab
        if (tab != null) {
            ConfigManager2.getCaptionKevaService().setState(true, null)
        }

        val aid = thisRef.getContextSource()?.aweme()?.aid
        val authorUid = thisRef.getContextSource()?.aweme()?.authorUid
        val eventType = thisRef.getContextSource()?.eventType()
        EventTracker18.logPanelEvent(aid, authorUid, eventType, "comment_panel", false)
    }

    private fun onCommentPanelHidden(v: View?) {
        v ?: return
        val thisRef = target as CommentPageActionBarAssem
        val tab = thisRef.currentTab
        if (tab != null) {
            ConfigManager2.getCaptionKevaService().setState(false, null)
        }

        val aid = thisRef.getContextSource()?.aweme()?.aid
        val authorUid = thisRef.getContextSource()?.aweme()?.authorUid
        val eventType = thisRef.getContextSource()?.eventType()
        EventTracker18.logPanelEvent(aid, authorUid, eventType, "comment_panel", true)
    }

    private fun onInputBoxClick(v: View?) {
        v ?: return
        val thisRef = target as FavoriteEventHandler
        FavoriteEventHandler.showCommentPanel(thisRef, null, "click_input_box", null, 5)
    }

    private fun onCommentEntryClick(v: View?) {
        v ?: return
        val thisRef = target as PostModeActionBar
        thisRef.trackAction(CommentClickType.COMMENT)

        val detailArgs = thisRef.detailArgs
        val aweme = detailArgs.aweme
        val logPb = detailArgs.postModeParams
        val eventType = logPb?.eventType ?: ""
        CommentClickReporter.reportClick(CommentClickReporter, aweme, eventType, aweme?.authorUid)
    }
}
