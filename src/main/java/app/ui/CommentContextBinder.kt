/*
 * Turns the title panel's comment page parameters into a CommentContextSource holding a common
 * model and an event model. The source is registered on the fragment's ability host under a fixed
 * key, and then fragment-scoped work is launched. Panels of any kind are accepted, but bind does
 * nothing unless the comment parameters are CommentPageParams.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentEventModel
import kotlin.jvm.internal.AwS586S0100000_24

class CommentContextBinder : ContextBinder {

    override fun bind(b: TitlePanelContext, group: ViewGroup) {
        val p = b.param.commentParams
        // A null or other kind of comment parameter ends bind here, so nothing is registered and
        // nothing is launched.
        if (p !is CommentPageParams) return
        val model = CommentContextSource()
        // Arguments are positional, so their order must match the constructor exactly. The
        // presenter's aweme is preferred and p.aweme is used only when it is null. A null
        // accountType becomes an empty string. The flag built from isFriendsV3Feed is true only
        // for a friends V3 feed while CommentCacheSwitch is off.
        model.commonModel = CommentCommonModel(
            b.param.presenter.aweme ?: p.aweme, p.requestId, p.enterFrom, p.videoFrom, p.enterMethod, p.enterPosition, p.fromPage, p.eventType, p.isMyProfile, p.tabName, p.isSplitMode, p.pageType, p.accountType ?: "", p.isCommentClose, p.isCommentLimited, p.isEnableComment, p.isLandscapeMode,
            p.commentNotice, p.inboxNoticeType, p.inboxNoticeSubType, p.alveVexType, p.isForceHideBatchManagementView, p.isForceAutoOpenKeyboard, p.isForceHideKeyboard, p.isForceHideCommentDesc, p.shouldShowVideoDesc(), p.isForceHideDonation, p.isForceHidePoi, p.sessionId, p.splitContainerTag, p.locatePageType, p.isSmoothScrollLocate, p.isNoPermissionVideo, p.onShowHeightChangeListener, p.onScrollStateChangedListener, p.showCommentPostCid, p.isPreCreate, p.isPreBind, p.channelNameForServer, p.fypExposedCommentMobParams, p.gdLabel, null, p.noticeId, null, false, false, false, false, false, null, null, -1, null, null, null, "", p.isFriendsSimpleDetail, p.isFriendsV3Feed, p.isFriendsV3Feed && !CommentCacheSwitch.isOn(), p.friendsV3TrackScene, p.storyCommentPageParam, p.titleClickMethod, p.videoDescOnly, p.videoDescViewHeight, p.isVideoMusicTitleDisplayOnFeed, p.isFragmentReCreate, p.navigationBarAutoColorOnHide, null, null, null, null, null)
        // Every nullable string parameter is replaced by an empty string, so this model never
        // receives a null string from p. A fresh empty mutable list is created on each bind.
        model.eventModel = CommentEventModel(p.requestId ?: "", p.fromPage ?: "", p.previousPage ?: "", p.videoFrom ?: "", p.playListType ?: "", p.playListIdKey ?: "", p.playListId ?: "", p.searchId ?: "", p.searchResultId ?: "", p.fromGroupId ?: "", p.tagId ?: "", p.parentTagId ?: "", p.videoDuration, p.playLoops, p.playPct, AwemeIdUtils.idOf(p.aweme), p.isEnterGraphicDetail, p.isFromPostMode, p.creationId ?: "", p.newsId ?: "", p.isHotPlayer, p.isLongItem, p.isEnterFullScreen, "", p.commentEnterMethod ?: "", p.lastGroupId ?: "", false, p.chatType ?: "", 5, p.exploreFromGroupId ?: "", p.exploreTabId, p.exploreTabName ?: "", p.fromExplorePage ?: "", p.externalShareUrlUserId ?: "", p.externalShareOid ?: "", p.fcpPanelScene, p.feedPosition, null, null, mutableListOf())
        model.isRefactorTitlePanel = true
        // Lookups elsewhere must use the same fragment host, CommentContextSource class and key
        // string to reach this model.
        SourceRegistry.register(FragmentAbilityHost.hostOf(b.fragment, null), model, CommentContextSource::class.java, "source_default_key")
        // Reached only after registration, so this launch runs only for CommentPageParams.
        CoroutineLauncher5.launchContext(b.fragment, block = AwS586S0100000_24(b.fragment, 465))
    }

    /**
     * Accepts every parameter; the real filtering is the type check at the start of bind.
     */
    override fun accepts(param: TitlePanelParam): Boolean {
        return true
    }
}
