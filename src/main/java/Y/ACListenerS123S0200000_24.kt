package Y

import X.AbilityLookup
import X.AbilityRegistry
import X.AccountServiceProvider
import X.AccountUserService
import X.ActivityResolver2
import X.AdCommentSource
import X.AdJumpProvider
import X.AppContextHolder20
import X.AwemeCommentChecker
import X.AwemeGridViewHolder
import X.AwemeItemActions
import X.BadgeAnchorComponent
import X.BannerActionEvent
import X.BaseAwemeViewHolder
import X.BooleanHolder
import X.BottomPanelPresenter
import X.BulletinBoardParam
import X.BulletinEventReporter3
import X.BulletinUtils
import X.CardAnchorComponent
import X.CastingServiceProxy
import X.ChallengeBannerController
import X.ChallengeTransformView
import X.ChartLogParamsProvider
import X.ClickableItem
import X.ClipboardHelper2
import X.CommentBaseInfoData
import X.CommentEntranceView
import X.CommentIntentionItem
import X.CommerceLogTag
import X.ConsentEventLogger
import X.ConsentLogContext
import X.ConsentPanelState
import X.CreatorToolEntry
import X.DanmakuEntrance
import X.DanmakuEventReporter
import X.DeferredValue2
import X.DimensionUtils2
import X.DirectShootChecker
import X.DonorViewHolder
import X.DpConverter2
import X.EntryData
import X.EventBuilder9
import X.EventBus2
import X.EventParams6
import X.EventParams7
import X.EventTracker43
import X.EventTypeChecker
import X.ExternalMusicView
import X.ExtraParams7
import X.FeatureAwemeViewHolder
import X.FestivalBannerHolder
import X.FestivalBannerView
import X.FragmentFinder
import X.FragmentUtils2
import X.GateYankee
import X.IconActionItem
import X.InboxBannerReporter
import X.IntHolder
import X.InteractStickerHandler
import X.InteractionCellController
import X.InteractionItem
import X.ItemClickListener
import X.LandscapeState
import X.LinkAnchorComponent
import X.ListUtils10
import X.ListUtils9
import X.LoadStatus8
import X.MetaSongIdValue
import X.MovieAnchorComponent
import X.MusicCertificationSettings
import X.MusicEventLogger
import X.MusicPlayState2
import X.PairMaps
import X.ParamsBuilder
import X.PhotoModeTemplateAnchorMaker
import X.PhotoSelectionAdapter
import X.PickerMode
import X.PopupDialog
import X.ProfileCaptionsContentType
import X.PropShootCallback
import X.PublishActionType
import X.PublishCardLogger
import X.RecommendMusicViewHolder
import X.RelatedTagViewHolder
import X.SchemaBuilder
import X.SearchCacheManager
import X.SearchEffectViewHolder
import X.ServiceHolder1138
import X.ServiceLocator27
import X.SheetConfig7
import X.SheetHelper
import X.ShootEvent3
import X.ShootEventTask
import X.ShopGuideCard
import X.ShopGuideController
import X.SingletonMaps
import X.SocialAvatarEventLogger
import X.SocialAvatarPanel
import X.SortMenuBuilder
import X.StickerAwemeViewHolder
import X.StickerRouteBuilder
import X.StringBuilderUtils
import X.SubstituteMusicViewHolder
import X.SuccessSheetState
import X.TemplateAnchorMaker
import X.TemplateInboxBannerItem
import X.TemplateInboxBannerViewHolder
import X.TextFooterItem
import X.ThemeColorUtils
import X.ThemeUtils
import X.ToastBuilder6
import X.ToastBuilder7
import X.TooltipBuilder2
import X.TooltipPosition
import X.TuxButton
import X.TuxCheckBox
import X.UrlBuilder5
import X.UuidUtil
import X.ValueBox
import X.ValueFormatter
import X.VideoEvent
import X.ViewClickThrottle2
import X.ViewScopes
import X.ViewUtils5
import X.WebSchemaChecker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.bpea.basics.findCert
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.DanmakuCompatibleReportAndLoginViewModel
import com.ss.android.ugc.aweme.DanmakuLandscapePresentAssem
import com.ss.android.ugc.aweme.DanmakuPresentAssem
import com.ss.android.ugc.aweme.ToastHelper
import com.ss.android.ugc.aweme.basicui.BasicImageHeaderSheetFragment
import com.ss.android.ugc.aweme.challenge.ChallengeDetailLegacyServiceImpl
import com.ss.android.ugc.aweme.challenge.model.ChallengeDetailParam
import com.ss.android.ugc.aweme.challenge.ui.ChallengeDetailFragment
import com.ss.android.ugc.aweme.christmas.FestivalEntity
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementTitleAssem
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentIntentionItemCell
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.TextFooterCell
import com.ss.android.ugc.aweme.commentv2.commentlist.util.CommentIntentionCellUtil
import com.ss.android.ugc.aweme.commentv2.debug.baseinfo.CommentBaseInfoCell
import com.ss.android.ugc.aweme.commercialize.challenge.service.CommerceChallengeServiceImpl
import com.ss.android.ugc.aweme.commercialize.depend.AdCommentDependImpl
import com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListViewModel
import com.ss.android.ugc.aweme.commercialize.media.impl.viewmodel.RecommendMusicV2ViewModel
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.detail.panel.StickerButtonPanel
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.discover.model.ChallengeTransform
import com.ss.android.ugc.aweme.discover.model.CommerceChallengeBanner
import com.ss.android.ugc.aweme.donation.BannerStruct
import com.ss.android.ugc.aweme.donation.DonorStruct
import com.ss.android.ugc.aweme.donation.detail.DonationFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.VideoType
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isFeatureVideo
import com.ss.android.ugc.aweme.feed.model.setFollowerVideoPresent
import com.ss.android.ugc.aweme.feed.model.setFriendVideoPresent
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinQuickEditInputBoxFragment
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinCreatorEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.QuickBulletinCreatorEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinInputLeftContainer
import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollCreateContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinProfileResourceEntryCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.model.IDanmakuData
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.assem.MusicHeaderAssem
import com.ss.android.ugc.aweme.music.model.ExternalMusicInfo
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo
import com.ss.android.ugc.aweme.music.search.SearchMusicActivity
import com.ss.android.ugc.aweme.music.search.SearchPinnedMusicList
import com.ss.android.ugc.aweme.music.search.title.SearchMusicTitleAssem
import com.ss.android.ugc.aweme.music.ui.artistprofile.ArtistProfileTuxSheetFragment
import com.ss.android.ugc.aweme.music.ui.widget.ThirdMusicViewHolder
import com.ss.android.ugc.aweme.music.v2.assem.MusicCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicFavoriteButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPUGCPlayAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoWithArtistAssem
import com.ss.android.ugc.aweme.music.v2.assem.SpotlightMusicDetailAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAutoPlayAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntry
import com.ss.android.ugc.aweme.photodownload.PhotoModeDownloadFragment
import com.ss.android.ugc.aweme.profile.model.ClaimStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.prop.fragment.DesignerStickerDetailAwemeListFragment
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment
import com.ss.android.ugc.aweme.search.pages.result.effectlist.core.model.SearchEffect
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGuideUploadPanelAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import com.ss.android.ugc.gamora.editorpro.anchor.EditorProAnchorGuideActivity
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData
import com.ss.android.ugc.now.interaction.assem.BubbleCommentCell
import com.ss.android.ugc.now.interaction.assem.CommentCell
import com.ss.android.ugc.now.interaction.assem.CommentItem
import com.ss.android.ugc.now.interaction.assem.LikeCell
import com.ss.android.ugc.now.interaction.assem.LikeItem
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS383S0200000_24
import kotlin.jvm.internal.AwS475S0200000_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS586S0100000_24

class ACListenerS123S0200000_24 : View.OnClickListener {
    @JvmField
    var primary: Any?

    @JvmField
    var secondary: Any?

    @JvmField
    val dispatchIndex: Int

    constructor(item: TemplateInboxBannerItem?, holder: TemplateInboxBannerViewHolder?, i: Int) {
        dispatchIndex = i
        // Handler 58 expects the view holder first, every other index the item first.
        if (58 - i != 0) {
            this.primary = item
            this.secondary = holder
        } else {
            this.primary = holder
            this.secondary = item
        }
    }

    constructor(o: Any?, o1: Any?, i: Int) {
        dispatchIndex = i
        this.primary = o
        this.secondary = o1
    }

    override fun onClick(view: View) {
        when (dispatchIndex) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
            11 -> onClick11(this, view)
            12 -> onClick12(this, view)
            13 -> onClick13(this, view)
            14 -> onClick14(this, view)
            15 -> onClick15(this, view)
            16 -> onClick16(this, view)
            17 -> onClick17(this, view)
            18 -> onClick18(this, view)
            19 -> onClick19(this, view)
            20 -> onClick20(this, view)
            21 -> onClick21(this, view)
            22 -> onClick22(this, view)
            23 -> onClick23(this, view)
            24 -> onClick24(this, view)
            25 -> onClick25(this, view)
            26 -> onClick26(this, view)
            27 -> onClick27(this, view)
            28 -> onClick28(this, view)
            29 -> onClick29(this, view)
            30 -> onClick30(this, view)
            31 -> onClick31(this, view)
            32 -> onClick32(this, view)
            33 -> onClick33(this, view)
            34 -> onClick34(this, view)
            35 -> onClick35(this, view)
            36 -> onClick36(this, view)
            37 -> onClick37(this, view)
            38 -> onClick38(this, view)
            39 -> onClick39(this, view)
            40 -> onClick40(this, view)
            41 -> onClick41(this, view)
            42 -> onClick42(this, view)
            43 -> onClick43(this, view)
            44 -> onClick44(this, view)
            45 -> onClick45(this, view)
            46 -> onClick46(this, view)
            47 -> onClick47(this, view)
            48 -> onClick48(this, view)
            49 -> onClick49(this, view)
            50 -> onClick50(this, view)
            51 -> onClick51(this, view)
            52 -> onClick52(this, view)
            53 -> onClick53(this, view)
            54 -> onClick54(this, view)
            55 -> onClick55(this, view)
            56 -> onClick56(this, view)
            57 -> onClick57(this, view)
            58 -> onClick58(this, view)
            59 -> onClick59(this, view)
            60 -> onClick60(this, view)
            61 -> onClick61(this, view)
            62 -> onClick62(this, view)
            63 -> onClick63(this, view)
            64 -> onClick64(this, view)
            65 -> onClick65(this, view)
            66 -> onClick66(this, view)
            67 -> onClick67(this, view)
            68 -> onClick68(this, view)
            69 -> onClick69(this, view)
            70 -> onClick70(this, view)
            71 -> onClick71(this, view)
            72 -> onClick72(this, view)
            73 -> onClick73(this, view)
            74 -> onClick74(this, view)
            75 -> onClick75(this, view)
            76 -> onClick76(this, view)
            77 -> onClick77(this, view)
            78 -> onClick78(this, view)
            79 -> onClick79(this, view)
            80 -> onClick80(this, view)
            81 -> onClick81(this, view)
            82 -> onClick82(this, view)
            83 -> onClick83(this, view)
            84 -> onClick84(this, view)
            85 -> onClick85(this, view)
            86 -> onClick86(this, view)
            87 -> onClick87(this, view)
            88 -> onClick88(this, view)
            89 -> onClick89(this, view)
            90 -> onClick90(this, view)
            91 -> onClick91(this, view)
            92 -> onClick92(this, view)
            93 -> onClick93(this, view)
            94 -> onClick94(this, view)
            95 -> onClick95(this, view)
            96 -> onClick96(this, view)
            97 -> onClick97(this, view)
            98 -> onClick98(this, view)
            99 -> onClick99(this, view)
            100 -> onClick100(this, view)
            101 -> onClick101(this, view)
            102 -> onClick102(this, view)
            103 -> onClick103(this, view)
            104 -> onClick104(this, view)
            105 -> onClick105(this, view)
            106 -> onClick106(this, view)
            107 -> onClick107(this, view)
            108 -> onClick108(this, view)
            109 -> onClick109(this, view)
            110 -> onClick110(this, view)
            111 -> onClick111(this, view)
            112 -> onClick112(this, view)
        }
    }

    companion object {

        @JvmStatic
        fun onClick0(s: ACListenerS123S0200000_24, view: View) {
            val activity = s.primary as EditorProAnchorGuideActivity
            val url = activity.anchorSchema
            if (url == null) {
                return
            }
            val route = SmartRouter.buildRoute((s.secondary as TuxTextView).context, url)
            val enterFrom = activity.anchorEnterFrom
            route.withParam("enter_from", enterFrom ?: "personal_homepage")
            val enterMethod = activity.anchorEnterMethod
            route.withParam("enter_method", enterMethod ?: "video_anchor")
            route.open()
            val params = EventParams7()
            params.putInt(ProfileCaptionsContentType.get(), "captions_content_type")
            params.putString("captions_enter_source", "fyp_anchor")
            EventTracker43.trackEventAll("captions_landing_page_click", params.params)
        }

        @JvmStatic
        fun onClick1(s: ACListenerS123S0200000_24, view: View) {
            val restricted = AwemeCommentChecker.isCommentRestricted(s.primary as Aweme)
            if (!(s.primary as Aweme).isAdTraffic() && restricted) {
                val toast = ToastBuilder6(s.secondary as CommentEntranceView)
                toast.setTextRes(R.string.c57)
                toast.show()
                return
            }
            AdCommentDependImpl.get().openCommentPanel((s.secondary as CommentEntranceView).context, s.primary as Aweme, 1, AdCommentSource.DEFAULT)
        }

        @JvmStatic
        fun onClick10(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as ToastHelper).dismiss()
            (s.secondary as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick100(s: ACListenerS123S0200000_24, view: View) {
            if ((s.primary as TuxButton).isEnabled) {
                (s.secondary as BulletinCreatorEditAssem).openCreator(PublishActionType.IMAGE_UPLOAD.postType, null, null, true)
            } else {
                (s.secondary as BulletinCreatorEditAssem).onDisabledClick()
            }
        }

        @JvmStatic
        fun onClick101(s: ACListenerS123S0200000_24, view: View) {
            if ((s.primary as TuxButton).isEnabled) {
                val assem = s.secondary as QuickBulletinCreatorEditAssem
                val fragment = FragmentUtils2.fragmentOf(assem)
                if (fragment != null) {
                    val fragmentManager = fragment.fragmentManager
                    if (fragmentManager != null) {
                        val editViewModel = (assem.editViewModelLazy as DeferredValue2).value as BulletinEditViewModel
                        val boardParam = assem.boardParamLazy.value as BulletinBoardParam?
                        editViewModel.boardId = boardParam?.boardId
                        val config = SheetConfig7(false, 0)
                        val inputFragment = BulletinQuickEditInputBoxFragment(AwS586S0100000_24(assem, 445))
                        config.sheet.contentFragment = inputFragment
                        config.setHeightMode(1)
                        val sheet = config.sheet
                        sheet.adjustForKeyboard = true
                        sheet.show(fragmentManager, "quick_bulletin_edit")
                        val param = assem.boardParamLazy.value as BulletinBoardParam?
                        if (param != null) {
                            val previousPage = param.previousPage
                            BulletinEventReporter3.reportSendEntranceClick(param.boardId, PairMaps.of(Pair("previous_page", previousPage ?: ""), Pair("enter_method", "write")))
                        }
                    }
                }
            } else {
                val param = (s.secondary as QuickBulletinCreatorEditAssem).boardParamLazy.value as BulletinBoardParam?
                if (param != null) {
                    val boardId = param.boardId
                    if (boardId != null) {
                        BulletinEventReporter3.reportQuotaLimitToast(boardId)
                    }
                }
                val fragment = FragmentUtils2.fragmentOf(s.secondary as QuickBulletinCreatorEditAssem)
                if (fragment != null) {
                    val toast = ToastBuilder7(fragment)
                    toast.setText(ThemeColorUtils.getString(R.string.ed2))
                    toast.show()
                }
            }
        }

        @JvmStatic
        fun onClick102(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as DesignerStickerDetailAwemeListFragment).openAweme(s.secondary as Aweme)
        }

        @JvmStatic
        fun onClick103(s: ACListenerS123S0200000_24, view: View) {
            ChallengeDetailLegacyServiceImpl.get().openH5((s.secondary as StickerPropDetailFragment).context, (s.primary as FestivalEntity).mBannerDetail.h5link)
        }

        @JvmStatic
        fun onClick104(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.secondary as StickerAwemeViewHolder
            if (holder.aweme.statusSafety != null && holder.aweme.statusSafety!!.isDelete) {
                val toast = ToastBuilder6(view)
                toast.setTextRes(R.string.yis)
                toast.show()
                return
            }
            if (s.primary as AwemeItemActions? != null) {
                val stickerHolder = s.secondary as StickerAwemeViewHolder
                val bean = stickerHolder.stickerBean
                if (bean != null) {
                    stickerHolder.aweme.setFriendVideoPresent(bean.isFriendVideoPresent)
                    val current = s.secondary as StickerAwemeViewHolder
                    current.aweme.setFollowerVideoPresent(current.stickerBean.isFollowerVideoPresent)
                }
                val actions = s.primary as AwemeItemActions
                val owner = s.secondary as StickerAwemeViewHolder
                actions.onAwemeLongPress(owner.aweme, view, owner.position)
            }
        }

        @JvmStatic
        fun onClick105(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.primary as AwemeGridViewHolder
            val listener = holder.itemListener
            if (listener != null) {
                val anchor = s.secondary as View
                listener.onAwemeLongPress(holder.aweme, anchor, holder.position)
            }
        }

        @JvmStatic
        fun onClick106(s: ACListenerS123S0200000_24, view: View) {
            (ServiceLocator27.get(s.primary as ThirdMusicViewHolder, ExternalMusicView::class) as ExternalMusicView)
                .onMusicClick(s.secondary as ExternalMusicInfo)
        }

        @JvmStatic
        fun onClick107(s: ACListenerS123S0200000_24, view: View) {
            val checked = (s.primary as PhotoModeDownloadFragment).selectAllCheckBox().isChecked
            if (checked) {
                (s.primary as PhotoModeDownloadFragment).selectionViewModel.clearSelection()
            } else {
                val fragment = s.primary as PhotoModeDownloadFragment
                val viewModel = fragment.selectionViewModel
                val photoModeImageInfo = fragment.aweme.photoModeImageInfo
                val imageList = photoModeImageInfo?.imageList
                var size = 0
                if (imageList != null) {
                    size = imageList.size
                }
                viewModel.selectAll(size)
            }
            (s.secondary as PhotoSelectionAdapter).notifyDataSetChanged()
        }

        @JvmStatic
        fun onClick108(s: ACListenerS123S0200000_24, view: View) {
            val traced = MethodIDManager.begin(202393)
            if ((s.primary as PhotoModeDownloadFragment).selectAllCheckBox().isChecked) {
                val fragment = s.primary as PhotoModeDownloadFragment
                val viewModel = fragment.selectionViewModel
                val photoModeImageInfo = fragment.aweme.photoModeImageInfo
                val imageList = photoModeImageInfo?.imageList
                var size = 0
                if (imageList != null) {
                    size = imageList.size
                }
                viewModel.selectAll(size)
            } else {
                (s.primary as PhotoModeDownloadFragment).selectionViewModel.clearSelection()
            }
            (s.secondary as PhotoSelectionAdapter).notifyDataSetChanged()
            if (traced) {
                MethodIDManager.end()
            }
        }

        @JvmStatic
        fun onClick109(s: ACListenerS123S0200000_24, view: View) {
            ViewUtils5.pressAlpha(s.primary as TuxIconView, 0.5f)
            val listener = (s.secondary as IconActionItem).clickListener
            if (listener != null) {
                listener.onClick()
            }
        }

        @JvmStatic
        fun onClick11(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as ToastHelper).dismiss()
            (s.secondary as Function0<*>).invoke()
        }

        @JvmStatic
        fun onClick110(s: ACListenerS123S0200000_24, view: View) {
            val shown = s.primary as BooleanHolder
            if (shown.element) {
                return
            }
            val anchor: View = s.secondary as FrameLayout
            val onDismiss = AwS551S0100000_24(shown, 2536)
            val tooltip = TooltipBuilder2(anchor.context)
            tooltip.setTextRes(R.string.hde)
            val position = TooltipPosition.BOTTOM
            val params = tooltip.params
            params.position = position
            params.anchorView = anchor
            params.durationMs = 5000L
            tooltip.setCloseButton(false, null)
            tooltip.params.autoDismissOnClick = true
            tooltip.setBackgroundColor(ThemeUtils.resolveColor(R.attr.yr, anchor.context))
            tooltip.setOnDismiss(AwS586S0100000_24(onDismiss, 460))
            tooltip.build().show()
            (s.primary as BooleanHolder).element = true
        }

        @JvmStatic
        fun onClick111(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as ShopGuideController).onAction(EntryData.CLICK_CLOSE_BUTTON, null)
            val onClose = (s.secondary as ShopGuideCard).onClose
            if (onClose != null) {
                onClose.invoke()
            }
            InboxBannerReporter.report("shop_migrate_guide", null, false)
        }

        @JvmStatic
        fun onClick112(s: ACListenerS123S0200000_24, view: View) {
            val param = (s.primary as BulletinInputLeftContainer).boardParamLazy.value as BulletinBoardParam?
            if (param != null) {
                val previousPage = param.previousPage
                BulletinEventReporter3.reportSendEntranceClick(param.boardId, PairMaps.of(Pair("previous_page", previousPage ?: ""), Pair("enter_method", "shoot")))
            }
            val context = requireNotNull((s.secondary as TuxIconView).context)
            val menu = SortMenuBuilder(context)
            menu.menuWidth = DimensionUtils2.round(DpConverter2.dp(200))
            menu.setItems(Collections.singletonList((s.primary as BulletinInputLeftContainer).shootMenuItem))
            menu.setOffset(DimensionUtils2.round(DpConverter2.dp(-74)), DimensionUtils2.round(DpConverter2.dp(-8)))
            val params = menu.params
            params.anchorView = view
            params.dismissOnOutsideTouch = false
            params.durationMs = -1001L
            menu.build().show()
        }

        @JvmStatic
        fun onClick12(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as StickerButtonPanel).openStickerDetail(view.context, s.secondary as NewFaceStickerBean)
        }

        @JvmStatic
        fun onClick13(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as StickerButtonPanel).openStickerDetail(view.context, s.secondary as NewFaceStickerBean)
        }

        @JvmStatic
        fun onClick14(s: ACListenerS123S0200000_24, view: View) {
            val panel = s.primary as StickerButtonPanel
            val source = s.secondary as NewFaceStickerBean
            val bean = NewFaceStickerBean()
            bean.id = source.effectId
            val service = ServiceManager.get().getService(IPropReuseService::class.java)
            val activity = panel.activity
            val beans = arrayOf(bean)
            val list = ListUtils9.newArrayList(*beans)
            val aweme = panel.currentAweme()
            val music = aweme?.music
            val previousPage = panel.previousPage
            val aweme1 = panel.currentAweme()
            val awemeId = aweme1?.aid
            var videoLength = 0
            val aweme2 = panel.currentAweme()
            if (aweme2 != null) {
                val video = aweme2.video
                if (video != null) {
                    videoLength = video.videoLength
                }
            }
            service.reuseProp(activity, list, music, previousPage, awemeId, videoLength, panel.currentAweme(), null)
        }

        @JvmStatic
        fun onClick15(s: ACListenerS123S0200000_24, view: View) {
            val fragment = s.primary as DonationFragment
            if (!fragment.hasClickedEntrance) {
                fragment.hasClickedEntrance = true
            }
            val params = ParamsBuilder()
            val aid = (s.primary as DonationFragment).aid
            var authorId = ""
            params.put("group_id", aid ?: "")
            val aweme = (s.primary as DonationFragment).awemeLazy.value as Aweme?
            if (aweme != null) {
                val authorUid = aweme.authorUid
                if (authorUid != null) {
                    authorId = authorUid
                }
            }
            params.put("author_id", authorId)
            params.put("enter_from", (s.primary as DonationFragment).enterFrom)
            params.put("ngo_name", (s.primary as DonationFragment).ngoNameLazy.value as String?)
            params.put("enter_method", "donation_panel")
            params.put("log_pb", (s.primary as DonationFragment).logPbLazy.value as String?)
            EventTracker43.trackEventAll("donation_h5_entrance_click", params.params)
            val banner = s.secondary as BannerStruct?
            if (banner != null && banner.bannerSiteUrl != null && banner.bannerSiteUrl.length > 0) {
                val donationFragment = s.primary as DonationFragment
                donationFragment.openUrl((s.secondary as BannerStruct).bannerSiteUrl, donationFragment.enterFrom)
            }
        }

        @JvmStatic
        fun onClick16(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as PollCreateContentAssem
            val target = s.secondary as View
            assem.handleOptionClick(target, null)
        }

        @JvmStatic
        fun onClick17(s: ACListenerS123S0200000_24, view: View) {
            if (FragmentUtils2.fragmentOf(s.primary as MusicHeaderAssem) != null) {
                val context = s.secondary as Context
                val assem = s.primary as MusicHeaderAssem
                val intent = Intent(context, SearchMusicActivity::class.java)
                val pinnedList = SearchPinnedMusicList()
                val pinnedMusicList = assem.pinnedMusicState().pinnedMusicList
                if (pinnedMusicList != null) {
                    pinnedList.setAvalibleCapicity(pinnedMusicList.avalibleCapicity)
                    val groups = assem.pinnedMusicState().musicGroups
                    val sourceMusics = ArrayList<Music>()
                    for (group in groups) {
                        val sourceMusic = group.sourceMusic
                        if (sourceMusic != null) {
                            sourceMusics.add(sourceMusic)
                        }
                    }
                    pinnedList.setMusicList(ArrayList(sourceMusics))
                    pinnedList.setMusicGroups(assem.pinnedMusicState().musicGroups)
                    val highlightedGroup = pinnedMusicList.highlightedGroup
                    pinnedList.setHighlightedMusic(highlightedGroup?.sourceMusic)
                    pinnedList.setHighlightedGroup(pinnedMusicList.highlightedGroup)
                    pinnedList.setSpotlightGroup(pinnedMusicList.spotlightGroup)
                }
                val musicGroups = pinnedList.musicGroups
                val arg = assem.originArgLazy.value as OriginMusicArg?
                val userId = arg?.userId ?: ""
                intent.putExtra("user_id", userId)
                val arg1 = assem.originArgLazy.value as OriginMusicArg?
                val secUserId = arg1?.secUserID ?: ""
                intent.putExtra("sec_user_id", secUserId)
                intent.putExtra("pinned_music_list", pinnedList)
                FragmentUtils2.startForResult(assem, assem, intent, 1, null, AwS475S0200000_24(musicGroups, assem, 3))
                val params = ParamsBuilder()
                params.put("enter_from", "personal_homepage")
                EventTracker43.trackEventAll("enter_search", params.params)
            }
        }

        @JvmStatic
        fun onClick18(s: ACListenerS123S0200000_24, view: View) {
            val target = s.secondary as View
            val assem = s.primary as SearchMusicTitleAssem
            assem.handleTitleClick(target)
        }

        @JvmStatic
        fun onClick19(s: ACListenerS123S0200000_24, view: View) {
            val status = ((s.primary as MusicCoverAssem).playViewModel().state as MusicPlayState2).playStatus
            if (status != 1) {
                if (status == 2) {
                    (s.primary as MusicCoverAssem).updatePlayingState(true)
                    val scope = AbilityRegistry.getScope(s.primary as MusicCoverAssem)
                    if (scope != null) {
                        val ability = AbilityRegistry.getAbility(scope, IMDPAutoPlayAbility::class.java, null)
                        if (ability != null) {
                            ability.setUserTriggered(true)
                        }
                    }
                    (s.primary as MusicCoverAssem).playViewModel().play(s.secondary as Music, false, false, (s.primary as MusicCoverAssem).playScene())
                    if ((s.primary as MusicCoverAssem).pageParam().pauseFeedWhilePlaying) {
                        val playerStatus = (s.primary as MusicCoverAssem).playerStatus
                        if (playerStatus == null || playerStatus != 3) {
                            val player = (s.primary as MusicCoverAssem).playerAbility()
                            if (player != null) {
                                player.pausePlay()
                            }
                        }
                    }
                }
            } else {
                (s.primary as MusicCoverAssem).updatePlayingState(false)
                (s.primary as MusicCoverAssem).playViewModel().pause(false)
                if ((s.primary as MusicCoverAssem).pageParam().pauseFeedWhilePlaying) {
                    val playerStatus = (s.primary as MusicCoverAssem).playerStatus
                    if (playerStatus == null || playerStatus != 3) {
                        val player = (s.primary as MusicCoverAssem).playerAbility()
                        if (player != null) {
                            player.tryResumePlay()
                            return
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onClick2(s: ACListenerS123S0200000_24, view: View) {
            val data = s.primary as CommentBaseInfoData?
            val cid = data?.comment?.cid
            if (cid != null && cid.isNotEmpty()) {
                val itemView = (s.secondary as CommentBaseInfoCell).itemView
                val cert = findCert("bpea-comment_debug_tool_clipboard", 1476399157)
                ClipboardHelper2.copy("comment_debug", cid, itemView?.context, cert)
                val toast = ToastBuilder6((s.secondary as CommentBaseInfoCell).itemView)
                toast.setText("已复制到剪贴板")
                toast.show()
                return
            }
            val toast = ToastBuilder6((s.secondary as CommentBaseInfoCell).itemView)
            toast.setText("内容为空，无法复制")
            toast.show()
        }

        @JvmStatic
        fun onClick20(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as MusicCoverAssem
            assem.handleCoverClick(s.secondary as Music)
        }

        @JvmStatic
        fun onClick21(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as MusicCoverAssem
            assem.handlePlayButtonClick(s.secondary as Music)
        }

        @JvmStatic
        fun onClick22(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as MusicFavoriteButtonAssem
            assem.withState(assem.favoriteViewModel(), AwS383S0200000_24(s.primary as MusicFavoriteButtonAssem, s.secondary as Fragment, 30))
        }

        @JvmStatic
        fun onClick23(s: ACListenerS123S0200000_24, view: View) {
            val status = ((s.primary as MusicPUGCPlayAssem).playViewModel().state as MusicPlayState2).playStatus
            if (status != 1) {
                if (status == 2) {
                    if ((s.primary as MusicPUGCPlayAssem).pageParam().pauseFeedWhilePlaying) {
                        val assem = s.primary as MusicPUGCPlayAssem
                        val player = assem.playerAbilityLazy.value as IPlayerComponentAbility?
                        assem.playerStatus = player?.currentPlayStatus()
                        val playerStatus = (s.primary as MusicPUGCPlayAssem).playerStatus
                        if (playerStatus == null || playerStatus != 3) {
                            val player1 = (s.primary as MusicPUGCPlayAssem).playerAbilityLazy.value as IPlayerComponentAbility?
                            if (player1 != null) {
                                player1.pausePlay()
                            }
                        }
                    }
                    val scope = AbilityRegistry.getScope(s.primary as MusicPUGCPlayAssem)
                    if (scope != null) {
                        val ability = AbilityRegistry.getAbility(scope, IMDPAutoPlayAbility::class.java, null)
                        if (ability != null) {
                            ability.setUserTriggered(true)
                        }
                    }
                    (s.primary as MusicPUGCPlayAssem).playViewModel().play(
                        s.secondary as Music, false, false,
                        ((s.primary as MusicPUGCPlayAssem).playSceneLazy.value as Number).toInt()
                    )
                }
            } else {
                (s.primary as MusicPUGCPlayAssem).playViewModel().pause(false)
                if ((s.primary as MusicPUGCPlayAssem).pageParam().pauseFeedWhilePlaying) {
                    val playerStatus = (s.primary as MusicPUGCPlayAssem).playerStatus
                    if (playerStatus == null || playerStatus != 3) {
                        val player = (s.primary as MusicPUGCPlayAssem).playerAbilityLazy.value as IPlayerComponentAbility?
                        if (player != null) {
                            player.tryResumePlay()
                            return
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onClick24(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as MusicPgcMetaInfoWithArtistAssem
            val owner = s.secondary as MusicOwnerInfo
            val params = ParamsBuilder()
            params.put("enter_from", "single_song")
            params.put("enter_method", "music_feedback")
            params.put("to_user_id", owner.uid)
            params.put("type", if (owner.enterType == 1) "spotlight" else "musician")
            val music = assem.music
            val isNewReleaseSong = music?.matchedPGCSoundInfo?.musicReleaseInfo?.isNewReleaseSong == true
            params.put("music_new_flag", if (isNewReleaseSong) "1" else "0")
            EventTracker43.trackEventAll("enter_personal_detail", params.params)
            val route = SmartRouter.buildRoute(assem.getAssemContext(), "aweme://user/profile/")
            route.withParam("uid", owner.uid ?: "")
            route.withParam("sec_user_id", owner.secUid ?: "")
            route.open()
        }

        @JvmStatic
        fun onClick25(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as MusicPgcMetaInfoWithArtistAssem
            val artists = s.secondary as List<*>
            val bundle = Bundle()
            ViewUtils5.putString("extra_artist_profile", JsonParseUtils.toJson(artists), bundle)
            ViewUtils5.putSerializable(bundle, "extra_music", assem.music)
            ViewUtils5.putString("extra_enter_type", "single_song", bundle)
            ViewUtils5.putString("extra_enter_method", "music_feedback", bundle)
            bundle.putBoolean("extra_show_follow_btn", true)
            bundle.putInt("extra_artist_label", assem.artistLabel)
            bundle.putInt("extra_behind_the_song_video_type", assem.behindTheSongVideoType)
            val sheetFragment: Fragment = ArtistProfileTuxSheetFragment()
            sheetFragment.arguments = bundle
            val hostFragment = FragmentUtils2.fragmentOf(assem)
            if (hostFragment != null) {
                val childFragmentManager = hostFragment.childFragmentManager
                if (childFragmentManager != null) {
                    val config = SheetConfig7(false, 0)
                    config.sheet.contentFragment = sheetFragment
                    config.setHeightMode(0)
                    val sheet = config.sheet
                    sheet.dragEnabled = false
                    sheet.show(childFragmentManager, "ArtistProfileTuxSheetFragment")
                }
            }
        }

        @JvmStatic
        fun onClick26(s: ACListenerS123S0200000_24, view: View) {
            val activity = ActivityResolver2.findActivity((s.primary as View).context)
            if (activity != null) {
                val viewModel = (s.secondary as StoryGuideUploadPanelAssem).listViewModelLazy.value as StoryViewerListViewModel
                val mobParams = viewModel.mobParams
                val feedEnterFrom = mobParams?.feedEnterFrom ?: ""
                PublishCardLogger.logClick(activity, "click_view_lists_panel_camera_button", feedEnterFrom)
            }
        }

        @JvmStatic
        fun onClick27(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as DanmakuLandscapePresentAssem).applyDanmakuAction(s.secondary as IDanmakuData)
            val popup = (s.primary as DanmakuLandscapePresentAssem).actionPopup
            if (popup != null) {
                popup.dismiss()
            }
        }

        @JvmStatic
        fun onClick28(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as DanmakuLandscapePresentAssem
            val data = s.secondary as IDanmakuData
            val item = assem.itemModel().item as VideoItemParams?
            DanmakuEventReporter.logReportClick(data, item?.mEventType ?: "")
            val holder = assem.itemHolder
            val aweme = (holder?.item as VideoItemParams).aweme
            val item1 = assem.itemModel().item as VideoItemParams?
            val eventType = item1?.mEventType ?: ""
            val danmakuId = data.danmakuId()
            DanmakuEventReporter.logReport(aweme, eventType, danmakuId ?: "", DanmakuEntrance.VIDEO_PLAYBACK.value, assem.landscapeState())
            val activity: Activity? = FragmentUtils2.activityOf(assem)
            val danmakuId1 = data.danmakuId()
            if (danmakuId1 != null && danmakuId1.length != 0 && activity != null) {
                val viewModel = assem.reportViewModelLazy.value as DanmakuCompatibleReportAndLoginViewModel?
                if (viewModel != null) {
                    viewModel.pendingReport = true
                    val holder1 = assem.itemHolder
                    viewModel.awemeId = (holder1?.item as VideoItemParams).aweme.aid
                    viewModel.danmakuId = data.danmakuId()
                    viewModel.ownerId = data.ownerId()
                    assem.showReport(data, false)
                    activity.finish()
                } else {
                    val builder = Uri.Builder().appendQueryParameter("report_type", "one_liner")
                        .appendQueryParameter("object_id", data.danmakuId())
                    val ownerId = data.ownerId()
                    val builder1 = builder.appendQueryParameter("owner_id", ownerId ?: "")
                    ComplianceServiceProvider.reportService().openReport(activity, builder1)
                }
            }
            val popup = (s.primary as DanmakuLandscapePresentAssem).actionPopup
            if (popup != null) {
                popup.dismiss()
            }
        }

        @JvmStatic
        fun onClick29(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.primary as SearchEffectViewHolder
            val effect = s.secondary as SearchEffect
            val searchParams = EventTypeChecker.commonParams()
            val params = ParamsBuilder()
            params.put("prop_id", effect.effectId)
            params.putInt(holder.adapterPosition, "rank")
            params.put("group_id", SearchCacheManager.currentSearchGroupId())
            params.put("enter_from", "search_result")
            params.put("enter_method", "click_search_result")
            params.put("search_result_id", effect.docId)
            params.put("search_keyword", searchParams["search_keyword"] as String?)
            params.put("search_id", searchParams["search_id"] as String?)
            params.put("process_id", searchParams["process_id"] as String?)
            EventTracker43.trackEventAll("enter_prop_detail", params.params)
            (s.primary as SearchEffectViewHolder).logClick(s.secondary as SearchEffect, "click_tool")
            val clickParams = EventTypeChecker.commonParams()
            val docId = (s.secondary as SearchEffect).docId
            clickParams["list_item_id"] = docId ?: ""
            clickParams["prop_id"] = (s.secondary as SearchEffect).effectId
            clickParams["search_type"] = "effect"
            val docId1 = (s.secondary as SearchEffect).docId
            clickParams["search_result_id"] = docId1 ?: ""
            EventTypeChecker.report(clickParams, false)
            val effectId = (s.secondary as SearchEffect).effectId
            val route = StickerRouteBuilder.buildStickerRoute((s.primary as SearchEffectViewHolder).itemView.context, effectId, "search_result")
            route.withParam("extra_previous_page", "general_search")
            route.open()
        }

        @JvmStatic
        fun onClick3(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as DanmakuPresentAssem).applyDanmakuAction(s.secondary as IDanmakuData)
            val popup = (s.primary as DanmakuPresentAssem).actionPopup
            if (popup != null) {
                popup.dismiss()
            }
        }

        @JvmStatic
        fun onClick30(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as SearchEffectViewHolder).logClick(s.secondary as SearchEffect, "click_shoot")
            val searchParams = EventTypeChecker.commonParams()
            val docId = (s.secondary as SearchEffect).docId
            searchParams["list_item_id"] = docId ?: ""
            searchParams["prop_id"] = (s.secondary as SearchEffect).effectId
            searchParams["search_type"] = "effect"
            val docId1 = (s.secondary as SearchEffect).docId
            searchParams["search_result_id"] = docId1 ?: ""
            EventTypeChecker.report(searchParams, false)
            val extraLogParams = HashMap<String, String>()
            val filtered: HashMap<String, String> = LinkedHashMap()
            for (entry in searchParams.entries) {
                if ("is_search_scene" != entry.key) {
                    filtered[entry.key] = entry.value
                }
            }
            extraLogParams.putAll(filtered)
            val creationId = UUID.randomUUID().toString()
            val builder = RecordConfig.Builder()
            builder.sticker((s.secondary as SearchEffect).effectId)
            builder.creationId(creationId)
            builder.shootWay("general_search")
            builder.enterFrom("search_result")
            builder.extraLogParams(extraLogParams)
            ServiceManager.get().getService(IExternalService::class.java)
                .asyncService((s.primary as SearchEffectViewHolder).itemView.context, "prop_page",
                    PropShootCallback(s.primary as SearchEffectViewHolder, builder, 3))
            val event = ShootEvent3()
            event.params.putAll(extraLogParams)
            event.put("enter_method", "click_prop_publish")
            event.setEnterFrom("search_result")
            event.put("shoot_way", "general_search")
            event.put("shoot_entrance", "prop_page")
            event.put("creation_id", creationId)
            event.put("search_type", "effect")
            DirectShootChecker.submit(ShootEventTask(event))
            event.setTrigger(ChartLogParamsProvider.current)
            event.post()
        }

        @JvmStatic
        fun onClick31(s: ACListenerS123S0200000_24, view: View) {
            val component = s.primary as MovieAnchorComponent
            component.onClickAnchor(view, s.secondary as ParamsBuilder)
        }

        @JvmStatic
        fun onClick32(s: ACListenerS123S0200000_24, view: View) {
            val component = s.primary as LinkAnchorComponent
            component.onAnchorClick(view, s.secondary as ParamsBuilder)
        }

        @JvmStatic
        fun onClick33(s: ACListenerS123S0200000_24, view: View) {
            val component = s.primary as CardAnchorComponent
            component.onAnchorClick(view, s.secondary as ParamsBuilder)
        }

        @JvmStatic
        fun onClick34(s: ACListenerS123S0200000_24, view: View) {
            val component = s.primary as PhotoModeTemplateAnchorMaker
            component.onItemClick(view, s.secondary as ParamsBuilder)
        }

        @JvmStatic
        fun onClick35(s: ACListenerS123S0200000_24, view: View) {
            val component = s.primary as BadgeAnchorComponent
            component.onAnchorClick(view, s.secondary as ParamsBuilder)
        }

        @JvmStatic
        fun onClick36(s: ACListenerS123S0200000_24, view: View) {
            val component = s.primary as TemplateAnchorMaker
            component.onItemClick(view, s.secondary as ParamsBuilder)
        }

        @JvmStatic
        fun onClick37(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as MusicDescAssem
            val info = MusicOwnerInfo()
            val music = s.secondary as Music
            info.uid = music.ownerId
            info.secUid = music.secUid
            if (info.uid != null && info.secUid != null) {
                val params = ParamsBuilder()
                params.put("enter_method", "click_name")
                params.put("to_user_id", info.uid)
                params.put("type", if (info.enterType == 1) "typeSpotlight" else "typeMusicain")
                params.put("enter_from", "single_song")
                params.put("page_model", if (assem.panelModeLazy.value as Boolean) "panel" else "detail")
                val currentMusic = assem.music
                params.put("music_new_flag", if (currentMusic != null && currentMusic.isNewRelease) "1" else "0")
                val casting = CastingServiceProxy.instance
                val connectedKey = casting?.connectedKey() ?: ""
                val connected = casting?.isConnected ?: false
                params.putBoolean(connected, connectedKey)
                val deviceKey = casting?.deviceKey() ?: ""
                val deviceValue = casting?.deviceValue() ?: ""
                params.put(deviceKey, deviceValue)
                params.put("previous_page", "single_song")
                EventTracker43.trackEventAll("enter_personal_detail", params.params)
                val route = SmartRouter.buildRoute(AppContextHolder20.getContext(), "aweme://user/profile/")
                route.withParam("uid", info.uid)
                route.withParam("sec_user_id", info.secUid)
                route.withParam("extra_from_pre_page", "single_song")
                route.withParam("enter_method", "click_name")
                route.open()
            }
        }

        @JvmStatic
        fun onClick38(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as SpotlightMusicDetailAssem
            val music = s.secondary as Music
            val processId = UuidUtil.randomUuid()
            val route = SmartRouter.buildRoute(assem.getAssemContext(), "aweme://music/detail/")
            route.withParam("id", music.id.toString())
            route.withParam("process_id", processId)
            route.open()
            MusicEventLogger.logEnterDetail("spotlight", processId, music)
        }

        @JvmStatic
        fun onClick39(s: ACListenerS123S0200000_24, view: View) {
            val soundInfo = s.secondary as MatchedPGCSoundInfo
            val assem = s.primary as MusicPgcMetaInfoWithArtistAssem
            assem.openPgcMusic(soundInfo.id)
        }

        @JvmStatic
        fun onClick4(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as DanmakuPresentAssem
            val data = s.secondary as IDanmakuData
            val item = assem.itemModel().item as VideoItemParams?
            DanmakuEventReporter.logReportClick(data, item?.mEventType ?: "")
            val item1 = assem.itemModel().item as VideoItemParams?
            val aweme = item1?.aweme
            val item2 = assem.itemModel().item as VideoItemParams?
            val eventType = item2?.mEventType ?: ""
            val danmakuId = data.danmakuId()
            DanmakuEventReporter.logReport(aweme, eventType, danmakuId ?: "", DanmakuEntrance.VIDEO_PLAYBACK.value, LandscapeState.IS_NOT_LANDSCAPE)
            val activity = FragmentUtils2.activityOf(assem)
            val danmakuId1 = data.danmakuId()
            if (danmakuId1 != null && danmakuId1.length != 0 && activity != null) {
                val builder = Uri.Builder().appendQueryParameter("report_type", "one_liner")
                    .appendQueryParameter("object_id", data.danmakuId())
                val ownerId = data.ownerId()
                val builder1 = builder.appendQueryParameter("owner_id", ownerId ?: "")
                ComplianceServiceProvider.reportService().openReport(activity, builder1)
            }
            val popup = (s.primary as DanmakuPresentAssem).actionPopup
            if (popup != null) {
                popup.dismiss()
            }
        }

        @JvmStatic
        fun onClick40(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as MusicPgcMetaInfoWithArtistAssem
            val soundInfo = s.secondary as MatchedPGCSoundInfo
            assem.openPgcMusic(soundInfo.id)
        }

        @JvmStatic
        fun onClick41(s: ACListenerS123S0200000_24, view: View) {
            val listener = s.primary as AwemeItemActions?
            if (listener != null) {
                listener.onAwemeClick((s.secondary as BaseAwemeViewHolder).aweme, view)
            }
        }

        @JvmStatic
        fun onClick42(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.secondary as BaseAwemeViewHolder
            if (holder.aweme.statusSafety != null && holder.aweme.statusSafety!!.isDelete) {
                val toast = ToastBuilder6(view)
                toast.setTextRes(R.string.yis)
                toast.show()
                return
            }
            val listener = s.primary as AwemeItemActions?
            if (listener != null) {
                (s.secondary as BaseAwemeViewHolder).onActionClick(view, listener)
            }
        }

        @JvmStatic
        fun onClick43(s: ACListenerS123S0200000_24, view: View) {
            val cell = s.primary as CommentIntentionItemCell
            CommentIntentionCellUtil.onItemClick(
                cell.itemView.context,
                ViewScopes.scopeOf(cell.itemView, null),
                s.secondary as CommentIntentionItem,
                FragmentFinder.findFragment(cell.itemView)
            )
        }

        @JvmStatic
        fun onClick44(s: ACListenerS123S0200000_24, view: View) {
            val cell = s.primary as CommentIntentionItemCell
            CommentIntentionCellUtil.onTargetClick(
                ViewScopes.scopeOf(cell.itemView, null),
                (s.secondary as CommentIntentionItem).targetCid,
                FragmentFinder.findFragment(cell.itemView)
            )
        }

        @JvmStatic
        fun onClick45(s: ACListenerS123S0200000_24, view: View) {
            if ((s.primary as TextFooterItem).state.status == LoadStatus8.LOAD_MORE_ERR
                && (GateYankee.retryThreshold.value as Number).toInt() >= 1
            ) {
                val scope = ViewScopes.scopeOf((s.secondary as TextFooterCell).itemView, null)
                val cell = s.secondary as TextFooterCell
                val lifecycleOwner = cell.currentLifecycleOwner
                val fragment = (lifecycleOwner as? Fragment) ?: FragmentFinder.findFragment(cell.itemView)
                val ability = AbilityLookup.findCommentListAbility(fragment, scope)
                if (ability != null) {
                    ability.retryLoadMore()
                }
            }
        }

        @JvmStatic
        fun onClick46(s: ACListenerS123S0200000_24, view: View) {
            val params = ParamsBuilder()
            params.put("click_result", "return")
            EventTracker43.trackEventAll("external_website_security_pop_up_window_click", params.params)
            (s.secondary as TuxSheet).dismiss()
        }

        @JvmStatic
        fun onClick47(s: ACListenerS123S0200000_24, view: View) {
            if (ViewClickThrottle2.isFastClick(view)) return
            (s.primary as InteractStickerHandler).openSticker(s.secondary as InteractStickerStruct)
        }

        @JvmStatic
        fun onClick48(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as InteractStickerHandler).openSticker(s.secondary as InteractStickerStruct)
        }

        @JvmStatic
        fun onClick49(s: ACListenerS123S0200000_24, view: View) {
            if (ViewClickThrottle2.isFastClick(view)) return
            (s.primary as InteractStickerHandler).openSticker(s.secondary as InteractStickerStruct)
        }

        @JvmStatic
        fun onClick5(s: ACListenerS123S0200000_24, view: View) {
            if ((s.primary as BasicImageHeaderSheetFragment).keyboardShown) {
                val fragment = s.primary as BasicImageHeaderSheetFragment
                val manager = fragment.inputMethodManagerLazy.value as InputMethodManager?
                if (manager != null) {
                    manager.hideSoftInputFromWindow((s.secondary as View).windowToken, 0)
                }
            } else {
                val fragment = s.primary as BasicImageHeaderSheetFragment
                fragment.dismissAllowingStateLoss()
                (s.primary as BasicImageHeaderSheetFragment).onSheetClosed()
            }
        }

        @JvmStatic
        fun onClick50(s: ACListenerS123S0200000_24, view: View) {
            if (ViewClickThrottle2.isFastClick(view)) return
            (s.primary as InteractStickerHandler).openSticker(s.secondary as InteractStickerStruct)
        }

        @JvmStatic
        fun onClick51(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as InteractStickerHandler).openSticker(s.secondary as InteractStickerStruct)
        }

        @JvmStatic
        fun onClick52(s: ACListenerS123S0200000_24, view: View) {
            if (ViewClickThrottle2.isFastClick(view)) return
            val popup = (s.primary as InteractStickerHandler).stickerPopup
            if (popup != null) {
                popup.dismiss()
            }
            (s.primary as InteractStickerHandler).openSticker(s.secondary as InteractStickerStruct)
        }

        @JvmStatic
        fun onClick53(s: ACListenerS123S0200000_24, view: View) {
            if (ViewClickThrottle2.isFastClick(view)) return
            (s.primary as InteractStickerHandler).openSticker(s.secondary as InteractStickerStruct)
        }

        @JvmStatic
        fun onClick54(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as IntHolder).element = 1
            (s.secondary as PopupDialog).dismiss()
        }

        @JvmStatic
        fun onClick55(s: ACListenerS123S0200000_24, view: View) {
            val user = s.primary as User
            val musicTabInfo = user.musicTabInfo
            // Artist playlists and claims under review or rejected open the user based page.
            val claimPending = musicTabInfo != null && (
                (musicTabInfo.musicTabClaimInfo != null && musicTabInfo.musicTabClaimInfo.status == ClaimStatus.UNDER_REVIEW.value)
                    || (musicTabInfo.musicTabClaimInfo != null && musicTabInfo.musicTabClaimInfo.status == ClaimStatus.REJECTED.value))
            val schema: String
            if (user.showArtistPlaylist != 1 && !claimPending) {
                val claimStatus = musicTabInfo?.musicTabClaimInfo?.status
                val rawSchema = MusicCertificationSettings.schemaForStatus(CreatorToolEntry.ARTIST_HUB, ClaimStatus.Companion.of(claimStatus))
                schema = SchemaBuilder(rawSchema).build()
            } else {
                val rawSchema = MusicCertificationSettings.schemaForUser(CreatorToolEntry.ARTIST_HUB, s.primary as User)
                schema = SchemaBuilder(rawSchema).build()
            }
            Keva.getRepo("keva_repo_sound_on").storeBoolean(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("keva_key_red_dot")
                        .append((AccountServiceProvider.get() as AccountUserService).curUserId)
                ),
                false
            )
            SmartRouter.buildRoute(ViewUtils5.asContext(s.secondary as CreatorToolsActivity), schema).open()
            val status: String
            if ((s.primary as User).showArtistPlaylist == 1) {
                status = "2"
            } else {
                val tabInfo = (s.primary as User).musicTabInfo
                val claimInfo = tabInfo?.musicTabClaimInfo
                status = if (claimInfo != null) claimInfo.status.toString() else "0"
            }
            val params = ParamsBuilder()
            params.put("status", status)
            EventTracker43.trackEventAll("click_artist_hub", params.params)
        }

        @JvmStatic
        fun onClick56(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as TuxSheet).dismiss()
            val listener = (s.secondary as BottomPanelPresenter).panelListener
            if (listener != null) {
                listener.onClose()
            }
            (s.secondary as BottomPanelPresenter).finishPanel()
            val presenter = s.secondary as BottomPanelPresenter
            SocialAvatarEventLogger.logPanelAction("close", presenter.avatarId, presenter.enterFrom)
        }

        @JvmStatic
        fun onClick57(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as TuxSheet).dismiss()
            val listener = (s.secondary as BottomPanelPresenter).panelListener
            if (listener != null) {
                listener.onConfirm()
            }
            (s.secondary as BottomPanelPresenter).finishPanel()
            val presenter = s.secondary as BottomPanelPresenter
            SocialAvatarEventLogger.logPanelAction("click", presenter.avatarId, presenter.enterFrom)
        }

        @JvmStatic
        fun onClick58(s: ACListenerS123S0200000_24, view: View) {
            val fragment = FragmentFinder.findFragment((s.primary as TemplateInboxBannerViewHolder).rootView)
            val button = (s.secondary as TemplateInboxBannerItem).button
            SmartRouter.buildRoute(fragment, button?.schema).open()
            val onAction = (s.secondary as TemplateInboxBannerItem).onAction
            if (onAction != null) {
                onAction.invoke(BannerActionEvent.CLICK_BUTTON)
            }
            val bannerId = (s.secondary as TemplateInboxBannerItem).bannerId
            val eventName = BannerActionEvent.CLICK_BUTTON.eventName
            InboxBannerReporter.report(bannerId, eventName, true)
        }

        @JvmStatic
        fun onClick59(s: ACListenerS123S0200000_24, view: View) {
            val moreSchema = (s.primary as TemplateInboxBannerItem).moreSchema
            if (moreSchema != null) {
                SmartRouter.buildRoute(FragmentFinder.findFragment((s.secondary as TemplateInboxBannerViewHolder).rootView), moreSchema).open()
            }
            val onAction = (s.primary as TemplateInboxBannerItem).onAction
            if (onAction != null) {
                onAction.invoke(BannerActionEvent.CLICK_ALL)
            }
            val bannerId = (s.primary as TemplateInboxBannerItem).bannerId
            val eventName = BannerActionEvent.CLICK_ALL.eventName
            InboxBannerReporter.report(bannerId, eventName, true)
        }

        @JvmStatic
        fun onClick6(s: ACListenerS123S0200000_24, view: View) {
            if (ViewClickThrottle2.isFastClick(view)) return
            val interceptor = (s.primary as ChallengeDetailFragment).clickInterceptor
            if (!interceptor.intercept(view.id)) {
                (s.secondary as (View) -> Unit).invoke(view)
            }
        }

        @JvmStatic
        fun onClick60(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as CommerceMusicSubstituteMusicListViewModel
            val index = ((s.secondary as SubstituteMusicViewHolder).positionLazy.value as Number).toInt()
            val model = ListUtils10.getOrNull(index, viewModel.musicListLazy.value as List<*>) as MusicModel?
            if (model != null) {
                val holder = s.secondary as SubstituteMusicViewHolder
                val logger = holder.logger
                logger.log(CommerceLogTag.SELECT_MUSIC, AwS383S0200000_24(holder, model, 94))
                holder.onMusicSelected.invoke(model)
            }
        }

        @JvmStatic
        fun onClick61(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as CommerceMusicSubstituteMusicListViewModel
            val index = (s.secondary as SubstituteMusicViewHolder).positionLazy.value as Number
            viewModel.togglePlay(index.toInt())
        }

        @JvmStatic
        fun onClick62(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as CommerceMusicSubstituteMusicListViewModel
            val index = (s.secondary as SubstituteMusicViewHolder).positionLazy.value as Number
            viewModel.togglePlay(index.toInt())
        }

        @JvmStatic
        fun onClick63(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as CommerceMusicSubstituteMusicListViewModel
            val context = (s.secondary as SubstituteMusicViewHolder).rootView.context
            val index = ((s.secondary as SubstituteMusicViewHolder).positionLazy.value as Number).toInt()
            val model = ListUtils10.getOrNull(index, viewModel.musicListLazy.value as List<*>) as MusicModel?
            if (model != null) {
                viewModel.logger.log(CommerceLogTag.OPEN_MUSIC_DETAIL, AwS586S0100000_24(model, 367))
                val route = SmartRouter.buildRoute(context, "aweme://music/detail/")
                route.withParam("id", model.musicId)
                route.withParam("aweme_id", "")
                route.withParam("extra_music_from", "music_detail_rec")
                route.withParam("extra_enter_from", 2)
                route.open(10086)
            }
        }

        @JvmStatic
        fun onClick64(s: ACListenerS123S0200000_24, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.dismissWith(s.primary as View, SuccessSheetState.INSTANCE)
            (s.secondary as SocialAvatarPanel).dismissPanel()
        }

        @JvmStatic
        fun onClick65(s: ACListenerS123S0200000_24, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.dismissWith(s.primary as View, SuccessSheetState.INSTANCE)
            val panel = s.secondary as SocialAvatarPanel
            if (panel.openStoryDirectly) {
                val service = pluggableSpi(SocMediaPickerService::class.java) as SocMediaPickerService?
                if (service != null) {
                    val recorder = service.storyRecordService()
                    if (recorder != null) {
                        recorder.openStoryRecordingPageDirectly(
                            panel.context,
                            EnterStoryParam(
                                "story", "click_social_avatar_anchor", "post_social_avatar_anchor_page",
                                null, null, null, null, null,
                                ShootExtraData(
                                    null, "", 0, false, null, null, null, null,
                                    null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                                    null, false
                                ),
                                true, false, false, 0, 0.0f, 6, AFwS186S0000000_11.`get$arr$`(122),
                                null, null, null, null, null, false, null, false, PickerMode.DEFAULT
                            ),
                            null
                        )
                    }
                }
            } else {
                SmartRouter.buildRoute(panel.context, "aweme://openShoot?enter_from=post_social_avatar_anchor_page").open()
            }
            val enterFrom = (s.secondary as SocialAvatarPanel).enterFromLazy.value as String?
            SocialAvatarEventLogger.logPostAction("click_add_to_post", enterFrom)
        }

        @JvmStatic
        fun onClick66(s: ACListenerS123S0200000_24, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.dismissWith(s.primary as View, SuccessSheetState.INSTANCE)
            (s.secondary as SocialAvatarPanel).dismissPanel()
        }

        @JvmStatic
        fun onClick67(s: ACListenerS123S0200000_24, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.dismissWith(s.primary as View, SuccessSheetState.INSTANCE)
            val enterFrom = (s.secondary as SocialAvatarPanel).enterFromLazy.value as String?
            SocialAvatarEventLogger.logPostAction("close", enterFrom)
        }

        @JvmStatic
        fun onClick68(s: ACListenerS123S0200000_24, view: View) {
            val assem = s.primary as CommentManagementTitleAssem
            assem.onTitleClick((s.secondary as ValueBox<*>).element as String?)
        }

        @JvmStatic
        fun onClick69(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.primary as EffectProfileViewHolder
            val viewModel = holder.viewModelLazy.value as JediViewModel<*>
            holder.withState(viewModel, AwS383S0200000_24(s.primary as EffectProfileViewHolder, s.secondary as NewFaceStickerBean, 96))
        }

        @JvmStatic
        fun onClick7(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.primary as RelatedTagViewHolder
            val music = s.secondary as Music
            val click = MobClick.obtain()
            click.setEventName("choose_music")
            click.setLabelName(holder.labelName)
            click.setValue(music.mid)
            val params = EventParams6()
            val host = holder.tagId
            params.values.put("host", host)
            click.setJsonObject(params.toJson())
            EventTracker43.onEvent(click)
            val route = SmartRouter.buildRoute(holder.context, "aweme://music/detail")
            route.withParam("id", music.mid)
            route.withParam("extra_music_from", "from_related_tag")
            route.open()
        }

        @JvmStatic
        fun onClick70(s: ACListenerS123S0200000_24, view: View) {
            val processId = UUID.randomUUID().toString()
            val route = SmartRouter.buildRoute(s.primary as Context, "aweme://music/detail/")
            route.withParam("id", (s.secondary as Music).id.toString())
            route.withParam("process_id", processId)
            route.open()
            MusicEventLogger.logEnterDetail("music_highlight", processId, s.secondary as Music)
        }

        @JvmStatic
        fun onClick71(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.primary as FeatureAwemeViewHolder
            val listener = holder.itemListener
            val anchor = s.secondary as View
            listener.onAwemeClick(holder.aweme, anchor)
        }

        @JvmStatic
        fun onClick72(s: ACListenerS123S0200000_24, view: View) {
            if ((s.primary as FeatureAwemeViewHolder).aweme.isFeatureVideo() == VideoType.NO_FEATURE_VIDEO_SELECTED) {
                val holder = s.primary as FeatureAwemeViewHolder
                val listener = holder.itemListener
                val itemView = holder.itemView
                listener.onAwemeClick(s.secondary as Aweme, itemView)
            } else {
                val holder = s.primary as FeatureAwemeViewHolder
                val listener = holder.itemListener
                val itemView = holder.itemView
                listener.onAwemeLongPress(s.secondary as Aweme, itemView, holder.position)
            }
        }

        @JvmStatic
        fun onClick73(s: ACListenerS123S0200000_24, view: View) {
            ChallengeDetailLegacyServiceImpl.get().openH5((s.primary as FestivalBannerView).context, (s.secondary as FestivalEntity).mBannerDetail.h5link)
        }

        @JvmStatic
        fun onClick74(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as ChallengeTransformView).logEvent("challenge_transform_button_click")
            if (!TextUtils.isEmpty((s.secondary as ChallengeTransform).action)) {
                var action = (s.secondary as ChallengeTransform).action
                if (action == null) {
                    action = ""
                }
                if (WebSchemaChecker.isWebUrl(action)) {
                    action = UriProtector.parse(action).buildUpon()
                        .appendQueryParameter("bundle_webview_background", "ffffff").build().toString()
                }
                val context = (s.primary as ChallengeTransformView).context
                if (!AdJumpProvider.get().openSchema(context, action, true)) {
                    val context1 = (s.primary as ChallengeTransformView).context
                    AdJumpProvider.get().openWeb(context1, action, "")
                }
            }
        }

        @JvmStatic
        fun onClick75(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as RecommendMusicV2ViewModel
            val index = ((s.secondary as RecommendMusicViewHolder).positionLazy.value as Number).toInt()
            val model = ListUtils10.getOrNull(index, viewModel.musicListLazy.value as List<*>) as MusicModel?
            if (model == null) {
                return
            }
            viewModel.selectListener.onMusicSelected(model)
            val logger = ExtraParams7()
            logger.setMusic(model)
            logger.log(
                "ttelite_BA_music_rec_select",
                Pair<String, Any>("meta_song_id", MetaSongIdValue.INSTANCE),
                Pair<String, Any>("music_placement_index", index)
            )
        }

        @JvmStatic
        fun onClick76(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as RecommendMusicV2ViewModel
            val index = (s.secondary as RecommendMusicViewHolder).positionLazy.value as Number
            viewModel.togglePlay(index.toInt())
        }

        @JvmStatic
        fun onClick77(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as RecommendMusicV2ViewModel
            val index = (s.secondary as RecommendMusicViewHolder).positionLazy.value as Number
            viewModel.togglePlay(index.toInt())
        }

        @JvmStatic
        fun onClick78(s: ACListenerS123S0200000_24, view: View) {
            val viewModel = s.primary as RecommendMusicV2ViewModel
            val context = (s.secondary as RecommendMusicViewHolder).rootView.context
            val index = ((s.secondary as RecommendMusicViewHolder).positionLazy.value as Number).toInt()
            val model = ListUtils10.getOrNull(index, viewModel.musicListLazy.value as List<*>) as MusicModel?
            if (model != null) {
                val route = SmartRouter.buildRoute(context, "aweme://music/detail/")
                route.withParam("id", model.musicId)
                route.withParam("aweme_id", "")
                route.withParam("extra_music_from", "music_detail_rec")
                route.withParam("extra_enter_from", 2)
                route.open(10086)
            }
        }

        @JvmStatic
        fun onClick79(s: ACListenerS123S0200000_24, view: View) {
            val entry = s.primary as BulletinBizResourceEntry
            val schema = entry.schema
            if (schema != null && schema.length > 0) {
                SmartRouter.buildRoute((s.secondary as BulletinProfileResourceEntryCell).itemView.context, (s.primary as BulletinBizResourceEntry).schema).open()
                val extra = (s.primary as BulletinBizResourceEntry).extra
                val kvMap = BulletinUtils.toKvMap(extra)
                kvMap.remove("entrance_list")
                val params = ParamsBuilder()
                params.put("enter_from", "bulletin_board_detail_page")
                params.putAll(kvMap)
                EventTracker43.trackEventAll("bb_detail_page_entrance_click", params.params)
            }
        }

        @JvmStatic
        fun onClick8(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.primary as RelatedTagViewHolder
            val challenge = s.secondary as Challenge
            val params = ParamsBuilder()
            params.put("related_tag_id", challenge.cid)
            params.put("tag_id", holder.tagId)
            EventTracker43.trackEventAll("click_related_tag", params.params)
            val context = holder.context
            val tagId = holder.tagId
            CommerceChallengeServiceImpl.get().onChallengeClick(challenge)
            val route = SmartRouter.buildRoute(context, "//challenge/detail")
            route.withNavArg(ChallengeDetailParam(challenge.cid, "from_related_tag", challenge.type, tagId))
            route.open()
        }

        @JvmStatic
        fun onClick80(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as ChallengeBannerController).logEvent("banner_click")
            val service = ServiceHolder1138.getService1138()
            val context = (s.primary as ChallengeBannerController).context
            if (!service.openAdOpenUrl(context, (s.secondary as CommerceChallengeBanner).openUrl, false)) {
                val service1 = ServiceHolder1138.getService1138()
                val context1 = (s.primary as ChallengeBannerController).context
                val webUrl = (s.secondary as CommerceChallengeBanner).webUrl
                val challenge = (s.primary as ChallengeBannerController).challenge
                service1.openAdWebUrl(context1, UrlBuilder5.buildWebUrl(webUrl, "challenge_banner", challenge.cid), "")
            }
        }

        @JvmStatic
        fun onClick81(s: ACListenerS123S0200000_24, view: View) {
            val holder = s.primary as DonorViewHolder
            val fragment = holder.donationFragment
            if (!fragment.hasClickedEntrance) {
                fragment.hasClickedEntrance = true
            }
            val route = SmartRouter.buildRoute(holder.itemView.context, "aweme://user/profile/")
            val user = (s.secondary as DonorStruct).user
            route.withParam("uid", user?.uid)
            val user1 = (s.secondary as DonorStruct).user
            route.withParam("sec_uid", user1?.secUid)
            route.withParam("enter_from", (s.primary as DonorViewHolder).donationFragment.enterFrom)
            route.withParam("enter_method", (s.primary as DonorViewHolder).donationFragment.enterMethod)
            route.open()
        }

        @JvmStatic
        fun onClick82(s: ACListenerS123S0200000_24, view: View) {
            ChallengeDetailLegacyServiceImpl.get().openH5((s.primary as FestivalBannerHolder).context, (s.secondary as FestivalEntity).mBannerDetail.h5link)
        }

        @JvmStatic
        fun onClick83(s: ACListenerS123S0200000_24, view: View) {
            val listener = s.primary as ItemClickListener
            val item = s.secondary as ClickableItem
            listener.onItemClick(item.payload)
        }

        @JvmStatic
        fun onClick84(s: ACListenerS123S0200000_24, view: View) {
            val user = User()
            val comment = (s.primary as CommentCell).comment
            user.uid = comment?.replyToUserId
            val cell = s.primary as CommentCell
            cell.openProfile(user, cell.itemView.context, s.secondary as NowFeedMobHierarchyData, "click_name")
        }

        @JvmStatic
        fun onClick85(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as InteractionCellController).onItemClick(s.secondary as InteractionItem, false)
        }

        @JvmStatic
        fun onClick86(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as InteractionCellController).onItemClick(s.secondary as InteractionItem, false)
        }

        @JvmStatic
        fun onClick87(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as InteractionCellController).onItemClick(s.secondary as InteractionItem, true)
        }

        @JvmStatic
        fun onClick88(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as InteractionCellController).onItemClick(s.secondary as InteractionItem, false)
        }

        @JvmStatic
        fun onClick89(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as BubbleCommentCell).onCommentClick(s.secondary as CommentItem, false)
        }

        @JvmStatic
        fun onClick9(s: ACListenerS123S0200000_24, view: View) {
            if (!(s.primary as ConsentPanelState).suppressLog) {
                ConsentEventLogger.logClick(ConsentLogContext.current(), "check_box")
            }
            if ((s.secondary as TuxCheckBox).isEnabled) {
                val checkBox = s.secondary as TuxCheckBox
                checkBox.setChecked(!checkBox.isChecked)
            }
        }

        @JvmStatic
        fun onClick90(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as BubbleCommentCell).onCommentClick(s.secondary as CommentItem, false)
        }

        @JvmStatic
        fun onClick91(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as BubbleCommentCell).onCommentClick(s.secondary as CommentItem, false)
        }

        @JvmStatic
        fun onClick92(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as BubbleCommentCell).onCommentClick(s.secondary as CommentItem, false)
        }

        @JvmStatic
        fun onClick93(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as BubbleCommentCell).onCommentClick(s.secondary as CommentItem, true)
        }

        @JvmStatic
        fun onClick94(s: ACListenerS123S0200000_24, view: View) {
            (s.primary as BubbleCommentCell).onCommentClick(s.secondary as CommentItem, false)
        }

        @JvmStatic
        fun onClick95(s: ACListenerS123S0200000_24, view: View) {
            val cell = s.primary as LikeCell
            val user = cell.user
            if (user != null) {
                val context = cell.itemView.context
                val hierarchyData = (s.secondary as LikeItem).interactionHierarchyData
                if (!TextUtils.isEmpty(user.uid)) {
                    val route = SmartRouter.buildRoute(context, "aweme://user/profile/")
                    route.withParam("uid", user.uid)
                    route.withParam("enter_from", hierarchyData?.enterFrom)
                    route.withParam("extra_from_pre_page", "homepage_now")
                    route.withParam("extra_previous_page_position", "reaction_list")
                    route.withParam("source_page", "homepage_now_comment")
                    route.withParam("sec_uid", user.secUid)
                    route.open()
                    val event = EventBuilder9()
                    event.enterFrom = hierarchyData?.enterFrom ?: ""
                    event.enterMethod = "click_comment_head"
                    event.enterPosition = "reaction_list"
                    event.listName = "reaction_list"
                    event.pageName = "reaction_list"
                    val item = cell.item as LikeItem?
                    event.setAweme(item?.aweme)
                    event.toUserId = user.uid
                    val item1 = cell.item as LikeItem?
                    val nowMediaType = item1?.aweme?.nowPostInfo?.nowMediaType
                    event.putExtra("now_type", nowMediaType, ValueFormatter.DEFAULT)
                    val item2 = cell.item as LikeItem?
                    val followStatus = item2?.aweme?.author?.followStatus ?: 0
                    event.putInt(followStatus, "follow_status")
                    event.post()
                    val item3 = cell.item as LikeItem?
                    EventBus2.post(VideoEvent(36, item3?.aweme))
                }
            }
        }

        @JvmStatic
        fun onClick96(s: ACListenerS123S0200000_24, view: View) {
            val comment = (s.primary as CommentCell).comment
            if (comment != null) {
                val user = comment.user
                if (user != null) {
                    val cell = s.primary as CommentCell
                    cell.openProfile(user, cell.itemView.context, s.secondary as NowFeedMobHierarchyData, "click_comment_head")
                }
            }
        }

        @JvmStatic
        fun onClick97(s: ACListenerS123S0200000_24, view: View) {
            val comment = (s.primary as CommentCell).comment
            if (comment != null) {
                val user = comment.user
                if (user != null) {
                    val cell = s.primary as CommentCell
                    cell.openProfile(user, cell.itemView.context, s.secondary as NowFeedMobHierarchyData, "click_name")
                }
            }
        }

        @JvmStatic
        fun onClick98(s: ACListenerS123S0200000_24, view: View) {
            if ((s.primary as TuxButton).isEnabled) {
                (s.secondary as BulletinCreatorEditAssem).openTextEditor(SingletonMaps.of(Pair("enter_method", "write")), true)
            } else {
                (s.secondary as BulletinCreatorEditAssem).onDisabledClick()
            }
        }

        @JvmStatic
        fun onClick99(s: ACListenerS123S0200000_24, view: View) {
            if ((s.primary as TuxButton).isEnabled) {
                val param = (s.secondary as BulletinCreatorEditAssem).boardParam()
                if (param != null) {
                    val previousPage = param.previousPage
                    BulletinEventReporter3.reportSendEntranceClick(param.boardId, PairMaps.of(Pair("previous_page", previousPage ?: ""), Pair("enter_method", "shoot")))
                }
                val context = requireNotNull((s.primary as TuxButton).context)
                val menu = SortMenuBuilder(context)
                menu.menuWidth = DimensionUtils2.round(DpConverter2.dp(200))
                menu.setItems(Collections.singletonList((s.secondary as BulletinCreatorEditAssem).shootMenuItem))
                menu.setOffset(DimensionUtils2.round(DpConverter2.dp(-74)), DimensionUtils2.round(DpConverter2.dp(-8)))
                val params = menu.params
                params.anchorView = view
                params.dismissOnOutsideTouch = false
                params.durationMs = -1001L
                menu.build().show()
            } else {
                (s.secondary as BulletinCreatorEditAssem).onDisabledClick()
            }
        }
    }
}
