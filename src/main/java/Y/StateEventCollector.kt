package Y

import X._02e8

import app.ui.ActionType5
import app.ui.AutoDubbingServiceHolder
import app.ui.BizCompTranslationController
import app.ui.CaptionData
import app.ui.CaptionDisplayStateController
import app.ui.CombineToggleState
import app.ui.CommentTranslationState
import app.ui.CommentTranslationStateMachine
import app.ui.DMToggleState
import app.ui.DescLayoutState
import app.ui.DescTextBinder2
import app.ui.DescriptionData2
import app.ui.FavoriteAction
import app.ui.FavoriteMutation
import app.ui.FeedDescriptionView
import app.ui.IconHelper
import app.ui.ItemParamsProvider
import app.ui.LandscapeCache
import app.ui.LandscapeFeedLoadMoreCache
import app.ui.OverwritePolicy
import app.ui.PanelState11
import app.ui.PhotoModeSubPresenter
import app.ui.PhotoTitleData
import app.ui.PhotoTranslationState
import app.ui.PlaylistState
import app.ui.RequestType6
import app.ui.StateUpdate
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.SubscribeMode3
import app.ui.TranslatedState
import app.ui.TranslationButtonPresenter
import app.ui.TranslationCancelledState
import app.ui.TranslationKevaHolder
import app.ui.TranslationServiceProxy
import app.ui.TranslationState4
import app.ui.TranslationStateMachine
import app.ui.TranslationStateUpdater
import app.ui.TranslationStateUpdater2
import app.ui.TripleTrackGate
import app.ui.VideoDescView

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.captionsheet.BaseCaptionSheetFragment
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.TitleDescCell
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.titledesc.DescContentPowerAssem
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelDescAssem
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import com.ss.android.ugc.aweme.favorites.business.playlist.PlaylistCollectionVM
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeCacheViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.translation.ui.AutoDubbingConsumptionLabelAssemV1
import com.ss.android.ugc.aweme.translation.viewmodel.TranslationStatusViewModel
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.BioTranslationViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS573S0100000_11

// Routes each collected value to the handler selected by dispatchIndex.
class StateEventCollector(var target: Any?, val dispatchIndex: Int) : _02e8<Any?> {

    private fun emitCase0(value: Any?) {
        val newSubtitle = value as String
        (target as BaseCaptionSheetFragment).updateSubtitle(newSubtitle)
    }

    private fun emitCase1(value: Any?) {
        val state = value as CommentTranslationState
        (target as CaptionsPanelFragment).alwaysTranslateCommentToggle?.updateItem(
            AwS573S0100000_11(state, 41)
        )
        (target as CaptionsPanelFragment).getTranslationDelegate().log(
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("CaptionsPanelFragment alwaysTranslateCommentToggle onCommentsTranslationToggleStatusChanged: ").append(state.status).append(" data: ").append(state.data))
        )
    }

    private fun emitCase2(value: Any?) {
        val msg = value as FavoriteMutation
        if (msg.liked as Boolean) {
            (target as PlaylistCollectionVM).manualListRefresh()
            (target as PlaylistCollectionVM).setState(AFwS234S0000000_11.`get$arr$`(69))
        } else {
            val items = ((target as PlaylistCollectionVM).getState() as PlaylistState).content.items
            if (items != null) {
                val item = items.firstOrNull { it.content.id == msg.id }
                if (item != null) {
                    (target as PlaylistCollectionVM).listRemoveItem(item)
                }
            }
        }
    }

    // Forwards only mutation events to the wrapped collector.
    private suspend fun emitCase3(value: Any?) {
        val msg = value as FavoriteMutation
        if (msg.action == FavoriteAction.MUTATION) {
            (target as _02e8<Any?>).emit(msg)
        }
    }

    private fun emitCase4(value: Any?) {
        val msg = value as FavoriteMutation
        if (msg.id == (target as VideoFavoriteVM).getItem()?.aweme?.aid) {
            val action = msg.action
            if (action == FavoriteAction.OPTIMISTIC || action == FavoriteAction.MUTATION || action == FavoriteAction.ROLLBACK) {
                if (msg.action == FavoriteAction.OPTIMISTIC) {
                    if (msg.liked as Boolean) {
                        val vm = target as VideoFavoriteVM
                        vm.updateCount(vm.count + 1)
                    } else {
                        val vm = target as VideoFavoriteVM
                        vm.updateCount(vm.count + -1)
                    }
                }
                if (msg.action == FavoriteAction.ROLLBACK) {
                    val count = (target as VideoFavoriteVM).getItem()?.aweme?.statistics?.collectCount ?: 0L
                    (target as VideoFavoriteVM).updateCount(count)
                }
                (target as VideoFavoriteVM).getAwemeCollectionNotifier().log(
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("VideoFavoriteVM onPrepared awemeCollectionNotifier collect: ").append(msg))
                )
                val vm = target as VideoFavoriteVM
                vm.setState(AwS370S0200000_11(vm, msg, 48))
            }
        }
    }

    private fun emitCase5(value: Any?) {
        val state = value as TranslationState4
        TranslationKevaHolder.getKevaService().setFlag(state is TranslatedState)
        val vm = target as TranslationStatusViewModel
        vm.withState(StateUpdate(state, vm))
    }

    private fun emitCase6(value: Any?) {
        val state = value as DescriptionData2
        (target as TranslationStatusViewModel).setState(TranslationStateUpdater(state))
    }

    private fun emitCase7(value: Any?) {
        val state = value as CaptionData
        (target as TranslationStatusViewModel).setState(TranslationStateUpdater2(state))
    }

    private fun emitCase8(value: Any?) {
        val state = value as PhotoTitleData
        (target as TranslationStatusViewModel).setState(TranslationCancelledState(state))
    }

    private fun emitCase9(value: Any?) {
        val state = value as PanelState11
        (target as TranslationStatusViewModel).setState(PhotoTranslationState(state))
    }

    private fun emitCase10(value: Any?) {
        val state = value as DescLayoutState
        (target as TranslationStatusViewModel).setState(AwS573S0100000_11(state, 281))
    }

    private fun emitCase11(value: Any?) {
        val state = value as PanelState11
        (target as FeedPhotoSlideAssem).photoModeAdapter?.bindHolders(state, (target as FeedPhotoSlideAssem).getPhotoIndex())
    }

    private fun emitCase12(value: Any?) {
        val state = value as PanelState11
        (target as PhotoSlideViewPagerComponent).photoModeAdapter?.bindHolders(state, (target as PhotoSlideViewPagerComponent).getSlideCount())
    }

    private fun emitCase13(value: Any?) {
        (target as BioTranslationViewModel).disposable?.dispose()
        (target as BioTranslationViewModel).setState(AFwS236S0000000_12.`get$arr$`(384))
    }

    private fun emitCase14(value: Any?) {
        (target as CaptionDisplayStateController).updateBaseDisplayState()
    }

    private fun emitCase15(value: Any?) {
        (target as CaptionDisplayStateController).updateBaseDisplayState()
    }

    private fun emitCase16(value: Any?) {
        val state = value as TranslationState4
        (target as TitleDescCell).updateTranslationState(state)
    }

    // Clears the stored landscape cache when enabled, then keeps the items the aweme service resolves.
    private fun emitCase17(value: Any?) {
        val detail = value as BatchDetailList
        LandscapeCache.repo
        if (LandscapeFeedLoadMoreCache.enabled) {
            LandscapeCache.repo.storeString("key_landscape_cache_data", "")
        }
        val items = detail.items
        val awemes = ArrayList<Aweme>()
        if (items != null) {
            for (item in items) {
                item.requestId = detail.requestId
                item.logPbBean = detail.logPbBean
                item.appendMobParam("landscape_screen_item_soure", "landscape_feed")
                val awemeService = pluggableSpi(IAwemeService::class.java)
                if (awemeService != null) {
                    val resolved = awemeService.resolveAweme(item)
                    if (resolved != null) {
                        awemes.add(resolved)
                    }
                }
            }
        }
        (target as LandscapeCacheViewModel).setState(AwS573S0100000_11(awemes, 409))
    }

    private fun emitCase18(value: Any?) {
        val state = value as TranslationState4
        (target as FeedDescriptionView).bindTranslationState(state)
    }

    private fun emitCase19(value: Any?) {
        val languageCode = value as String
        val v = target as BizCompTranslationController
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onTranslationLanguageChanged to ").append(languageCode).append(", id=").append(v.entry?.id))
        v.requestType = RequestType6.TARGET_LANGUAGE_CHANGED
        v.onEvent(SubscribeMode3.REFRESH)
    }

    private fun emitCase20(value: Any?) {
        val disabled = value
        val v = target as BizCompTranslationController
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onDoNotTransCodeChanged to ").append(disabled).append(", id=").append(v.entry?.id))
        v.requestType = RequestType6.DO_NOT_TRANSLATE_CHANGED
        v.onEvent(SubscribeMode3.REFRESH)
    }

    private fun emitCase21(value: Any?) {
        val v = target as CommentTranslationStateMachine
        v.requestType = RequestType6.TARGET_LANGUAGE_CHANGED
        v.onEvent(SubscribeMode3.REFRESH)
    }

    private fun emitCase22(value: Any?) {
        val state = value as DMToggleState
        val v = target as BizCompTranslationController
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onBizCompTranslationToggleChanged to ").append(state).append(", id=").append(v.entry?.id))
        v.requestType = RequestType6.BIZ_COMP_ALL_TOGGLE
        v.enabled = state.enabled
        v.entry?.let { TranslationServiceProxy.instance.syncTargetLanguage(it.source) }
        v.refresh()
    }

    private fun emitCase23(value: Any?) {
        val v = target as CommentTranslationStateMachine
        v.requestType = RequestType6.DO_NOT_TRANSLATE_CHANGED
        if (TripleTrackGate.isSettingThreeActive()) {
            TranslationServiceProxy.instance.clearAll()
        }
        v.onEvent(SubscribeMode3.REFRESH)
    }

    private fun emitCase24(value: Any?) {
        val v = target as CommentTranslationStateMachine
        v.requestType = RequestType6.COMMENT_ALL_TOGGLE
        TranslationServiceProxy.instance.overrideTranslation(OverwritePolicy.NOT_OVERWRITTEN, v.comment?.cid)
        v.reevaluateState()
    }

    private fun emitCase25(value: Any?) {
        val aid = value
        val v = target as CommentTranslationStateMachine
        if (aid == v.comment?.awemeId) {
            v.requestType = RequestType6.COMMENT_ALL_TOGGLE
            TranslationServiceProxy.instance.overrideTranslation(OverwritePolicy.NOT_OVERWRITTEN, v.comment?.cid)
            v.reevaluateState()
        }
    }

    private fun emitCase26(value: Any?) {
        val state = value as TranslationState4
        (target as DescContentPowerAssem).updateTranslationState(state)
    }

    private fun emitCase27(value: Any?) {
        val v = target as TranslationStateMachine
        v.lastEvent = RequestType6.TARGET_LANGUAGE_CHANGED
        v.onEventChanged()
    }

    private fun emitCase28(value: Any?) {
        val state = value as CombineToggleState
        val v = target as TranslationStateMachine
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onMasterTranslSettingChanged to ").append(state).append(", aid=").append(v.itemParams?.aweme?.aid))
        val eventType = RequestType6.COMBINE_ENTRANCE_MASTER_TOGGLE
        v.applyOverwriteMode(eventType, state.enabled)
        val coordinator = v.getPluginCoordinator()
        if (coordinator.canHandleWithPolicy(v.itemParams?.aweme, OverwritePolicy.NOT_OVERWRITTEN)) {
            v.onTranslationResult(eventType, true)
            v.reportEvent(eventType)
        } else {
            v.dismiss(eventType)
        }
    }

    private fun emitCase29(value: Any?) {
        (target as TranslationStateMachine).onEventChanged()
    }

    private fun emitCase30(value: Any?) {
        val v = target as TranslationStateMachine
        v.lastEvent = RequestType6.DO_NOT_TRANSLATE_CHANGED
        v.onEventChanged()
    }

    private fun emitCase31(value: Any?) {
        val v = target as AutoDubbingConsumptionLabelAssemV1
        val service = AutoDubbingServiceHolder.getService()
        val visible = service?.isAutoDubbingAvailable(ItemParamsProvider.paramsOf(v).aweme) ?: false
        v.setLabelVisible(visible)
        val tag = v.labelView
        if (tag != null) {
            val svc = AutoDubbingServiceHolder.getService()
            tag.setTagIcon(if (svc != null && svc.hasDubbingInfo(ItemParamsProvider.paramsOf(v).aweme)) IconHelper.fromRawRes(R.raw.icon_info_circle) else null)
        }
        val svc2 = AutoDubbingServiceHolder.getService()
        svc2?.updateAutoDubbingAudioLanguage(ItemParamsProvider.paramsOf(v).aweme)
        if (v.labelRoot().visibility == 0) {
            val svc3 = AutoDubbingServiceHolder.getService()
            svc3?.sendDubbingInfoIconEvent(ItemParamsProvider.paramsOf(v).mEventType, ActionType5.SHOW.value, ItemParamsProvider.paramsOf(v).aweme.aid)
        }
    }

    private fun emitCase32(value: Any?) {
        val pair = value as Pair<*, *>?
        val aid = pair?.first
        val detailAid = (target as VideoDescView).paramsHolder.getItem()?.aweme?.aid
        if (aid == detailAid) {
            val v = target as VideoDescView
            val layout = v.collapsedText
            if (layout != null && layout.isReady) {
                SubscribeHelper.readState(v.assemViewModel, AwS370S0200000_11(layout, v, 140))
            } else {
                v.needsLayout = true
            }
        }
    }

    private fun emitCase33(value: Any?) {
        (target as VideoDescView).getDescVM().setCollapsedLayout(null)
        (target as VideoDescView).getDescVM().setExpandedLayout(null)
        (target as VideoDescView).fullLayoutCache = null
        (target as VideoDescView).firstFullLayoutState = null
        (target as VideoDescView).pendingLayout = null
        (target as VideoDescView).pendingTextInfo = null
        val holder = (target as VideoDescView).descStateHolder
        holder.translation = null
        holder.translated = false
        holder.titleState = null
        holder.segments = null
        holder.layout = null
        holder.translatedLayout = null
    }

    private fun emitCase34(value: Any?) {
        val state = value as PhotoTitleData
        (target as PhotoModeSubPresenter).bindTitle(state)
    }

    private fun emitCase35(value: Any?) {
        val state = value as TranslationState4
        (target as TranslationButtonPresenter).bindState(state)
    }

    private fun emitCase36(value: Any?) {
        val state = value as DescriptionData2
        (target as DescTextBinder2).bindText(state)
    }

    private fun emitCase37(value: Any?) {
        val state = value as PanelState11
        val photoModel = (target as PostModePhotosComponent).photoAdapter
        if (photoModel != null) {
            val model = (target as PostModePhotosComponent).model
            val idx = if (model != null) model.getState()?.currentPhotoIndex ?: 0 else 0
            photoModel.bindHolders(state, idx)
        }
    }

    private fun emitCase38(value: Any?) {
        val state = value as TranslationState4
        (target as TitlePanelDescAssem).updateDescState(state)
    }

    private suspend fun emitAll(value: Any?) {
        when (dispatchIndex) {
            0 -> emitCase0(value)
            1 -> emitCase1(value)
            2 -> emitCase2(value)
            3 -> emitCase3(value)
            4 -> emitCase4(value)
            5 -> emitCase5(value)
            6 -> emitCase6(value)
            7 -> emitCase7(value)
            8 -> emitCase8(value)
            9 -> emitCase9(value)
            10 -> emitCase10(value)
            11 -> emitCase11(value)
            12 -> emitCase12(value)
            13 -> emitCase13(value)
            14 -> emitCase14(value)
            15 -> emitCase15(value)
            16 -> emitCase16(value)
            17 -> emitCase17(value)
            18 -> emitCase18(value)
            19 -> emitCase19(value)
            20 -> emitCase20(value)
            21 -> emitCase21(value)
            22 -> emitCase22(value)
            23 -> emitCase23(value)
            24 -> emitCase24(value)
            25 -> emitCase25(value)
            26 -> emitCase26(value)
            27 -> emitCase27(value)
            28 -> emitCase28(value)
            29 -> emitCase29(value)
            30 -> emitCase30(value)
            31 -> emitCase31(value)
            32 -> emitCase32(value)
            33 -> emitCase33(value)
            34 -> emitCase34(value)
            35 -> emitCase35(value)
            36 -> emitCase36(value)
            37 -> emitCase37(value)
            38 -> emitCase38(value)
        }
    }

    override suspend fun emit(value: Any?) {
        emitAll(value)
    }
}
