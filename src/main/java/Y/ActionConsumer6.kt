/*
 * Routes each emitted value to one of 56 private handlers, chosen by the kind number fixed at
 * construction. Each handler casts target to the object it works on and value to the type its
 * subscription emits. Kind and target are tied together only by these casts, so a mismatched pair
 * fails with ClassCastException at the first use. Handlers update views, view models, caches,
 * listeners or callbacks held in target, and several of them form success and error pairs for one
 * request. Every handler opens and closes a TraceSection with the same label around its work.
 */
package Y

import X.ActivityResolver2
import X.AwemeIdAndTypePair
import X.BackHandler
import X.BackgroundSwitchEvent
import X.BulletinSettingsRepository
import X.CollectionUtils
import X.CompletionSink
import X.ComponentsResponse
import X.ConsentStatusHelper
import X.Consumer2
import X.DataListener
import X.EmptyResult6
import X.ErrorResult2
import X.EventBus3
import X.EventLogger32
import X.EventParamsHelper
import X.ExploreCacheManager2
import X.ExploreListEntry
import X.FeedbackSurveyManager
import X.LogConfig
import X.LogEventMeta
import X.Logger2
import X.MapStatus
import X.NearbyToolLogger
import X.PageLoadTrackHelper
import X.PhotoPreviewEvent
import X.PhotoPreviewSaveSuccessful
import X.PoiDetailPageCallback
import X.PoiDetailScene
import X.PoiPageStayTimer
import X.PreviewClearEvent
import X.PreviewEmptyEvent
import X.PreviewRemovedEvent
import X.PreviewSelected
import X.PrivacyDataType
import X.PrivacyResponseStore
import X.PrivacySettingsCache
import X.PrivacySettingsRepository
import X.PrivacyUserSettingCacheData
import X.PrivacyUserSettingsRepository
import X.ProfileListFragmentHost
import X.ProfileSearchState
import X.PromptFeedBackSecondaryViewHelper
import X.PromptParams
import X.PropModel
import X.RestrictionType
import X.SaveSuccessful
import X.SlashCallback
import X.SlashComponentRegistry
import X.SlashDataCallback
import X.SlashRequestListener
import X.SlashResponseConverter
import X.StayTimeTracker
import X.StoryArchivePopupTask
import X.StringBuilderUtils
import X.SurveyOptionCard
import X.SurveyTracker
import X.ToastBuilder6
import X.TraceSection
import X.TrackScope
import X.TriggerIdentity
import X.TuxDialogHelper
import X.UndoContentParamsFactory
import X.ValueWrapper
import X.VideoVisibilityMenu
import X.VideoVisibilityPresenter
import X.ViewStateListener2
import X.ViewUtils2

import android.os.Message
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelDialogFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.account.ui.SmsConsentPageActivity
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.challenge.ui.DetailAwemeListFragment
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerActionAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCommentTextAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerDiggAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerDiggAssemV2
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPhotoAssem
import com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailFragmentV2
import com.ss.android.ugc.aweme.commentfilter.api.Words
import com.ss.android.ugc.aweme.commentfilter.keywords.CommentKeywordsVM
import com.ss.android.ugc.aweme.compliance.business.caremode.viewmodel.CreatorCareModeNewDesignViewModel
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.explore.data.ExploreRelatedAwemeList
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.prompt.FeedPromptViewModel
import com.ss.android.ugc.aweme.feed.prompt.api.InstructionResp
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.RelatedAweme
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.map.PoiMapViewModel
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeMapAssem
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetViewModel
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel
import com.ss.android.ugc.aweme.prop.fragment.EffectDiscoverAwemeListFragment
import com.ss.android.ugc.aweme.prop.model.StickerPropAwemeList
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import com.ss.android.ugc.aweme.story.model.StoryArchDetailResponse
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListAssem
import com.ss.android.ugc.nearby.container.NearbyContentAssem
import com.ss.android.ugc.nearby.roaming.RegionSearchViewModel
import com.ss.android.ugc.profile.business.profile.search.root.ProfileSearchRootAssem
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestriction
import com.ss.android.ugc.tiktok.tpsc.privacy.account.restriction.RestrictionResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.account.usersettings.PrivacyUserSettingsResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse

/**
 * Shared consumer whose [kind] selects which subscriber callback handles the value,
 * with [target] holding the object that callback works on.
 */
class ActionConsumer6(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Consumer2 {
    /**
     * Kinds 0 through 55 each map to one handler, and any other kind makes accept do nothing. The
     * value is passed on uncast, so each handler does its own cast and fails there if the
     * subscription emits another type.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> accept0(value)
            1 -> accept1(value)
            2 -> accept2(value)
            3 -> accept3(value)
            4 -> accept4(value)
            5 -> accept5(value)
            6 -> accept6(value)
            7 -> accept7(value)
            8 -> accept8(value)
            9 -> accept9(value)
            10 -> accept10(value)
            11 -> accept11(value)
            12 -> accept12(value)
            13 -> accept13(value)
            14 -> accept14(value)
            15 -> accept15(value)
            16 -> accept16(value)
            17 -> accept17(value)
            18 -> accept18(value)
            19 -> accept19(value)
            20 -> accept20(value)
            21 -> accept21(value)
            22 -> accept22(value)
            23 -> accept23(value)
            24 -> accept24(value)
            25 -> accept25(value)
            26 -> accept26(value)
            27 -> accept27(value)
            28 -> accept28(value)
            29 -> accept29(value)
            30 -> accept30(value)
            31 -> accept31(value)
            32 -> accept32(value)
            33 -> accept33(value)
            34 -> accept34(value)
            35 -> accept35(value)
            36 -> accept36(value)
            37 -> accept37(value)
            38 -> accept38(value)
            39 -> accept39(value)
            40 -> accept40(value)
            41 -> accept41(value)
            42 -> accept42(value)
            43 -> accept43(value)
            44 -> accept44(value)
            45 -> accept45(value)
            46 -> accept46(value)
            47 -> accept47(value)
            48 -> accept48(value)
            49 -> accept49(value)
            50 -> accept50(value)
            51 -> accept51(value)
            52 -> accept52(value)
            53 -> accept53(value)
            54 -> accept54(value)
            55 -> accept55(value)
        }
    }

    /**
     * The Int is used as map padding. The update is handed to mapTaskRunner.runAfter under the
     * map_init key, so that runner decides whether it runs now or after that step. The map detail
     * handlers further down apply padding directly instead.
     */
    private fun accept0(value: Any?) {
        TraceSection.begin("PoiMapModeMapAssem@efdc.subscribe\$9\$disposable\$1")
        val i = value as Int
        val assem = target as PoiMapModeMapAssem
        assem.mapTaskRunner.runAfter(listOf("map_init")) { assem.updateMapPadding(i) }
        TraceSection.end("PoiMapModeMapAssem@efdc.subscribe\$9\$disposable\$1")
    }

    /**
     * Maps preview events to UI work on a VideoVisibilityMenu. Selection, clear and
     * PhotoPreviewSaveSuccessful push the event into shareScope and redraw visibilityItem. Removal
     * only redraws. SaveSuccessful stores the new preview info on the aweme's business model
     * without a redraw. EmptyResult6 updates and redraws only when BackHandler is enabled, then
     * shows the rht toast. Any other event, including PreviewEmptyEvent, is ignored here.
     */
    private fun accept1(value: Any?) {
        TraceSection.begin("VideoVisibilityItemComponentV2@3fa0.observeSubscriptionPreviewUpdates\$1")
        val h = value as PhotoPreviewEvent
        // PreviewSelected is matched by type, while PreviewClearEvent is compared by equality as a
        // single object value.
        if (h is PreviewSelected || h == PreviewClearEvent) {
            (target as VideoVisibilityMenu).shareScope().updatePreview(h)
            val menu = target as VideoVisibilityMenu
            // showItem runs only when visibilityItem is set. A null item skips the redraw, but
            // shareScope has already received the event.
            menu.visibilityItem?.let { menu.showItem(it) }
        } else if (h is PreviewRemovedEvent) {
            val menu = target as VideoVisibilityMenu
            menu.visibilityItem?.let { menu.showItem(it) }
        } else if (h is SaveSuccessful) {
            (target as VideoVisibilityMenu).getAweme()?.contentModel?.standardBusinessModel?.setCmPreviewInfo(h.cmPreviewInfo)
            (target as VideoVisibilityMenu).componentContext.lifecycleOwner?.let { owner ->
                if (owner is Fragment) {
                    // The toast needs the lifecycle owner to be a Fragment. A null owner or any
                    // other owner type means no toast is shown, though the preview info was
                    // already stored.
                    val toast = ToastBuilder6(owner)
                    toast.setTextRes(R.string.rid)
                    toast.show()
                }
            }
        } else if (h is PhotoPreviewSaveSuccessful) {
            (target as VideoVisibilityMenu).shareScope().updatePreview(h)
            val menu = target as VideoVisibilityMenu
            menu.visibilityItem?.let { menu.showItem(it) }
            (target as VideoVisibilityMenu).componentContext.lifecycleOwner?.let { owner ->
                if (owner is Fragment) {
                    val toast = ToastBuilder6(owner)
                    toast.setTextRes(R.string.rid)
                    toast.show()
                }
            }
        } else if (h == EmptyResult6) {
            // With BackHandler disabled, the preview and the item are left as they were, but the
            // rht toast below still shows.
            if (BackHandler.isEnabled()) {
                (target as VideoVisibilityMenu).shareScope().updatePreview(h)
                val menu = target as VideoVisibilityMenu
                menu.visibilityItem?.let { menu.showItem(it) }
            }
            (target as VideoVisibilityMenu).componentContext.lifecycleOwner?.let { owner ->
                if (owner is Fragment) {
                    val toast = ToastBuilder6(owner)
                    toast.setTextRes(R.string.rht)
                    toast.show()
                }
            }
        }
        TraceSection.end("VideoVisibilityItemComponentV2@3fa0.observeSubscriptionPreviewUpdates\$1")
    }

    /**
     * Follows the same event rules as accept1, but for VideoVisibilityPresenter, redrawing from
     * shareScopeDescLazy. It adds one branch: PreviewEmptyEvent is pushed into shareScope with no
     * redraw and no toast. Events that match no branch are ignored.
     */
    private fun accept2(value: Any?) {
        TraceSection.begin("VideoVisibilityItemComponent@9386.observeSubscriptionPreviewUpdates\$1")
        val h = value as PhotoPreviewEvent
        if (h is PreviewSelected || h == PreviewClearEvent) {
            (target as VideoVisibilityPresenter).shareScope().updatePreview(h)
            val presenter = target as VideoVisibilityPresenter
            presenter.shareScopeDescLazy?.let { presenter.showItem(it) }
        } else if (h is PreviewRemovedEvent) {
            val presenter = target as VideoVisibilityPresenter
            presenter.shareScopeDescLazy?.let { presenter.showItem(it) }
        } else if (h is SaveSuccessful) {
            (target as VideoVisibilityPresenter).getAweme()?.contentModel?.standardBusinessModel?.setCmPreviewInfo(h.cmPreviewInfo)
            (target as VideoVisibilityPresenter).componentContext.lifecycleOwner?.let { owner ->
                if (owner is Fragment) {
                    val toast = ToastBuilder6(owner)
                    toast.setTextRes(R.string.rid)
                    toast.show()
                }
            }
        } else if (h is PhotoPreviewSaveSuccessful) {
            (target as VideoVisibilityPresenter).shareScope().updatePreview(h)
            val presenter = target as VideoVisibilityPresenter
            presenter.shareScopeDescLazy?.let { presenter.showItem(it) }
            (target as VideoVisibilityPresenter).componentContext.lifecycleOwner?.let { owner ->
                if (owner is Fragment) {
                    val toast = ToastBuilder6(owner)
                    toast.setTextRes(R.string.rid)
                    toast.show()
                }
            }
        } else if (h == EmptyResult6) {
            if (BackHandler.isEnabled()) {
                (target as VideoVisibilityPresenter).shareScope().updatePreview(h)
                val presenter = target as VideoVisibilityPresenter
                presenter.shareScopeDescLazy?.let { presenter.showItem(it) }
            }
            (target as VideoVisibilityPresenter).componentContext.lifecycleOwner?.let { owner ->
                if (owner is Fragment) {
                    val toast = ToastBuilder6(owner)
                    toast.setTextRes(R.string.rht)
                    toast.show()
                }
            }
        } else if (h == PreviewEmptyEvent) {
            (target as VideoVisibilityPresenter).shareScope().updatePreview(h)
        }
        TraceSection.end("VideoVisibilityItemComponent@9386.observeSubscriptionPreviewUpdates\$1")
    }

    /**
     * dragState 1 fades the container to alpha 0. It uses ViewUtils2.animateAlpha when
     * RestrictionType.enabled is set, and otherwise a 150 ms view animation. dragState 2 fades it
     * back to full alpha over 150 ms. Every other state leaves alpha unchanged, and scrollState is
     * not read here.
     */
    private fun accept3(value: Any?) {
        TraceSection.begin("CommentInnerActionAssem@621.onViewCreated\$3")
        val v = value as PoiDetailPageCallback
        if (v.dragState == 1) {
            if (RestrictionType.enabled) {
                ViewUtils2.animateAlpha((target as CommentInnerActionAssem).containerView(), 0f)
            } else {
                (target as CommentInnerActionAssem).containerView().animate().alpha(0f).setDuration(150).start()
            }
        }
        if (v.dragState == 2) {
            (target as CommentInnerActionAssem).containerView().animate().alpha(1f).setDuration(150).start()
        }
        TraceSection.end("CommentInnerActionAssem@621.onViewCreated\$3")
    }

    private fun accept4(value: Any?) {
        TraceSection.begin("CommentInnerCommentTextAssem@2f9d.onViewCreated\$1")
        val v = value as PoiDetailPageCallback
        if (v.dragState == 1) {
            if (RestrictionType.enabled) {
                ViewUtils2.animateAlpha((target as CommentInnerCommentTextAssem).containerView(), 0f)
            } else {
                (target as CommentInnerCommentTextAssem).containerView().animate().alpha(0f).setDuration(150).start()
            }
        }
        // && binds tighter than ||. The test is either dragState 2 with scrollState 0, or
        // scrollFaded with scrollState 0 and dragState neither 1 nor 3. For example, scrollFaded
        // true, scrollState 0 and dragState 0 restores alpha 1 and clears the flag. The same
        // values with dragState 3 keep the container dimmed.
        if (v.dragState == 2 && v.scrollState == 0 || (target as CommentInnerCommentTextAssem).scrollFaded && v.scrollState == 0 && v.dragState != 1 && v.dragState != 3) {
            (target as CommentInnerCommentTextAssem).scrollFaded = false
            (target as CommentInnerCommentTextAssem).containerView().animate().alpha(1f).setDuration(150).start()
        }
        // scrollState 1 dims the view to half alpha and sets scrollFaded. That flag lets the check
        // above restore full alpha once scrollState is back to 0, even if dragState 2 never
        // arrives.
        if (v.scrollState == 1) {
            (target as CommentInnerCommentTextAssem).scrollFaded = true
            (target as CommentInnerCommentTextAssem).containerView().animate().alpha(0.5f).setDuration(150).start()
        }
        TraceSection.end("CommentInnerCommentTextAssem@2f9d.onViewCreated\$1")
    }

    /**
     * Applies the same three alpha rules as accept4 to CommentInnerDiggAssem, using that assem's
     * own scrollFaded flag.
     */
    private fun accept5(value: Any?) {
        TraceSection.begin("CommentInnerDiggAssem@ad66.onViewCreated\$2")
        val v = value as PoiDetailPageCallback
        if (v.dragState == 1) {
            if (RestrictionType.enabled) {
                ViewUtils2.animateAlpha((target as CommentInnerDiggAssem).containerView(), 0f)
            } else {
                (target as CommentInnerDiggAssem).containerView().animate().alpha(0f).setDuration(150).start()
            }
        }
        if (v.dragState == 2 && v.scrollState == 0 || (target as CommentInnerDiggAssem).scrollFaded && v.scrollState == 0 && v.dragState != 1 && v.dragState != 3) {
            (target as CommentInnerDiggAssem).scrollFaded = false
            (target as CommentInnerDiggAssem).containerView().animate().alpha(1f).setDuration(150).start()
        }
        if (v.scrollState == 1) {
            (target as CommentInnerDiggAssem).scrollFaded = true
            (target as CommentInnerDiggAssem).containerView().animate().alpha(0.5f).setDuration(150).start()
        }
        TraceSection.end("CommentInnerDiggAssem@ad66.onViewCreated\$2")
    }

    /**
     * Applies the same three alpha rules as accept4 to CommentInnerDiggAssemV2, with its own
     * scrollFaded flag.
     */
    private fun accept6(value: Any?) {
        TraceSection.begin("CommentInnerDiggAssemV2@1dfb.onViewCreated\$2")
        val v = value as PoiDetailPageCallback
        if (v.dragState == 1) {
            if (RestrictionType.enabled) {
                ViewUtils2.animateAlpha((target as CommentInnerDiggAssemV2).containerView(), 0f)
            } else {
                (target as CommentInnerDiggAssemV2).containerView().animate().alpha(0f).setDuration(150).start()
            }
        }
        if (v.dragState == 2 && v.scrollState == 0 || (target as CommentInnerDiggAssemV2).scrollFaded && v.scrollState == 0 && v.dragState != 1 && v.dragState != 3) {
            (target as CommentInnerDiggAssemV2).scrollFaded = false
            (target as CommentInnerDiggAssemV2).containerView().animate().alpha(1f).setDuration(150).start()
        }
        if (v.scrollState == 1) {
            (target as CommentInnerDiggAssemV2).scrollFaded = true
            (target as CommentInnerDiggAssemV2).containerView().animate().alpha(0.5f).setDuration(150).start()
        }
        TraceSection.end("CommentInnerDiggAssemV2@1dfb.onViewCreated\$2")
    }

    /**
     * The viewer stays open when there is no selected comment, when its cid is null, or when the
     * assem has no photo view. The comparison runs only when all three are present.
     */
    private fun accept7(value: Any?) {
        TraceSection.begin("CommentInnerPhotoAssem@eb60.onViewCreated\$1")
        val curSelectedComment = (value as PoiDetailPageCallback).curSelectedComment
        if (curSelectedComment != null) {
            val cid = curSelectedComment.cid
            if (cid != null) {
                val photoView = (target as CommentInnerPhotoAssem).photoView
                // Close the viewer when another comment has been selected
                if (photoView != null && cid != photoView.commentId) {
                    photoView.imageViewer?.close()
                }
            }
        }
        TraceSection.end("CommentInnerPhotoAssem@eb60.onViewCreated\$1")
    }

    /**
     * Going to background notifies the fragment and logs stay time for poiUniqueId through
     * StayTimeTracker. It then starts a new window: enterBackgroundTime and stayStartTime are set
     * to now, and pausedDuration is reset to 0. On return to foreground, the time spent away is
     * added to pausedDuration, but only if a background time was recorded (non-zero).
     */
    private fun accept8(value: Any?) {
        TraceSection.begin("PoiDetailSlashFragment@9df6.onCreate\$3")
        if ((value as BackgroundSwitchEvent).isBackground) {
            (target as PoiDetailSlashFragment).onBackgroundChanged(true)
            val fragment = target as PoiDetailSlashFragment
            StayTimeTracker.track(fragment.poiUniqueId) { fragment.logStayTime() }
            (target as PoiDetailSlashFragment).enterBackgroundTime = System.currentTimeMillis()
            (target as PoiDetailSlashFragment).stayStartTime = System.currentTimeMillis()
            (target as PoiDetailSlashFragment).pausedDuration = 0L
        } else if ((target as PoiDetailSlashFragment).enterBackgroundTime != 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            val fragment = target as PoiDetailSlashFragment
            // The gap is added only when the clock is past enterBackgroundTime, so a clock set
            // back never makes the pause negative. For example, background at 10000 ms and
            // foreground at 13500 ms adds 3500 ms.
            if (currentTimeMillis > fragment.enterBackgroundTime) {
                fragment.pausedDuration += (System.currentTimeMillis() - (target as PoiDetailSlashFragment).enterBackgroundTime)
            }
        }
        TraceSection.end("PoiDetailSlashFragment@9df6.onCreate\$3")
    }

    /**
     * Only a non-null response with status_code 0 changes state. Null reviews become an empty
     * list. Any other status leaves state unchanged and records no error; only accept10 stores
     * errors.
     */
    private fun accept9(value: Any?) {
        TraceSection.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$2")
        val response = value as PoiReviewsApi.PoiReviewsFoldedReviewsResponse?
        if (response != null && response.status_code == 0) {
            (target as PoiReviewsFoldedReviewsSheetViewModel).setState { copy(response.reviews.orEmpty(), response.total_collect_info) }
        }
        TraceSection.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$2")
    }

    /**
     * Error path of the folded reviews fetch. The throwable is stored as error, and copy keeps the
     * reviews already in state.
     */
    private fun accept10(value: Any?) {
        TraceSection.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$3")
        val e = value as Throwable
        (target as PoiReviewsFoldedReviewsSheetViewModel).setState { copy(error = e) }
        TraceSection.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$3")
    }

    /**
     * The Int becomes the prop model's queryType before the list reloads, so the refresh uses the
     * new type. If the presenter's model is not a PropModel, the refresh still runs with the old
     * query settings.
     */
    private fun accept11(value: Any?) {
        TraceSection.begin("EffectDiscoverAwemeListFragment@9f2b.onCreate\$1")
        val intValue = value as Int
        val fragment: DetailAwemeListFragment = target as EffectDiscoverAwemeListFragment
        val model = fragment.listPresenter.model
        if (model is PropModel) {
            model.queryType = intValue
        }
        fragment.refreshList(false, false)
        TraceSection.end("EffectDiscoverAwemeListFragment@9f2b.onCreate\$1")
    }

    /**
     * The value is an android Pair of a StickerPropAwemeList and a draft count. The list is tagged
     * with the model's queryId before it is posted.
     */
    private fun accept12(value: Any?) {
        val propModel = target as PropModel
        val pair = value as Pair<*, *>
        TraceSection.begin("StickerPropAwemeModel@a55.fetchList2\$3L")
        (pair.first as StickerPropAwemeList).draftQueryId = propModel.queryId
        // draftCount is written only for a positive count. With a count of 0 or less, the list
        // keeps whatever draftCount it already had.
        if ((pair.second as Int) > 0) {
            (pair.first as StickerPropAwemeList).draftCount = pair.second as Int
        }
        // The list goes to mHandler as a message with what 0. It is processed on that handler's
        // looper thread, not in this callback.
        val message = propModel.mHandler.obtainMessage(0)
        message.obj = pair.first
        message.sendToTarget()
        TraceSection.end("StickerPropAwemeModel@a55.fetchList2\$3L")
    }

    /**
     * A null response emits nothing, so the sink gets neither onNext nor onError for it. A
     * non-null response is converted with false as the second argument and then emitted. accept14
     * is the matching error path to the same sink.
     */
    private fun accept13(value: Any?) {
        TraceSection.begin("SlashDataProcessor@f64e.preload\$1\$1")
        val response = value as SlashApiResponse?
        if (response != null) {
            val av = SlashResponseConverter.convert(response, false)
            (target as CompletionSink).onNext(av)
        }
        TraceSection.end("SlashDataProcessor@f64e.preload\$1\$1")
    }

    private fun accept14(value: Any?) {
        TraceSection.begin("SlashDataProcessor@f64e.preload\$1\$2")
        val e = value as Throwable
        (target as CompletionSink).onError(e)
        TraceSection.end("SlashDataProcessor@f64e.preload\$1\$2")
    }

    /**
     * The error text is built lazily inside the lambda and logged under SlashFragment. It is then
     * passed to the callback held in target, which may be null.
     */
    private fun accept15(value: Any?) {
        TraceSection.begin("SlashFragment@ca1a.update\$5")
        val e = value as Throwable
        SlashComponentRegistry.getInstance().logError("SlashFragment") { e.toString() }
        (target as SlashDataCallback?)?.onError(e)
        TraceSection.end("SlashFragment@ca1a.update\$5")
    }

    /**
     * onSectionChanged runs before update, so section state is already set when the response is
     * applied. update receives false as its second argument.
     */
    private fun accept16(value: Any?) {
        TraceSection.begin("SlashFragment@ca1a.startPreload\$1\$1")
        val av = value as ComponentsResponse
        (target as SlashFragment).onSectionChanged(av)
        (target as SlashFragment).update(av, false)
        TraceSection.end("SlashFragment@ca1a.startPreload\$1\$1")
    }

    /**
     * Only background events act here: they mark mobHasChange in the timeline view model.
     * Foreground events do nothing.
     */
    private fun accept17(value: Any?) {
        TraceSection.begin("RepostTimelineListAssem@b8e5.onViewCreated\$30")
        if ((value as BackgroundSwitchEvent).isBackground) {
            val model = (target as RepostTimelineListAssem).timelineViewModel()
            model.setState { copy(mobHasChange = true) }
        }
        TraceSection.end("RepostTimelineListAssem@b8e5.onViewCreated\$30")
    }

    /**
     * Going to background while the page is visible and the logger is tracking logs the stay time
     * and clears its start time. Coming back while visible starts a new window at the current
     * time. When the page is not visible, neither direction changes anything.
     */
    private fun accept18(value: Any?) {
        TraceSection.begin("NearbyContentAssem@bf9f.onViewCreated\$1")
        if ((value as BackgroundSwitchEvent).isBackground) {
            if ((target as NearbyContentAssem).isPageVisible()) {
                if (NearbyToolLogger.isTracking) {
                    NearbyToolLogger.logStayTime()
                    NearbyToolLogger.updateStartTime(null)
                }
            }
        } else if ((target as NearbyContentAssem).isPageVisible()) {
            NearbyToolLogger.updateStartTime(System.currentTimeMillis())
        }
        TraceSection.end("NearbyContentAssem@bf9f.onViewCreated\$1")
    }

    /**
     * Before storing the throwable as regionListError, the failed region change is recorded on the
     * page load tracker as unsuccessful with error code -1.
     */
    private fun accept19(value: Any?) {
        TraceSection.begin("RegionSearchViewModel@e768.fetchNearbyRegionList\$3")
        val e = value as Throwable
        PageLoadTrackHelper.tracker.track("nearby_revamp_change_region") {
            success = false
            errorCode = -1
        }
        (target as RegionSearchViewModel).setState { copy(regionListError = e) }
        TraceSection.end("RegionSearchViewModel@e768.fetchNearbyRegionList\$3")
    }

    /**
     * true means the app went to background, and the page status becomes APP_BACKGROUND. false
     * re-applies the pageStatus read from the search view model's current state.
     */
    private fun accept20(value: Any?) {
        TraceSection.begin("ProfileSearchRootAssem@ae9c.onViewCreated\$2")
        val it = value as Boolean
        val logLevel = LogConfig.level
        Logger2.log(
            "ProfileSearchRoot",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("enter background ").append(it))
        )
        if (it) {
            (target as ProfileSearchRootAssem).searchViewModel().setPageStatus(LogEventMeta.APP_BACKGROUND)
        } else {
            (target as ProfileSearchRootAssem).searchViewModel()
                .setPageStatus(((target as ProfileSearchRootAssem).searchViewModel().getState() as ProfileSearchState).pageStatus)
        }
        TraceSection.end("ProfileSearchRootAssem@ae9c.onViewCreated\$2")
    }

    /**
     * Saves the raw response first. It then gives every listener on PrivacySettingsRepository, in
     * list order, a restriction rebuilt by copy from its account and videoPrivacy parts. Listeners
     * receive null when the response carries no restriction. The optional callback in target runs
     * last, after all listeners.
     */
    private fun accept21(value: Any?) {
        TraceSection.begin("RestrictionApiManager@fd07.fetchPrivacyRestrictionBackground\$1")
        val restrictionResponse = value as RestrictionResponse
        PrivacyResponseStore.save(restrictionResponse)
        val restriction = restrictionResponse.privacySettingsRestriction?.let {
            it.copy(it.account, it.videoPrivacy)
        }
        for (listener in PrivacySettingsRepository.listeners as ArrayList<DataListener<PrivacySettingsRestriction?>>) {
            listener.onChanged(restriction)
        }
        (target as (() -> Unit)?)?.invoke()
        TraceSection.end("RestrictionApiManager@fd07.fetchPrivacyRestrictionBackground\$1")
    }

    /**
     * A non-zero statusCode drops the response: nothing is cached and the callback in target is
     * not run. On success, the cache data is saved with the settings, the impression id (null when
     * logPb is absent) and false. Then the live settings and imprId are applied and the callback
     * runs.
     */
    private fun accept22(value: Any?) {
        TraceSection.begin("UserSettingsApiManager@d79.fetchPrivacyUserSettings\$2")
        val response = value as PrivacyUserSettingsResponse
        if (response.statusCode == 0) {
            TrackScope.markUpdated(PrivacyDataType.SETTING)
            val cachedSettings = PrivacySettingsCache.cachedSettings
            PrivacySettingsCache.saveCacheData(
                PrivacyUserSettingCacheData(
                    response.privacyUserSettings,
                    response.logPb?.imprId,
                    false
                )
            )
            PrivacySettingsCache.updateSettings(response.privacyUserSettings)
            PrivacySettingsCache.imprId = response.logPb?.imprId
            (target as (() -> Unit)?)?.invoke()
        }
        TraceSection.end("UserSettingsApiManager@d79.fetchPrivacyUserSettings\$2")
    }

    /**
     * target maps setting key names to status numbers. These requested changes are written into
     * the cached settings first. If nothing is cached, that step is skipped. The response, which
     * may be null, then refreshes the full settings and restriction items, and the batch log
     * records which parts were absent.
     */
    private fun accept23(value: Any?) {
        TraceSection.begin("UserSettingsApiManager@d79.updatePrivacySettings\$1")
        val response = value as PrivacyUpdateCommonResponse?
        // update the specific cache
        val v = PrivacySettingsCache.getSettings()
        if (v != null) {
            for ((keyName, statusCode) in target as Map<*, *>) {
                val keyName = keyName as String
                // Any Number is accepted and truncated by toInt. For example, 1L, 1 and 1.9 all
                // become 1.
                val newStatusCode = (statusCode as Number).toInt()
                v.updateSetting(newStatusCode, keyName)
            }
            PrivacySettingsCache.updateSettings(v)
        }

        // update all the data
        TrackScope.markUpdated(PrivacyDataType.SETTING)
        // Both flags start true and flip only when their part of the response is present, so a
        // null response logs both parts as empty.
        var isUserSettingEmpty = true
        if (response?.privacyUserSettings != null) {
            PrivacySettingsCache.update(
                response.privacyUserSettings,
                response.logPb?.imprId
            )
            isUserSettingEmpty = false
        }

        var isResponseEmpty = true
        if (response?.privacySettingsRestriction != null) {
            response.privacySettingsRestriction!!.account?.let {
                PrivacyResponseStore.saveRestrictionItems(0, it)
            }
            response.privacySettingsRestriction!!.videoPrivacy?.let {
                PrivacyResponseStore.saveRestrictionItems(2, it)
            }
            isResponseEmpty = false
        }
        PrivacyUserSettingsRepository.logBatchResult("batch_update_settings", isUserSettingEmpty, isResponseEmpty)
        TraceSection.end("UserSettingsApiManager@d79.updatePrivacySettings\$1")
    }

    /**
     * The callback receives the result of clone() on the wrapped Aweme, not the wrapped instance.
     * A wrapper whose data is not an Aweme fails the cast before the callback runs.
     */
    private fun accept24(value: Any?) {
        TraceSection.begin("StoryAvatarBizConfig@8b09.observeMineAwemeCache\$${'$'}inlined\$subscribeUserStoryChanged\$3")
        val aweme = ((value as ValueWrapper).data as Aweme).clone()
        (target as (Aweme) -> Unit)(aweme)
        TraceSection.end("StoryAvatarBizConfig@8b09.observeMineAwemeCache\$${'$'}inlined\$subscribeUserStoryChanged\$3")
    }

    /**
     * Same handling as accept24 for a second subscription point: the callback in target receives
     * the cloned aweme.
     */
    private fun accept25(value: Any?) {
        TraceSection.begin("StoryAvatarBizConfig@8b09.observeMineAwemeCache\$1\$run\$${'$'}inlined\$subscribeUserStoryChanged\$3")
        val aweme = ((value as ValueWrapper).data as Aweme).clone()
        (target as (Aweme) -> Unit)(aweme)
        TraceSection.end("StoryAvatarBizConfig@8b09.observeMineAwemeCache\$1\$run\$${'$'}inlined\$subscribeUserStoryChanged\$3")
    }

    /**
     * dragState 1 dims the mask view to 0.3 when RestrictionType.enabled is set, and to 0.5
     * otherwise. dragState 2 restores it to 1. dragState 3 closes the host activity, with its exit
     * transition when enabled and a plain finish otherwise. A null mask view or a detached
     * activity makes that step a no-op.
     */
    private fun accept26(value: Any?) {
        TraceSection.begin("PhotoDetailFragmentV2@4c86.subscribe\$1")
        val v = value as PoiDetailPageCallback
        if (v.dragState == 1) {
            if (RestrictionType.enabled) {
                (target as PhotoDetailFragmentV2).maskView?.animate()?.alpha(0.3f)?.setDuration(150)?.start()
            } else {
                (target as PhotoDetailFragmentV2).maskView?.animate()?.alpha(0.5f)?.setDuration(150)?.start()
            }
        }
        if (v.dragState == 2) {
            (target as PhotoDetailFragmentV2).maskView?.animate()?.alpha(1f)?.setDuration(150)?.start()
        }
        if (v.dragState == 3) {
            if (RestrictionType.enabled) {
                (target as PhotoDetailFragmentV2).activity?.finishAfterTransition()
            } else {
                (target as PhotoDetailFragmentV2).activity?.finish()
            }
        }
        TraceSection.end("PhotoDetailFragmentV2@4c86.subscribe\$1")
    }

    /**
     * The value is ignored. The pair is taken from target, with first as the feedback type and
     * second as the feedback value, each any Number truncated to Int. Both are stored before the
     * data is saved and the end of the step is logged.
     */
    private fun accept27(value: Any?) {
        TraceSection.begin("FeedbackSurveyUtils@4f45.setFeedbackData\$1")
        val pair = target as kotlin.Pair<*, *>
        FeedbackSurveyManager.feedbackType = (pair.first as Number).toInt()
        FeedbackSurveyManager.feedbackValue = (pair.second as Number).toInt()

        FeedbackSurveyManager.saveFeedbackData()
        SurveyTracker.log("tracker_set_feedback_data_end")
        TraceSection.end("FeedbackSurveyUtils@4f45.setFeedbackData\$1")
    }

    /**
     * Only a detail with items leads to archive UI. With the popup flag on, a story archive popup
     * is enqueued under its trigger identity. Otherwise, if the fragment allows the entry, a show
     * event is logged and the adapter's archive entry is turned on.
     */
    private fun accept28(value: Any?) {
        val fragment = target as AwemeListFragmentImpl
        val response = value as StoryArchDetailResponse
        TraceSection.begin("AwemeListFragmentImpl@a373.tryRefreshList\$1L")
        val detail = response.detail
        if (detail != null && !CollectionUtils.isEmpty(detail.items)) {
            // Open the story archive popup, or show the archive entry in the list
            if (ActivityResolver2.archivePopupEnabled.value as Boolean) {
                PopupManager.enqueue(
                    StoryArchivePopupTask(
                        fragment.context,
                        fragment.archiveUser
                    ) { fragment.onArchivePopupShown() },
                    TriggerIdentity("story_archive_v2_popup_profile")
                )
            } else if (fragment.canShowArchiveEntry()) {
                EventParamsHelper.logStoryArchive("show", "personal_homepage")
                fragment.awemeAdapter!!.let {
                    // notifyDataSetChanged runs only when the flag flips from false to true, so
                    // repeated responses do not redraw the list.
                    if (!it.showArchiveEntry) {
                        it.showArchiveEntry = true
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
        // loading and refreshing are reset only when an adapter exists. Without one, the fragment
        // keeps refreshing set.
        fragment.awemeAdapter?.let {
            it.loading = false
            fragment.refreshing = false
        }
        TraceSection.end("AwemeListFragmentImpl@a373.tryRefreshList\$1L")
    }

    /**
     * Failure counterpart of accept28. It skips the archive work but clears loading and refreshing
     * under the same adapter condition.
     */
    private fun accept29(value: Any?) {
        val fragment = target as AwemeListFragmentImpl
        TraceSection.begin("AwemeListFragmentImpl@a373.tryRefreshList\$2L")
        fragment.awemeAdapter?.let {
            it.loading = false
            fragment.refreshing = false
        }
        TraceSection.end("AwemeListFragmentImpl@a373.tryRefreshList\$2L")
    }

    /**
     * The value is ignored. A fixed network error result is stored first, then the map status
     * switches to STATUS_POI_DETAIL_FAIL, so observers of the status find the failed result
     * already in state.
     */
    private fun accept30(value: Any?) {
        TraceSection.begin("PoiMapViewModel@c49e.fetchPoiDetails\$1\$2")
        (target as PoiMapViewModel).setState { copy(poiDetailResult = ErrorResult2(Exception("network error"))) }
        (target as PoiMapViewModel).updateStatus(MapStatus.STATUS_POI_DETAIL_FAIL)
        TraceSection.end("PoiMapViewModel@c49e.fetchPoiDetails\$1\$2")
    }

    /**
     * Clears isRequesting before releasing waiters. Each id in the requested batch has its pending
     * entry completed with Unit and then removed. Ids with no pending entry are skipped by the
     * safe call, and remove does nothing for them. The value is unused.
     */
    private fun accept31(value: Any?) {
        TraceSection.begin("ExploreInnerCacheManager@a9c3.request\$3")
        ExploreCacheManager2.isRequesting = false

        for (it in target as List<AwemeIdAndTypePair>) {
            val pendingRequests = ExploreCacheManager2.pendingRequests
            pendingRequests[it.awemeId]?.complete(Unit)
            pendingRequests.remove(it.awemeId)
        }
        TraceSection.end("ExploreInnerCacheManager@a9c3.request\$3")
    }

    /**
     * Picks the related aweme whose relatedAid equals the entry's targetAid. If the list is null
     * or nothing matches, the entry's items are cleared and a placeholder with hasMore 1 and no
     * awemes is used. The entry then receives an empty page that still reports more.
     */
    private fun accept32(value: Any?) {
        TraceSection.begin("ExploreListModel@860c.fetchList\$1\$1")
        val exploreAwemeList = value as ExploreRelatedAwemeList?
        val aweme = exploreAwemeList?.relatedAwemes?.firstOrNull { it.relatedAid == (target as ExploreListEntry).targetAid }
            ?: RelatedAweme().apply {
                (target as ExploreListEntry).setItems(arrayListOf())
                this.hasMore = 1
            }
        val list = ExploreAwemeList().apply {
            this.hasMore = aweme.hasMore
            // Each aweme is wrapped as an ExplorePostItem in a fresh ArrayList. A null aweme list
            // gives an empty page.
            this.items = ArrayList((aweme.awemeList ?: emptyList()).map { ExplorePostItem(it) })
        }

        // push to ExploreListEntry
        val msg = Message.obtain()
        msg.obj = list
        (target as ExploreListEntry).handleMsg(msg)
        TraceSection.end("ExploreListModel@860c.fetchList\$1\$1")
    }

    /**
     * Wraps the value uncast as a pooled Message obj. handleMsg must therefore tell it apart from
     * the ExploreAwemeList that accept32 sends through the same path.
     */
    private fun accept33(obj: Any?) {
        TraceSection.begin("ExploreListModel@860c.fetchList\$1\$2")
        val msg = Message.obtain()
        msg.obj = obj
        (target as ExploreListEntry).handleMsg(msg)
        TraceSection.end("ExploreListModel@860c.fetchList\$1\$2")
    }

    /**
     * Records an unsuccessful poi_detail_request_result with a null message, then passes the
     * throwable to the sink so the request fails downstream.
     */
    private fun accept34(value: Any?) {
        TraceSection.begin("PoiDetailSlashApiRequest@17b.requestSlash\$1\$2")
        val e = value as Throwable
        PoiDetailScene.tracker
            .track("poi_detail_request_result") {
                success = false
                errorMessage = null
            }
        (target as CompletionSink).onError(e)
        TraceSection.end("PoiDetailSlashApiRequest@17b.requestSlash\$1\$2")
    }

    /**
     * Same failure handling as accept34, for the chunked request.
     */
    private fun accept35(value: Any?) {
        TraceSection.begin("PoiDetailSlashApiRequest@17b.requestSlashByChunk\$1\$2")
        val e = value as Throwable
        PoiDetailScene.tracker
            .track("poi_detail_request_result") {
                success = false
                errorMessage = null
            }
        (target as CompletionSink).onError(e)
        TraceSection.end("PoiDetailSlashApiRequest@17b.requestSlashByChunk\$1\$2")
    }

    /**
     * Background reports stay time and then zeroes startTime. Foreground events are ignored here.
     */
    private fun accept36(value: Any?) {
        TraceSection.begin("PoiStayTimeEvent@2b67.<init>\$1")
        if ((value as BackgroundSwitchEvent).isBackground) {
            (target as PoiPageStayTimer).reportStayTime(true)
            (target as PoiPageStayTimer).startTime = 0L
        }
        TraceSection.end("PoiStayTimeEvent@2b67.<init>\$1")
    }

    /**
     * Dismisses the dialog for any value. Allowing state loss lets the dismiss go through even
     * after the host has saved its instance state.
     */
    private fun accept37(value: Any?) {
        TraceSection.begin("GiftAnchorPanelDialogFragment@c7a3.onDialogFullyShowed\$3")
        (target as GiftAnchorPanelDialogFragment).dismissAllowingStateLoss()
        TraceSection.end("GiftAnchorPanelDialogFragment@c7a3.onDialogFullyShowed\$3")
    }

    /**
     * Posts the instruction count, 0 when the list is null, to promptCount. postValue delivers it
     * on the main thread. Nothing is posted when the helper has no view model or promptCount holds
     * no live data.
     */
    private fun accept38(value: Any?) {
        TraceSection.begin("PromptSurveyViewHelper@81e5.fetchPromptCount\$1")
        val resp = value as InstructionResp
        val model = (target as PromptFeedBackSecondaryViewHelper).feedPromptViewModel
        if (model != null) {
            (model.promptCount.value as MutableLiveData<Int>?)?.postValue(resp.instructions?.size ?: 0)
        }
        TraceSection.end("PromptSurveyViewHelper@81e5.fetchPromptCount\$1")
    }

    /**
     * localServiceExtra is set from the response only while it is still null, so the first collect
     * info stored is kept. State receives the response together with that kept value. Non-null
     * responses with a non-zero status are ignored.
     */
    private fun accept39(value: Any?) {
        TraceSection.begin("PoiReviewsLandingViewModel@ad2c.fetchEligible\$1")
        val response = value as PoiReviewsApi.PoiReviewEligibleResponse?
        if (response != null && response.status_code == 0) {
            val viewModel = target as PoiReviewsLandingViewModel
            if (viewModel.localServiceExtra == null) {
                viewModel.localServiceExtra = response.collectInfo
            }
            viewModel.setState { copy(eligibleResponse = response, collectInfo = viewModel.localServiceExtra) }
        }
        TraceSection.end("PoiReviewsLandingViewModel@ad2c.fetchEligible\$1")
    }

    /**
     * A non-null response with status_code 0 is stored as statistics. Anything else leaves state
     * unchanged.
     */
    private fun accept40(value: Any?) {
        TraceSection.begin("PoiReviewsLandingViewModel@ad2c.fetchReviewStatistics\$1")
        val response = value as PoiReviewsApi.PoiReviewStatisticsResponse?
        if (response != null && response.status_code == 0) {
            (target as PoiReviewsLandingViewModel).setState { copy(statistics = response) }
        }
        TraceSection.end("PoiReviewsLandingViewModel@ad2c.fetchReviewStatistics\$1")
    }

    /**
     * Error path of fetchReviews. The throwable is stored as error, and copy keeps the other state
     * fields.
     */
    private fun accept41(value: Any?) {
        TraceSection.begin("PoiReviewsLandingViewModel@ad2c.fetchReviews\$1\$3")
        val e = value as Throwable
        (target as PoiReviewsLandingViewModel).setState { copy(error = e) }
        TraceSection.end("PoiReviewsLandingViewModel@ad2c.fetchReviews\$1\$3")
    }

    /**
     * The emitted Int is applied as map padding immediately. This handler does not wait for map
     * init the way accept0 does.
     */
    private fun accept42(value: Any?) {
        TraceSection.begin("PoiMapDetailMapAssem@dde8.subscribe\$8\$4")
        (target as PoiMapDetailMapAssem).updateMapPadding(value as Int)
        TraceSection.end("PoiMapDetailMapAssem@dde8.subscribe\$8\$4")
    }

    /**
     * Same as accept42 for a second subscription on the same assem.
     */
    private fun accept43(value: Any?) {
        TraceSection.begin("PoiMapDetailMapAssem@dde8.subscribe\$8\$5")
        (target as PoiMapDetailMapAssem).updateMapPadding(value as Int)
        TraceSection.end("PoiMapDetailMapAssem@dde8.subscribe\$8\$5")
    }

    /**
     * Undo for a survey option card. When the card has an anchor view, the undo flags are set on
     * the activity found from the host context and on FeedPromptViewModel, and the view is hidden
     * later. The prompt event and the undo log are sent whether or not an anchor exists.
     */
    private fun accept44(value: Any?) {
        TraceSection.begin("PromptFeedBackSecondaryViewHelper@7066.getUndoObservable\$1")
        val card = target as SurveyOptionCard
        val targetView = card.anchorView
        if (targetView != null) {
            val context = card.hostContext
            if (context != null) {
                val activity = TuxDialogHelper.findActivity(context)
                if (activity != null) {
                    ViewStateListener2.get(activity).isUndoing = true
                    FeedPromptViewModel.undoClicked = true
                }
            }
            // The runnable is posted with a 200 ms delay, so the anchor stays visible for that
            // time before it becomes GONE.
            HandlerHook.viewPostDelay(targetView, Runnable { targetView.visibility = View.GONE }, 200L)
        }
        EventBus3.post(PromptParams(null, 20, true, 5, null, null, 112))
        EventLogger32.log(
            "customize_fyp_undo",
            UndoContentParamsFactory("homepage_hot", "prompt_feedback_survey", FeedbackSurveyManager.promptId)
        )
        TraceSection.end("PromptFeedBackSecondaryViewHelper@7066.getUndoObservable\$1")
    }

    /**
     * The cloned aweme goes to the story fragment of the host's storyCallback. With no callback
     * set, the value is dropped.
     */
    private fun accept45(value: Any?) {
        TraceSection.begin("MyStoryAwemeListSubscriber@d3d.subscribe\$${'$'}inlined\$subscribeUserStoryChanged\$3")
        val aweme = ((value as ValueWrapper).data as Aweme).clone()
        (target as ProfileListFragmentHost).storyCallback?.let {
            it.fragment!!.updateStory(aweme)
        }
        TraceSection.end("MyStoryAwemeListSubscriber@d3d.subscribe\$${'$'}inlined\$subscribeUserStoryChanged\$3")
    }

    /**
     * Result on the cancel path. Status 0 reports "1" with the server message. Any other status
     * logs a failure and reports "0". A null response reports nothing. Both cancel handlers pass
     * false as the last report argument, and both confirm handlers pass true.
     */
    private fun accept46(value: Any?) {
        TraceSection.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onCancel\$1\$1")
        val response: BaseResponse? = value as BaseResponse?
        response?.let {
            val activity = target as SmsConsentPageActivity
            if (response.status_code == 0) {
                val logLevel = LogConfig.level
                ConsentStatusHelper.report(activity.enterFrom, "1", response.status_msg, false)
            } else {
                val logLevel = LogConfig.level
                Logger2.log("SMS_consent", "updateSmsConsentStatus(0) fail!!!")
                ConsentStatusHelper.report(activity.enterFrom, "0", response.status_msg, false)
            }
        }
        TraceSection.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onCancel\$1\$1")
    }

    /**
     * Error on the cancel path: reports "0" with the exception message, which may be null.
     */
    private fun accept47(value: Any?) {
        TraceSection.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onCancel\$1\$2")
        val e: Throwable = value as Throwable
        val logLevel = LogConfig.level
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateSmsConsentStatus(0) - error: ").append(e))
        ConsentStatusHelper.report((target as SmsConsentPageActivity).enterFrom, "0", e.message, false)
        TraceSection.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onCancel\$1\$2")
    }

    /**
     * Result on the confirm path. On status 0 the pending SMS consent flag is cleared on the popup
     * info service before "1" is reported. Otherwise a failure is logged and "0" is reported.
     */
    private fun accept48(value: Any?) {
        TraceSection.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onConfirm\$1\$1")
        val response: BaseResponse? = value as BaseResponse?
        response?.let {
            val activity = target as SmsConsentPageActivity
            if (response.status_code == 0) {
                val logLevel = LogConfig.level
                ServiceManager.get().getService(IPopupInfoService::class.java)
                    .setSmsConsentPending(false)
                ConsentStatusHelper.report(activity.enterFrom, "1", response.status_msg, true)
            } else {
                val logLevel = LogConfig.level
                Logger2.log("SMS_consent", "updateSmsConsentStatus(1) fail!!!")
                ConsentStatusHelper.report(activity.enterFrom, "0", response.status_msg, true)
            }
        }
        TraceSection.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onConfirm\$1\$1")
    }

    /**
     * Error on the confirm path: reports "0" with the exception message and true as the last
     * argument.
     */
    private fun accept49(value: Any?) {
        TraceSection.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onConfirm\$1\$2")
        val e: Throwable = value as Throwable
        val logLevel = LogConfig.level
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateSmsConsentStatus(1) - error: ").append(e))
        ConsentStatusHelper.report((target as SmsConsentPageActivity).enterFrom, "0", e.message, true)
        TraceSection.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment\$fragment\$1\$onConfirm\$1\$2")
    }

    /**
     * A null word list becomes empty. The old list is read before the new one is assigned, so the
     * listener sees both. For example, old [a, b] and new [c] gives keywordCount 1 and
     * onKeywordsChanged([a, b], [c]). loaded is set last.
     */
    private fun accept50(value: Any?) {
        TraceSection.begin("CommentKeywordsVM@ca38.getCommentFilterKeywords\$1")
        val words = value as Words
        val vm = target as CommentKeywordsVM
        val keywords = words.words ?: emptyList()
        val oldKeywords = vm.keywords.value ?: emptyList()
        vm.keywords.value = keywords
        vm.keywordCount.value = keywords.size
        vm.keywordsListener?.onKeywordsChanged(oldKeywords, keywords)
        (target as CommentKeywordsVM).loaded = true
        TraceSection.end("CommentKeywordsVM@ca38.getCommentFilterKeywords\$1")
    }

    /**
     * Runs the optional callback held in target and ignores the value.
     */
    private fun accept51(value: Any?) {
        TraceSection.begin("NotifyManager@4ebb.notifyByInboxNotification\$2")
        (target as (() -> Unit)?)?.invoke()
        TraceSection.end("NotifyManager@4ebb.notifyByInboxNotification\$2")
    }

    /**
     * Hands the loaded page to the listener with null as the second argument. A null listener
     * drops the page.
     */
    private fun accept52(value: Any?) {
        TraceSection.begin("SlashVm@ffe6.loadMore\$3")
        val av = value as ComponentsResponse
        (target as SlashRequestListener?)?.onPageLoaded(av, null)
        TraceSection.end("SlashVm@ffe6.loadMore\$3")
    }

    /**
     * Reports the throwable to the listener tagged as SlashCallback.LOAD_MORE, with null as the
     * last argument.
     */
    private fun accept53(value: Any?) {
        TraceSection.begin("SlashVm@ffe6.loadMore\$4")
        val e = value as Throwable
        (target as SlashRequestListener?)?.onRequestError(e, SlashCallback.LOAD_MORE, null)
        TraceSection.end("SlashVm@ffe6.loadMore\$4")
    }

    /**
     * The value is ignored. The view model's current careModeEnabled is written to the repository,
     * and a null value counts as false because of the == true check.
     */
    private fun accept54(value: Any?) {
        TraceSection.begin("CreatorCareModeNewDesignViewModel@38fe.updateCareMode\$1")
        BulletinSettingsRepository.instance.setCareMode((target as CreatorCareModeNewDesignViewModel).careModeEnabled.value == true)
        TraceSection.end("CreatorCareModeNewDesignViewModel@38fe.updateCareMode\$1")
    }

    /**
     * Same as accept54, for filterAllEnabled written through setFilterAll.
     */
    private fun accept55(value: Any?) {
        TraceSection.begin("CreatorCareModeNewDesignViewModel@38fe.updateFilterAll\$1")
        BulletinSettingsRepository.instance.setFilterAll((target as CreatorCareModeNewDesignViewModel).filterAllEnabled.value == true)
        TraceSection.end("CreatorCareModeNewDesignViewModel@38fe.updateFilterAll\$1")
    }
}
