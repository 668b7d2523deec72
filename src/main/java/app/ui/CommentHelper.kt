/*
 * Shared comment helpers: they classify a comment as original or reply from its type field or root
 * id, gate audio and photo input by settings, keyboard model and page, and locate comment items in
 * a list state. The SAF routing methods work as a chain. findSafFragmentOf climbs the fragment
 * parents to a SafFragment, and only when the activity supports SAF. shouldUseSingleAct then
 * decides, from that fragment, config and services, whether to route through the fragment rather
 * than the activity. getFragmentManager, getSafRouter and getSafRouterFromHost follow that
 * decision, and shouldUseSingleAct may set SafCacheFlag, which short-circuits later main-page
 * calls.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.getChildFragmentManagerOf
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.service.IPostModeService

object CommentHelper {
    /**
     * Returns "original" for type 1, and for type 2 returns "reply_to_reply" when
     * replyToReplyCommentId is non-empty and not "0", else "reply". Null or any other type gives
     * an empty string.
     */
    fun getCommentTypeName(comment: Comment?): String {
        var commentType = ""
        if (comment == null) {
            return ""
        }
        if (getCommentType(comment) == 1) {
            commentType = "original"
        } else if (getCommentType(comment) == 2) {
            commentType = if (!StringUtils3.isNotEmpty(comment.replyToReplyCommentId) || comment.replyToReplyCommentId == "0") {
                "reply"
            } else {
                "reply_to_reply"
            }
        }
        return commentType
    }

    /**
     * Maps null to "original", a type-1 comment to "reply" and every other type to
     * "reply_to_reply", one level deeper than getCommentTypeName would name the same comment.
     */
    fun getReplyTypeName(comment: Comment?): String {
        return if (comment == null) {
            "original"
        } else if (getCommentType(comment) == 1) {
            "reply"
        } else {
            "reply_to_reply"
        }
    }

    /**
     * A nonzero commentType wins as is. Otherwise a null, empty or "0" rootCommentId means 1 and
     * any other root id means 2, e.g. commentType 0 with rootCommentId "123" gives 2.
     */
    fun getCommentType(cmt: Comment): Int {
        if (cmt.commentType != 0) {
            return cmt.commentType
        }
        return if (cmt.rootCommentId.isNullOrEmpty() || cmt.rootCommentId == "0") {
            1
        } else 2
    }

    /**
     * Returns the fragment's child manager when it sits under a single-activity SAF fragment,
     * checked with the ability-shell and VM checks off. Otherwise it returns the activity's
     * support manager, which is null for a detached fragment.
     */
    fun getFragmentManager(fragment: Fragment): FragmentManager? {
        val strangeContainer = findSafFragmentOf(fragment)
        if (shouldUseSingleAct(strangeContainer, checkAbilityShell = false, checkVM = false)) {
            return getChildFragmentManagerOf(fragment)
        }
        return fragment.activity?.supportFragmentManager
    }

    /**
     * Audio needs the global switch on and no forced disable in the keyboard model. When
     * shouldForceRefresh returns true for the landscape flag, it also needs a source whose
     * commonModel marks the photo comment detail page.
     */
    fun isCommentAudioEnabled(source: CommentContextSource?): Boolean {
        if (!CommentAudioSwitch.isSettingOn()) {
            return false
        }

        // Stays null without a source or keyboard model and is passed on as null.
        var isLandscapeMode: Boolean? = null
        if (source != null) {
            val keyboardModel = source.keyboardModel
            if (keyboardModel?.forceDisableCommentAudio == true) {
                return false
            }
            isLandscapeMode = source.keyboardModel?.isLandscapeMode
        }

        val supportsLandscapeOrNoAuth = CommentForceRefreshChecker.shouldForceRefresh(isLandscapeMode)
        if (supportsLandscapeOrNoAuth) {
            if (source == null) return false
            val commonModel = source.commonModel
            if (commonModel == null || !commonModel.isInPhotoCommentDetailPage) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true only when the first shouldForceRefresh gate passes, photo is not forced off,
     * and the aweme's region is not in RegionList.regions. It then also applies the same page gate
     * as isCommentAudioEnabled.
     */
    fun isCommentPhotoEnabled(source: CommentContextSource?): Boolean {
        val currentAweme = source?.aweme()
        // A null source or aweme gives an empty region, which is looked up in the list like any
        // other.
        val region = currentAweme?.region ?: ""
        val isOverseasRegion = ArrayUtils.contains(region, *RegionList.regions.value)

        // The gate input is AwemeCommentCheck.isCommentEnabled(aweme, false), or null when there
        // is no aweme. A false result ends in false.
        val supportsLandscapeOrNoAuth = CommentForceRefreshChecker.shouldForceRefresh(source?.aweme()?.let { AwemeCommentCheck.isCommentEnabled(it, false) })
        if (supportsLandscapeOrNoAuth) {
            if (source?.keyboardModel?.forceDisableCommentPhoto == true) {
                return false
            }

            if (!isOverseasRegion) {
                var isLandscapeMode: Boolean? = null
                if (source != null) {
                    isLandscapeMode = source.keyboardModel?.isLandscapeMode
                }

                // Same landscape and detail-page gate as in isCommentAudioEnabled; this local
                // shadows the outer one.
                val supportsLandscapeOrNoAuth = CommentForceRefreshChecker.shouldForceRefresh(isLandscapeMode)
                if (supportsLandscapeOrNoAuth) {
                    if (source == null) return false
                    val commonModel = source.commonModel
                    if (commonModel == null || !commonModel.isInPhotoCommentDetailPage) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * True when any item is a CommentItemData or CommentItemFooter; a null state or an empty item
     * list gives false.
     */
    fun containsReplyItem(state: ListState7<DiffItem>?): Boolean {
        state?.let {
            return state.items.any { item ->
                item is CommentItemData || item is CommentItemFooter
            }
        }
        return false
    }

    fun isLandscapeSource(source: CommentContextSource?) : Boolean {
        // A null source gives false; otherwise the commonModel landscape flag is returned
        // directly.
        return (source ?: return false).commonModel.isLandscapeMode
    }

    fun isCurrentUser(user: User?): Boolean {
        // Compares uids with ==, so when both the user's uid and the current user id are null the
        // result is true.
        return user?.uid == ServiceManager.get().getService(IAccountService::class.java)?.accountService?.curUserId
    }

    fun hasAliasAweme(comment: Comment?): Boolean {
        return comment?.let {
            // True only for a type-2 comment carrying an aliasAweme; null gives false.
            getCommentType(comment) == 2 && comment.aliasAweme != null
        } ?: false
    }

    /**
     * Needs threadFlag on and threadHasMore == true. A comment with a root id (non-empty, not "0")
     * then qualifies with a reply-to-reply target, or else only with
     * threadFlagCamelCaseRootCommentId on. A comment without a root id qualifies only with a
     * reply-to-reply target. Example: root "5", replyToReply "0", second flag off gives false.
     */
    fun hasMoreThreadReplies(comment: Comment?): Boolean {
        return if (!CommentFeatureFlags2.threadFlag || comment == null) {
            false
        } else if (comment.threadHasMore != true) {
            false
        } else {
            val hasReplyToReply = StringUtils3.isNotEmpty(comment.replyToReplyCommentId) &&
                    "0" != (comment.replyToReplyCommentId)
            if (StringUtils3.isNotEmpty(comment.rootCommentId) && "0" != (comment.rootCommentId)) {
                // A root reply without a reply-to-reply target depends on the second flag
                if (hasReplyToReply) {
                    // threadHasMore is already known true here, so this branch yields true.
                    comment.threadHasMore == true
                } else {
                    (CommentFeatureFlags2.threadFlagCamelCaseRootCommentId
                            && comment.threadHasMore == true)
                }
            } else if (hasReplyToReply) {
                comment.threadHasMore == true
            } else {
                false
            }
        }
    }

    fun requireActivity(holder: AssemContextHolder): HostActivity {
        // error throws IllegalStateException naming the holder when findHostActivity finds no
        // activity.
        return findHostActivity(holder) ?: error("$holder not attached to an activity.")
    }

    /**
     * In single-activity mode with the ability-shell check on, returns a host scoped to the
     * enclosing SAF fragment; otherwise it returns one scoped to the fragment's activity. Null
     * comes back for a null or detached fragment, or a container that is not a Fragment.
     */
    fun getSafRouter(fragment: Fragment?): AbilityHost? {
        val strangeContainer = findSafFragmentOf(fragment)
        if (shouldUseSingleAct(strangeContainer, checkAbilityShell = true, checkVM = false)) {
            (strangeContainer as? Fragment)?.let {
                return FragmentAbilityHost.forFragment(it, null)
            }
        } else {
            fragment?.activity?.let {
                return FragmentAbilityHost.forActivity(it, null)
            }
        }
        return null
    }

    /**
     * Same routing as getSafRouter, but starting from a holder: the fragment comes from
     * findFragment and the activity from findHostActivity.
     */
    fun getSafRouterFromHost(holder: AssemContextHolder?): AbilityHost? {
        val fragment = holder?.let { findFragment(holder) }
        val strangeContainer = this.findSafFragmentOf(fragment)
        if (this.shouldUseSingleAct(strangeContainer, checkAbilityShell = true, checkVM = false)) {
            (strangeContainer as? Fragment)?.let {
                return FragmentAbilityHost.forFragment(it, null)
            }
        } else {
            holder?.let { safe ->
                findHostActivity(safe)?.let {
                    return FragmentAbilityHost.forActivity(it, null)
                }
            }
        }
        return null
    }
    /**
     * Counts every item, comment or not, up to the first CommentItem4 whose commentItem.cid equals
     * the comment's cid. No match gives 0, the same value as a match at the head.
     */
    fun indexOfComment(comment: Comment, state: ListState7<DiffItem>): Int {
        var index = 0
        for (item in state.items) {
            if (item is CommentItem4 && item.commentItem.cid == comment.cid) {
                if (index < 0) return 0
                return index
            }
            index++
        }
        return 0
    }

    // Walks up the parent chain to the nearest SAF fragment, only when the host activity supports SAF
    private fun findSafFragmentOf(fragment: Fragment?): SafFragment? {
        val strangeContainer = fragment ?: return null
        val activity = strangeContainer.context?.let { getActivityFromContext(it) }

        // With the global SAF switch on, any SafActivity counts; with it off, the activity must
        // also have enableSAF set.
        val isSupportSaf = if (SafSwitch.isSafEnabled()) {
            activity is SafActivity
        } else {
            (activity is SafActivity && (activity as SafActivity).enableSAF)
        }

        if (!isSupportSaf) return null
        var strangeContainer2: Fragment? = strangeContainer
        // Tests the fragment itself first, then each parent; reaching the top without a
        // SafFragment gives null.
        while (strangeContainer2 != null) {
            if (strangeContainer2 is SafFragment) {
                return strangeContainer2
            }
            strangeContainer2 = strangeContainer2.getParentFragment()
        }
        return null
    }

    /**
     * Needs a container and the single-activity switch. For MainPageFragment2, the requested
     * ability-shell or VM disable flag vetoes first. After that, a set SafCacheFlag, or post mode
     * with main-page single-act not disabled, gives true. Other containers qualify when the
     * detail-feed service finds a detail feed fragment for them, or when the post-mode service
     * reports a post-mode fragment and post-mode single-act is not disabled.
     */
    fun shouldUseSingleAct(container: SafFragment?, checkAbilityShell: Boolean, checkVM: Boolean): Boolean {
        val strangeContainer = container ?: return false
        if (!SAFHelper.isSingleActivityEnabled()) {
            return false
        }
        if (strangeContainer is MainPageFragment2) {
            if (checkAbilityShell && SingleActConfigHolder.getCommentSingleActConfig().disableMainPageAbilitySingleAct) {
                return false
            } else if (checkVM && SingleActConfigHolder.getCommentSingleActConfig().disableMainPageVMSingleAct) {
                return false
            }

            if (SafCacheFlag.enabled) {
                return true
            }
            if (!SingleActConfigHolder.getCommentSingleActConfig().disableMainPageSingleAct &&
                    SafMainPageSupport.isPostModeEnabled()) {
                if (SingleActConfigHolder.getCommentSingleActConfig().needCacheIsSupportMainPage) {
                    // Once set, later main-page calls here and in SafFragmentChecker return true
                    // without re-reading the post-mode setting.
                    SafCacheFlag.enabled = true
                }
                return true
            }
        } else {
            val idetailFeedSafService = pluggableSpi(IDetailFeedSafService::class.java)
            // The container must be a Fragment, since this cast throws ClassCastException
            // otherwise.
            if (idetailFeedSafService != null && idetailFeedSafService.getDetailFeedFragment(strangeContainer as Fragment) != null) {
                return true
            }
            val iPostModeService = pluggableSpi(IPostModeService::class.java)
            if (iPostModeService != null) {
                if (!SingleActConfigHolder.getCommentSingleActConfig().disablePostModeSingleAct) {
                    return iPostModeService.isPostModeFragment(strangeContainer as Fragment)
                }

            }
        }
        return false
    }

    /**
     * Type 1 becomes CommentItemData and type 2 CommentItemMore, both built by CommentItemFactory
     * with the same arguments; any other explicit commentType throws.
     */
    fun createCommentViewItem(callId: Int, item: Comment, isHotItem: Boolean): CommentItem4 {
        return when (getCommentType(item)) {
            1 -> {
                CommentItemData(item, CommentItemFactory.build(callId, item, isHotItem))
            }
            2 -> {
                CommentItemMore(item,CommentItemFactory.build(callId, item, isHotItem))
            }
            else -> {
                throw Exception("type error")
            }
        }
    }
}
