package Y

import X.AppServices
import X.CommentCollectEvent
import X.CommentNoticePreviewView
import X.CommentPostStickerView
import X.DimensionUtils2
import X.DpConverter2
import X.EcomEntryHost
import X.EmojiStickerOwnerA
import X.EntryData
import X.EventBus2
import X.EventReporter41
import X.EventTracker43
import X.ExternalLinkPopupHost
import X.FavoriteApiHolder
import X.HostActivity
import X.IconDrawableBuilder
import X.InboxBannerReporter
import X.InboxPopupReporter
import X.IntHolder
import X.LandscapeState
import X.MenuBuilder
import X.NetworkMonitor
import X.ParamsBuilder
import X.PlayerManager2
import X.Popup2
import X.PreviewCallbackHolder
import X.ScreenSizeUtils2
import X.SecurityLinkCallback
import X.SecurityLinkGuard
import X.ShareConfigProvider
import X.SharedCommentExtractor
import X.ShopEntryViewHolder
import X.StickerActionCallbacks
import X.StickerContext2
import X.StickerUtils2
import X.StoryShareController
import X.StringBuilderUtils
import X.TaskExecutor9
import X.ToastBuilder6
import X.ValueBox
import X.ViewClickThrottle2
import X.ViewUtils5
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.DanmakuLandscapePresentAssem
import com.ss.android.ugc.aweme.DanmakuPresentAssem
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentPostStickerStruct
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollCreateContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel
import com.ss.android.ugc.aweme.inbox.shop.MoveFullEntryAssetsItemData
import com.ss.android.ugc.aweme.model.IDanmakuData
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.data.VideoShareInfoStruct
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerCell
import com.ss.android.ugc.aweme.story.model.StoryInteraction
import com.ss.android.ugc.tiktok.anchor.StickerAnchorMaker
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.seclink.ISecLinkService
import kotlin.jvm.internal.AFwS257S0000000_24

class ACListenerS96S0300000_24(
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val tag = (primary as View).getTag(R.id.cr4)
                val tag2 = tag as? Int ?: return
                if (tag2 == -1) return

                val list = secondary as ViewGroup
                val count = list.childCount
                // 动态删除后，在它之后的所有子view position-1，保持选项名的序号与position吻合。
                (tag2 + 1 until count).forEach {
                    val view = list.getChildAt(it)
                    view.setTag(R.id.cr4, it - 1)
                    view.findViewById<TextView>(R.id.p4k).hint =
                        ViewUtils5.format(
                            requireNotNull((tertiary as PollCreateContentAssem).getContext_2()).getString(R.string.eaq),
                            *arrayOf<Any>(it)
                        )
                }

                // 清除删除的选项
                (tertiary as PollCreateContentAssem).optionViewPool.addLast(list.getChildAt(tag2))
                ViewUtils5.removeChildAt(tag2, list)

                val vm = (tertiary as PollCreateContentAssem).viewModel
                vm.optionCount--
                ListProtector.remove(vm.options, tag2)
                vm.checkPublishState()
                if (vm.optionCount < BulletinPollCreateViewModel.MAX_OPTION_COUNT) {
                    vm.setState(AFwS257S0000000_24.`get$arr$`(7))
                }
            }

            1 -> {
                if (try {
                        NetworkMonitor.isNetworkAvailable()
                    } catch (e: Exception) {
                        false
                    }
                ) {
                    val presentAssem = secondary as DanmakuPresentAssem
                    val iDanmakuData = tertiary as IDanmakuData

                    presentAssem.danmakuVM.handleDanmakuAction(iDanmakuData, LandscapeState.IS_NOT_LANDSCAPE)
                    presentAssem.danmakuController?.dispatchEvent(1004, iDanmakuData.getData(), null)
                    iDanmakuData.setSelected(false)
                    presentAssem.danmakuPlayerView?.invalidate()
                    presentAssem.actionPopup?.dismiss()
                } else {
                    (secondary as DanmakuPresentAssem).hostContext().let {
                        with(ToastBuilder6(it)) {
                            setMessage(R.string.fd9)
                            show()
                        }
                    }
                }
            }

            2 -> {
                val lll = primary as IntHolder
                if (lll.element <= 0) {
                    lll.element = (secondary as ViewGroup).height
                }

                val commentContainerFragment = tertiary as DefaultCommentPageContainerFragment

                if (!commentContainerFragment.isExpanded) {
                    commentContainerFragment.isExpanded = true

                    val view = commentContainerFragment.expandIconView
                    view?.setTuxIcon(IconDrawableBuilder().apply {
                        this.tintColorAttr = R.attr.a0t
                        this.iconRes = R.raw.icon_chevron_collapse
                    })

                    val start = (secondary as ViewGroup).height

                    val (_, height) = ScreenSizeUtils2.getScreenSize(commentContainerFragment.getActivity())

                    val end = height - DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))
                    ValueAnimator.ofInt(start, end).setDuration(200).apply {
                        addUpdateListener(AUListenerS65S0201000_24(start, secondary as ViewGroup, commentContainerFragment, 0))
                        addListener(AAListenerS318S0100000_24(commentContainerFragment, 54))
                        start()
                    }

                    commentContainerFragment.commentContextSource()?.eventModel?.splitPercent = 9
                    EventReporter41.reportSplitPercent(
                        9,
                        commentContainerFragment.requireCommentContextSource().aweme(),
                        commentContainerFragment.requireCommentContextSource().enterFrom(),
                        commentContainerFragment.requireCommentContextSource().enterMethod()
                    )
                    commentContainerFragment.panelController()?.setExpanded(true)
                } else {
                    commentContainerFragment.isExpanded = false

                    val view = commentContainerFragment.expandIconView
                    view?.setTuxIcon(IconDrawableBuilder().apply {
                        this.tintColorAttr = R.attr.a0t
                        this.iconRes = R.raw.icon_chevron_expand
                    })


                    val start = (secondary as ViewGroup).height

                    ValueAnimator.ofInt(start, lll.element).setDuration(200).apply {
                        addUpdateListener(AUListenerS65S0201000_24(start, secondary as ViewGroup, commentContainerFragment, 1))
                        addListener(AAListenerS318S0100000_24(commentContainerFragment, 54))
                        start()
                    }

                    commentContainerFragment.commentContextSource()?.eventModel?.splitPercent = 6
                    EventReporter41.reportSplitPercent(
                        6,
                        commentContainerFragment.requireCommentContextSource().aweme(),
                        commentContainerFragment.requireCommentContextSource().enterFrom(),
                        commentContainerFragment.requireCommentContextSource().enterMethod()
                    )
                    commentContainerFragment.panelController()?.setExpanded(false)
                }
            }

            3 -> {
                val traced = MethodIDManager.beginTrace(72105)

                ((primary as ValueBox).element as Popup2?)?.dismiss()

                val activity = secondary as HostActivity

                val isNetworkAvailable = try {
                    NetworkMonitor.isNetworkAvailable()
                } catch (e: Exception) {
                    false
                }

                if (isNetworkAvailable) {
                    StickerUtils2.reportFavoriteClick(tertiary as StickerContext2, 0)

                    val item = (tertiary as StickerContext2).videoReply
                    if (item != null) {
                        val comment = Comment()
                        comment.collectStatus = 0
                        comment.awemeId = item.awemeId.toString()
                        comment.cid = item.commentId.toString()
                        comment.text = item.commentMsg
                        val user = User()
                        user.nickname = item.userName
                        user.remarkName = item.userName
                        user.avatarThumb = item.userAvatar
                        comment.user = user
                        EventBus2.post(CommentCollectEvent(comment, null))
                    }

                    val commentService = ServiceManager.get().getService(CommentService::class.java)
                    val stickerContext = tertiary as StickerContext2
                    commentService.logCommentEvent(
                        0,
                        stickerContext.trackParams?.enterFrom ?: "",
                        stickerContext.videoReply?.commentId?.toString() ?: "",
                        stickerContext.videoReply?.commentUserId?.toString() ?: "",
                        stickerContext.videoReply?.awemeId?.toString() ?: "",
                        stickerContext.trackParams?.enterMethod ?: ""
                    )

                    val commentItem = (tertiary as StickerContext2).videoReply
                    if (commentItem != null) {
                        FavoriteApiHolder.API.collectComment(commentItem.commentId.toString(), 0)?.let { task ->
                            task.continueOn(
                                StickerActionCallbacks(commentItem, activity, 0),
                                TaskExecutor9.MAIN_EXECUTOR,
                                null
                            )
                        }
                    }
                } else {
                    StickerUtils2.showToast(R.string.lg1, 0, 0, activity)
                };

                if (traced) {
                    MethodIDManager.endTrace()
                }
            }

            4 -> {
                val traced = MethodIDManager.beginTrace(72105)

                ((primary as ValueBox).element as Popup2?)?.dismiss()

                val activity = secondary as HostActivity

                val isNetworkAvailable = try {
                    NetworkMonitor.isNetworkAvailable()
                } catch (e: Exception) {
                    false
                }

                if (isNetworkAvailable) {
                    StickerUtils2.reportFavoriteClick(tertiary as StickerContext2, 1)

                    val item = (tertiary as StickerContext2).videoReply
                    if (item != null) {
                        val comment = Comment()
                        comment.collectStatus = 1
                        comment.awemeId = item.awemeId.toString()
                        comment.cid = item.commentId.toString()
                        comment.text = item.commentMsg
                        val user = User()
                        user.nickname = item.userName
                        user.remarkName = item.userName
                        user.avatarThumb = item.userAvatar
                        comment.user = user
                        EventBus2.post(CommentCollectEvent(comment, null))
                    }

                    val commentService = ServiceManager.get().getService(CommentService::class.java)
                    val stickerContext = tertiary as StickerContext2
                    commentService.logCommentEvent(
                        1,
                        stickerContext.trackParams?.enterFrom ?: "",
                        stickerContext.videoReply?.commentId?.toString() ?: "",
                        stickerContext.videoReply?.commentUserId?.toString() ?: "",
                        stickerContext.videoReply?.awemeId?.toString() ?: "",
                        stickerContext.trackParams?.enterMethod ?: ""
                    )

                    val commentItem = stickerContext.videoReply
                    if (commentItem != null) {
                        FavoriteApiHolder.API.collectComment(commentItem.commentId.toString(), 1)?.let { task ->
                            task.continueOn(
                                StickerActionCallbacks(commentItem, activity, 1),
                                TaskExecutor9.MAIN_EXECUTOR,
                                null
                            )
                        }
                    }
                } else {
                    StickerUtils2.showToast(R.string.lg1, 0, 0, activity)
                };

                if (traced) {
                    MethodIDManager.endTrace()
                }
            }

            5 -> {
                if (try {
                        NetworkMonitor.isNetworkAvailable()
                    } catch (e: Exception) {
                        false
                    }
                ) {
                    val danmakuAssem = secondary as DanmakuLandscapePresentAssem
                    val danmakuData = tertiary as IDanmakuData

                    danmakuAssem.danmakuViewModel.handleDanmakuAction(danmakuData, danmakuAssem.landscapeType)
                    danmakuAssem.danmakuController?.dispatchEvent(1004, danmakuData.getData(), null)
                    danmakuData.setSelected(false)
                    danmakuAssem.danmakuPlayerView?.invalidate()
                    danmakuAssem.actionPopup?.dismiss()
                } else {
                    (secondary as DanmakuLandscapePresentAssem).hostContext().let {
                        with(ToastBuilder6(it)) {
                            setMessage(R.string.fd9)
                            show()
                        }
                    }
                }
            }

            6 -> {
                if (ShareConfigProvider.getConfig().effectPageEnable && (primary as StickerAnchorMaker).currentAweme()?.isAd == false) {
                    ViewUtils5.dismissSafely(secondary as Dialog)
                };

                if (!ViewClickThrottle2.isFastDoubleClick(view)) {
                    (primary as StickerAnchorMaker).onAnchorDetailClick(view, tertiary as ParamsBuilder)
                }
            }

            7 -> {
                (primary as TuxSheet).dismiss()
                (secondary as ExternalLinkPopupHost).apply {
                    val paramsBuilder = ParamsBuilder().apply { put("click_result", "proceed") }
                    EventTracker43.trackEventAll("external_website_security_pop_up_window_click", paramsBuilder.params)

                    val url = requireNotNull((tertiary as InteractStickerStruct).urlLinkSticker).fullURL

                    // 没有 http(s):// 前缀时补上
                    val realUrl = if (url.startsWith("https://") || url.startsWith("http://")) {
                        url
                    } else {
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("https://").append(url))
                    }
                    val safeUrl = ServiceManager.get().getService(ISecLinkService::class.java)
                        .getSecLink(realUrl, "link_sticker")
                    if (safeUrl != null) {
                        try {
                            SecurityLinkGuard(ThirdPartyBizCert(402665477))
                                .openLink(requireNotNull(context), safeUrl, SecurityLinkCallback(safeUrl), null)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }

            8 -> {
                val viewerCell = primary as StoryViewerCell
                val storyViewModel = viewerCell.storyViewModel()
                val context = viewerCell.itemView.context
                storyViewModel.onInteractionClick(context, secondary as User, tertiary as StoryInteraction)
            }
            9 -> {
                val progress = PlayerManager2.getPlayer().run {
                    currentPosition * 1f / duration.toFloat()
                }
                SmartRouter.buildRoute((primary as MenuBuilder).context, "//aweme/detail").run {
                    withParam("id", (secondary as CommentPostStickerStruct).originalAwemeId)
                    withParam("extra_seek_progress", progress)
                    withParam("comment_enter_method", "click_view_comment_post")
                    withParam("refer", (tertiary as EmojiStickerOwnerA).stickerContext?.trackParams?.enterFrom)
                    withParam("cid", (secondary as CommentPostStickerStruct).originalCommentId.toString())
                    open()
                }
                ;
                (tertiary as EmojiStickerOwnerA).reportEvent("click", secondary as CommentPostStickerStruct)
                HandlerHook.viewPost(
                    (tertiary as EmojiStickerOwnerA).view,
                    ARunnableS109S0100000_24(
                        (tertiary as EmojiStickerOwnerA),
                        183
                    )
                )
            }
            10 -> {
                val progress = PlayerManager2.getPlayer().run {
                    currentPosition * 1f / duration.toFloat()
                }
                SmartRouter.buildRoute((primary as MenuBuilder).context, "//aweme/detail").run {
                    withParam("id", (secondary as CommentPostStickerStruct).originalAwemeId)
                    withParam("extra_seek_progress", progress)
                    withParam("refer", (tertiary as CommentPostStickerView).stickerContext?.trackParams?.enterFrom)
                    open()
                }
                ;
                (tertiary as CommentPostStickerView).reportShow("click", secondary as CommentPostStickerStruct)
                HandlerHook.viewPost(
                    (tertiary as CommentPostStickerView).view,
                    ARunnableS109S0100000_24(
                        (tertiary as CommentPostStickerView),
                        185
                    )
                )
            }

            11 -> {
                val player = PlayerManager2.getPlayer()
                val currentPosition = player.currentPosition
                val duration = player.duration
                val shareController = (primary as StoryShareController)
                SmartRouter.buildRoute((tertiary as MenuBuilder).context, "//aweme/detail").run {
                    withParam("id", (secondary as VideoShareInfoStruct).awemeId)
                    withParam("extra_seek_progress", currentPosition * 1f / duration.toFloat())
                    withParam("extra_current_video_duration", duration)
                    withParam("extra_current_played_duration", currentPosition)
                    withParam("extra_is_from_shared_story", true)
                    withParam("extra_prev_panel_id", AppServices.storyTrackManager.getPanelId())
                    withParam("story_to_post_photomode_index", (secondary as VideoShareInfoStruct).photomodeIndex)
                    withParam("enter_from", shareController.stickerContext?.trackParams?.enterFrom ?: "")
                    withParam("share_to_story_aid_of_story", shareController.aweme.aid ?: "")
                    open()
                }
                ;
                HandlerHook.viewPost(
                    shareController.view,
                    ARunnableS109S0100000_24(
                        shareController,
                        187
                    )
                )
                shareController.reportEvent(
                    "click",
                    secondary as VideoShareInfoStruct,
                    SharedCommentExtractor.extract(shareController.aweme) != null
                )
            }
            12 -> {
                SmartRouter.buildRoute((primary as ShopEntryViewHolder).itemView.context, (secondary as MoveFullEntryAssetsItemData).schemaLink).open()
                (tertiary as EcomEntryHost).setEntry(EntryData.CLICK_GOTO_SHOP_BUTTON, null)
                (primary as ShopEntryViewHolder).onShopClick?.invoke()
                InboxBannerReporter.reportClick("shop_migrate_guide", null, false)
            }
            13 -> {
                (primary as PreviewCallbackHolder).callback.invoke(secondary as Bitmap, true)
                (tertiary as CommentNoticePreviewView).cancelButtonFromXml.performClick()
                InboxPopupReporter.reportAddAsPost("story")
            }
            14 -> {
                (primary as PreviewCallbackHolder).callback.invoke(secondary as Bitmap, false)
                (tertiary as CommentNoticePreviewView).cancelButtonFromXml.performClick()
                InboxPopupReporter.reportAddAsPost("post")
            }
            else -> {}
        }
    }
}
