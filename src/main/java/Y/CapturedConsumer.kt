/*
 * Routes results from many unrelated asynchronous calls through one Consumer2 implementation. Each
 * instance holds two captured objects and a kind code, and accept passes the incoming value to the
 * handler chosen by that code. The two slots have no fixed type: each handler casts primary and
 * secondary to what its caller stored, such as a view, a fragment, a callback or a ValueBox, so
 * the constructor arguments must match the kind or a cast fails at runtime. Handlers update shared
 * caches and stores, adjust views, report analytics events, and some then invoke a captured
 * callback. Every handler wraps its work between TraceLogger.begin and TraceLogger.end with the
 * same label.
 */
package Y

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import X._03KS
import app.ui.ClickTrackingListener
import app.ui.CollectionTab
import app.ui.CollectionUtils2
import app.ui.CommentBindData
import app.ui.CommentHolder3
import app.ui.CommentListCache
import app.ui.CommentPhotoGuide
import app.ui.CommentPushType
import app.ui.Consumer2
import app.ui.DensityUtils9
import app.ui.EventParams20
import app.ui.EventTracker43
import app.ui.FiveArgCallback
import app.ui.IconDrawableBuilder
import app.ui.JsonMapUtils2
import app.ui.JsonUtils17
import app.ui.LevelOneGate
import app.ui.ListUtils16
import app.ui.Logger3
import app.ui.MixResultFactory
import app.ui.NextPageType
import app.ui.NoPaControlStore
import app.ui.NumberFormatter5
import app.ui.OptimizerHelper
import app.ui.PrivacyPromptCache
import app.ui.PrivacyResponseStore
import app.ui.PrivacyServiceLocator
import app.ui.PrivacySettingsCache
import app.ui.PrivacySettingsManager
import app.ui.PrivacySettingsManager2
import app.ui.PrivacySettingsRepository
import app.ui.Result2
import app.ui.SlashRequestListener
import app.ui.SoundTab
import app.ui.StatusModel
import app.ui.StatusView4
import app.ui.StringBuilderUtils
import app.ui.SuccessResult5
import app.ui.SuccessResult6
import app.ui.TabSelectListener5
import app.ui.TraceLogger
import app.ui.TrackScope
import app.ui.TrackScopeRegistry
import app.ui.ValueBox
import app.ui.ViewUtils5
import app.ui.ApiResult
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerInteractMaskAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPagerAssem
import com.ss.android.ugc.aweme.favorites.business.FavoriteCountResponse
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentOtherProfile
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.api.PaPromptResponse
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.viewmodel.PaPromptViewModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2
import com.ss.android.ugc.tiktok.tpsc.privacy.account.effectcount.NoPAControlSettings
import com.ss.android.ugc.tiktok.tpsc.privacy.account.restriction.RestrictionResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.account.unified.UnifiedDataResponse

/**
 * The constructor takes secondary before primary, so callers pass the arguments in that order.
 * Kind is fixed, while both slots are var and can be replaced after construction.
 */
class CapturedConsumer(
    secondary: Any?,
    primary: Any?,
    val kind: Int,
) : Consumer2 {
    var primary: Any? = primary
    var secondary: Any? = secondary

    /**
     * Kinds 0 through 13 each map to one handler, and any other kind makes accept do nothing. Each
     * handler receives this instance as captured, so it reads the slots as they are at call time,
     * not as they were at construction.
     */
    override fun accept(input: Any?) {
        when (kind) {
            0 -> onDragStateChanged(this, input)
            1 -> onListLoaded(this, input)
            2 -> onFavoriteCountLoaded(this, input)
            3 -> onSubmitChoiceResponse(this, input)
            4 -> onSubmitChoiceError(this, input)
            5 -> onUnifiedDataLoaded(this, input)
            6 -> onSmsConsentResult(this, input)
            7 -> onSmsConsentError(this, input)
            8 -> onReviewEligible(this, input)
            9 -> onNpsSubmitted(this, input)
            10 -> onAccountPromptResult(this, input)
            11 -> onFilterExpiredDismiss(this, input)
            12 -> onLoadMoreSlash(this, input)
            13 -> onRequestSlash(this, input)
        }
    }

    /**
     * Drives the mask view in primary from the holder's drag and scroll states. Secondary is the
     * CommentInnerInteractMaskAssem, whose isAttached flag records that a scroll dimmed the view.
     * The three checks run in order, and a later one can start a new animation over an earlier
     * one. For dragState 1 with scrollState 1, alpha first goes to 0, the middle check fails, and
     * the last check fades the view to 0.5.
     */
    fun onDragStateChanged(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("CommentInnerInteractMaskAssem@77c3.onViewCreated\$1")
        val holder = input as CommentHolder3
        if (holder.dragState == 1) {
            if (LevelOneGate.isEnabled) {
                // With LevelOneGate enabled the alpha changes at once; otherwise it fades over 150
                // ms.
                ViewUtils5.setViewAlpha(captured.primary as View, 0.0f)
            } else {
                (captured.primary as View).animate().alpha(0.0f).setDuration(150L).start()
            }
        }
        // Restores full opacity in two cases: dragState is 2 at scrollState 0, or an earlier
        // scroll dimmed the view (isAttached) and the scroll has stopped while dragState is
        // neither 1 nor 3. Clearing isAttached stops the second case from firing again until a
        // scroll sets it.
        if ((holder.dragState == 2 && holder.scrollState == 0) ||
            ((captured.secondary as CommentInnerInteractMaskAssem).isAttached &&
                holder.scrollState == 0 &&
                holder.dragState != 1 &&
                holder.dragState != 3)
        ) {
            (captured.secondary as CommentInnerInteractMaskAssem).isAttached = false
            (captured.primary as View).animate().alpha(1.0f).setDuration(150L).start()
        }
        // scrollState 1 dims the view to half and sets isAttached, so the branch above can later
        // restore opacity.
        if (holder.scrollState == 1) {
            (captured.secondary as CommentInnerInteractMaskAssem).isAttached = true
            (captured.primary as View).animate().alpha(0.5f).setDuration(150L).start()
        }
        TraceLogger.end("CommentInnerInteractMaskAssem@77c3.onViewCreated\$1")
    }

    /**
     * Turns one loaded page of comments into bind data and resumes the object in secondary exactly
     * once, with a page, last-page or empty result. It then sets requesting to false on the pager
     * assem in primary, on every path. CommentListCache.comments serves both as the duplicate
     * filter and as the record of shown comments, and new items are added to it only after
     * resuming.
     */
    fun onListLoaded(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("CommentInnerPagerAssem@d4d7.listConfig\$1\$onLoadMore\$disposable\$1")
        val commentList = input as CommentItemList
        // Drop comments that are already shown
        val items = commentList.items?.filter { comment ->
            CommentListCache.comments.none { it.cid == comment.cid }
        }
        // The list stays empty when the response has no items or every item was already cached.
        // The filter compares only against the cache as it stood before this page, so two entries
        // with the same cid inside one page both remain. Example: page cids a, b, c with b cached
        // gives bind data for a and c.
        val list = ArrayList<CommentBindData>()
        if (items != null) {
            val arrayList = ArrayList<CommentBindData>(
                CollectionUtils2.sizedCapacity(items, 10)
            )
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                arrayList.add(CommentBindData(iterator.next()))
            }
            list.addAll(arrayList)
        }
        if (!list.isEmpty()) {
            // More pages follow, so the page is sent as SuccessResult6 with null, 0 and the list.
            // Pending comments are held back for the final page.
            if (commentList.hasMore) {
                val pageResult = SuccessResult6(null, 0, list)
                Result2.constructor_impl(pageResult)
                (captured.secondary as _03KS<Any?>).resumeWith(pageResult)
            } else {
                // On the final page, when CommentPhotoGuide is enabled, pending comments are
                // appended after the fetched ones, recorded in the cache and then cleared, so they
                // are delivered only once. Example: fetched a, c plus pending p yields a, c, p.
                if (CommentPhotoGuide.isEnabled()) {
                    val pendingComments = CommentListCache.pendingComments as ArrayList<Comment>
                    if (pendingComments.isNotEmpty()) {
                        val arrayList2 = ArrayList<CommentBindData>(
                            CollectionUtils2.sizedCapacity(pendingComments, 10)
                        )
                        val iterator3 = pendingComments.iterator()
                        while (iterator3.hasNext()) {
                            arrayList2.add(CommentBindData(iterator3.next()))
                        }
                        list.addAll(arrayList2)
                        if (pendingComments.isNotEmpty()) {
                            CommentListCache.comments.addAll(pendingComments)
                        }
                        pendingComments.clear()
                    }
                }
                val lastPageResult = SuccessResult5(list)
                Result2.constructor_impl(lastPageResult)
                (captured.secondary as _03KS<Any?>).resumeWith(lastPageResult)
            }
            // Fetched items are recorded only after resuming. Any pending comments were already
            // added above, so the cache receives them before the fetched items.
            if (items != null && !items.isEmpty()) {
                CommentListCache.comments.addAll(items)
            }
        } else {
            // With nothing new fetched, pending comments alone can still form the final page when
            // the guide is enabled. They are not checked against the cache.
            if (CommentPhotoGuide.isEnabled()) {
                val pendingComments2 = CommentListCache.pendingComments as ArrayList<Comment>
                if (pendingComments2.isNotEmpty()) {
                    val arrayList3 = ArrayList<CommentBindData>(
                        CollectionUtils2.sizedCapacity(pendingComments2, 10)
                    )
                    val iterator5 = pendingComments2.iterator()
                    while (iterator5.hasNext()) {
                        arrayList3.add(CommentBindData(iterator5.next()))
                    }
                    list.addAll(arrayList3)
                    if (pendingComments2.isNotEmpty()) {
                        CommentListCache.comments.addAll(pendingComments2)
                    }
                    pendingComments2.clear()
                    val pendingResult = SuccessResult5(list)
                    Result2.constructor_impl(pendingResult)
                    (captured.secondary as _03KS<Any?>).resumeWith(pendingResult)
                }
            }
            // Reached with an empty list when the guide is off, nothing is pending, or items were
            // null or all already cached. An empty result from MixResultFactory is sent in that
            // case.
            if (list.isEmpty()) {
                val emptyResult = MixResultFactory.emptyResult(ApiResult.Companion)
                Result2.constructor_impl(emptyResult)
                (captured.secondary as _03KS<Any?>).resumeWith(emptyResult)
            }
        }
        (captured.primary as CommentInnerPagerAssem).sourceContext?.setRequesting(false)
        TraceLogger.end("CommentInnerPagerAssem@d4d7.listConfig\$1\$onLoadMore\$disposable\$1")
    }

    /**
     * Builds the favorites tabs for another user's profile from the count map. Primary is the
     * FavoritesFragmentOtherProfile and secondary its root view. A tab is added only for a key
     * present in the map, collections first, then sounds. The pager is then either shown with
     * configured tabs or replaced by an empty status view, and an entry event is reported in both
     * cases.
     */
    fun onFavoriteCountLoaded(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("FavoritesFragmentOtherProfile@6f30.onViewCreated\$1")
        val resp = input as FavoriteCountResponse
        val pagerAdapter = (captured.primary as FavoritesFragmentOtherProfile).pagerAdapter
        val collectionCount = resp.count["collections"]
        val soundCount = resp.count["sounds"]
        // Counts how many of the two keys are present: 0, 1 or 2. Example: with only collections
        // present the count is 1, which sets single_tab in the adapter bundle. If the bundle is
        // null, the flag is skipped.
        val sel = ListUtils16.asList(*arrayOf(collectionCount != null, soundCount != null))
            .count { it }
        if (sel <= 1) {
            pagerAdapter.bundle?.putBoolean("single_tab", true)
        }
        if (collectionCount != null) {
            pagerAdapter.tabs.add(
                CollectionTab(pagerAdapter, NumberFormatter5.format(collectionCount))
            )
        }
        if (soundCount != null) {
            pagerAdapter.tabs.add(
                SoundTab(pagerAdapter, NumberFormatter5.format(soundCount), false)
            )
        }
        // The tab strip is shown (0, the value of View.VISIBLE) only when the adapter reports more
        // than one page; otherwise it is hidden (8, the value of View.GONE).
        ViewUtils5.applyVisibility(
            (captured.primary as FavoritesFragmentOtherProfile).tabLayout,
            if ((captured.primary as FavoritesFragmentOtherProfile).pagerAdapter.count > 1) {
                0
            } else {
                8
            }
        )
        // With no pages, the R.id.elz view is hidden and the status view shows the favorites icon
        // and message in place of the pager.
        if ((captured.primary as FavoritesFragmentOtherProfile).pagerAdapter.count == 0) {
            ViewUtils5.setViewVisibility(8, (captured.secondary as View).findViewById<View>(R.id.elz))
            val statusView = (captured.secondary as View).findViewById<View>(R.id.vee) as StatusView4
            ViewUtils5.setStatusVisibility(statusView, 0)
            val statusModel = StatusModel()
            statusModel.message =
                (captured.primary as FavoritesFragmentOtherProfile).requireContext().getString(R.string.em_)
            val iconDrawableBuilder = IconDrawableBuilder()
            iconDrawableBuilder.resId = R.raw.icon_large_favorites_collection
            iconDrawableBuilder.attrId = R.attr.a0z
            statusModel.style = 0
            statusModel.icon = iconDrawableBuilder
            statusView.setStatus(statusModel)
        } else {
            (captured.primary as FavoritesFragmentOtherProfile).apply {
                // The adapter is attached to the pager only when it has pages. Tab styling is
                // applied before setupWithViewPager is called, and the listeners are added after
                // it.
                this.viewPager.adapter = this.pagerAdapter
                this.tabLayout.tabMode = 0
                this.tabLayout.setTabPaddingStart(DensityUtils9.dpToPx(10.0))
                this.tabLayout.setTabPaddingEnd(DensityUtils9.dpToPx(10.0))
                this.tabLayout.setTabPaddings(
                    DensityUtils9.dpToPx(6.0),
                    DensityUtils9.dpToPx(6.0)
                )
                this.tabLayout.setCustomTabViewResId(
                    R.layout.c8g
                )
                this.tabLayout.selectedTabIndicatorHeight = 0
                this.tabLayout.setupWithViewPager(this.viewPager, false)
                // One ValueBox is handed to both the click listener and the selection listener, so
                // they share its value, which starts as slide.
                val currentTabId = ValueBox<Any?>()
                currentTabId.element = "slide"
                this.tabLayout.setOnTabClickListener(ClickTrackingListener(currentTabId))
                this.tabLayout.addTabListener(TabSelectListener5(this, currentTabId))
                // The fragment itself receives the page-change callbacks.
                this.viewPager.addOnPageChangeListener(this)
                this.viewPager.offscreenPageLimit = 0
                HandlerHook.viewPost(this.tabLayout, ViewPostRunnable(this, 92))
            }
        }
        // Each Pair holds the value first and the parameter name second. The tab name comes from
        // the pager's current item, and tab_status is derived from the whole count map by
        // JsonMapUtils2.statusOf.
        val pairs = arrayOfNulls<Pair<String, String>>(4)
        pairs[0] = Pair("others_homepage", "enter_from")
        pairs[1] = Pair((captured.primary as FavoritesFragmentOtherProfile).enterMethod, "enter_method")
        pairs[2] = Pair(
            (captured.primary as FavoritesFragmentOtherProfile).pagerAdapter.getTabName(
                (captured.primary as FavoritesFragmentOtherProfile).viewPager.currentItem
            ),
            "tab_name"
        )
        pairs[3] = Pair(JsonMapUtils2.statusOf(resp.count), "tab_status")
        EventTracker43.trackEventPairs(
            "enter_personal_favourite",
            *pairs
        )
        TraceLogger.end("FavoritesFragmentOtherProfile@6f30.onViewCreated\$1")
    }

    /**
     * Applies the server's answer to a privacy prompt choice only when both the restriction and
     * the user settings came back. Either way it then posts false to the loading value of the view
     * model in primary and invokes the completion callback in secondary. The callback therefore
     * also runs when nothing was applied.
     */
    fun onSubmitChoiceResponse(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("PaPromptViewModel@f269.submitChoice\$1")
        val resB = input as PaPromptResponse
        if (resB.privacySettingsRestriction != null && resB.privacyUserSettings != null) {
            PrivacySettingsManager.current()
            // Starts from the stored settings, or from a fresh PrivacyUserSettingsV2(0) when none
            // are saved.
            val current = PrivacySettingsManager2.loadSettings() ?: PrivacyUserSettingsV2(0)
            for (element in ListUtils16.asList(
                "private_account",
                "duet",
                "stitch",
                "comment",
                "direct_message",
                "content_reuse_permission",
                "dm_setting_friends",
                "dm_setting_potential_connection",
                "dm_setting_others",
            )) {
                // Keys absent from the response are skipped by continue, so their stored values
                // stay; keys that are present overwrite them. Example: a response holding only
                // duet and comment changes just those two settings.
                current.putSetting(resB.privacyUserSettings?.get(element) ?: continue, element)
            }
            // The privacy level follows private_account and defaults to 1 when that key is
            // missing. If the service lookup yields null, the level is not set.
            val hiddenService = pluggableSpi(
                IPrivacySettingsDepService::class.java
            )
            (hiddenService as IPrivacySettingsDepService?)?.setPrivacyLevel(
                resB.privacyUserSettings?.get("private_account") ?: 1
            )
            PrivacyServiceLocator.getRestrictionRepository()
            // The merged settings are cached. Account restrictions are stored only when the
            // response includes them.
            PrivacySettingsCache.update(current)
            val accountRestrictions = resB.privacySettingsRestriction?.account
            if (accountRestrictions != null) {
                PrivacySettingsManager.current()
                PrivacyServiceLocator.getRestrictionStore()
                PrivacyResponseStore.updateAccountRestrictions(0, accountRestrictions)
            }
        }
        (captured.primary as PaPromptViewModel).loading.postValue(false)
        (captured.secondary as Function0<*>).invoke()
        TraceLogger.end("PaPromptViewModel@f269.submitChoice\$1")
    }

    /**
     * Error path of the same request: clears loading, then passes the received error value to the
     * failure callback in secondary.
     */
    fun onSubmitChoiceError(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("PaPromptViewModel@f269.submitChoice\$2")
        (captured.primary as PaPromptViewModel).loading.postValue(false)
        (captured.secondary as Function1<Any?, Any?>).invoke(input)
        TraceLogger.end("PaPromptViewModel@f269.submitChoice\$2")
    }

    /**
     * Spreads one combined privacy response across several stores, after marking the TrackScope in
     * primary as reported. Each optional part is saved only when present, and then the optional
     * callback in secondary runs.
     */
    fun onUnifiedDataLoaded(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("UnifiedApiManager@2745.fetchDataBackground\$1")
        val resC = input as UnifiedDataResponse
        TrackScopeRegistry.markReported(captured.primary as TrackScope)
        // A new restriction replaces the stored one. popupAgreement, popupAgreementV2 and
        // postRecord are carried over from the current stored response, or become empty maps if
        // there is none, while logReportEnable comes from this response. Every registered listener
        // then receives the restriction.
        resC.restriction?.let { resp ->
            PrivacyResponseStore.update(
                RestrictionResponse(
                    resp,
                    PrivacyResponseStore.current()?.popupAgreement ?: emptyMap(),
                    PrivacyResponseStore.current()?.popupAgreementV2 ?: emptyMap(),
                    PrivacyResponseStore.current()?.postRecord ?: emptyMap(),
                    resC.logReportEnable,
                )
            )
            PrivacySettingsRepository.listeners.forEach { lis ->
                lis.onResult(resp)
            }
        }
        resC.settings?.let { set ->
            PrivacySettingsCache.save(set, null)
        }
        resC.noPaControlSettings?.let { guide ->
            NoPaControlStore.save(guide)
        }
        val prompts = resC.prompts
        // Prompts are saved without any check, with whatever value the response carries.
        PrivacyPromptCache.savePrompts(prompts)
        (captured.secondary as Function0<*>?)?.invoke()
        TraceLogger.end("UnifiedApiManager@2745.fetchDataBackground\$1")
    }

    /**
     * Reports the outcome of uploading SMS consent. Primary is the NextPageType that led here, and
     * secondary is the fragment whose arguments hold the checkbox state. A null response records
     * nothing.
     */
    fun onSmsConsentResult(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin\$1\$1\$1")
        val baseResp = input as BaseResponse?
        if (baseResp != null) {
            val entry = captured.primary as NextPageType
            val fragment = captured.secondary as Fragment
            // status_code 0 counts as success. Any other code logs a warning and is reported as
            // status 0.
            if (baseResp.status_code == 0) {
                val logger = OptimizerHelper.blackDenseRegionValue
            } else {
                val logger = OptimizerHelper.blackDenseRegionValue
                Logger3.warn("SMS_consent", "doUploadSmsConsentStatus() fail!!!")
            }
            val eventParams20 = EventParams20()
            eventParams20.putEventParam("enter_from", "input_code_page")
            eventParams20.putEventParam("page_name", "input_code_page")
            // Sign-up and login map to fixed trigger names; any other page type is reported by its
            // toString.
            val entryVal = when (entry) {
                NextPageType.PHONE_SMS_SIGN_UP -> "sign_up"
                NextPageType.PHONE_SMS_LOGIN -> "log_in"
                else -> entry.toString()
            }
            eventParams20.putEventParam("trigger", entryVal)
            eventParams20.putEventParam("show_type", "checkbox")
            eventParams20.putEventParam("mobile", "1")
            // The value is check only when the argument sms_checkbox_checked is true. Missing
            // arguments or a missing key give non_check.
            eventParams20.putEventParam(
                "action_type",
                if (fragment.arguments?.getBoolean("sms_checkbox_checked") == true) {
                    "check"
                } else {
                    "non_check"
                }
            )
            eventParams20.putEventParam(
                "status",
                if (baseResp.status_code != 0) {
                    "0"
                } else {
                    "1"
                }
            )
            // status_msg is sent as fail_reason even when the upload succeeded.
            eventParams20.putEventParam("fail_reason", baseResp.status_msg)
            EventTracker43.trackEventAll(
                "tiktok_sms_popup_click",
                eventParams20.params
            )
        }
        TraceLogger.end("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin\$1\$1\$1")
    }

    /**
     * Failure path of the same upload. It logs the throwable and sends the same event as the
     * result handler, with status fixed to 0 and fail_reason taken from the exception message,
     * which may be null.
     */
    fun onSmsConsentError(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin\$1\$1\$2")
        val err = input as Throwable
        val logger = OptimizerHelper.blackDenseRegionValue
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("doUploadSmsConsentStatus() - error: ")
                .append(err)
        )
        val eventParams202 = EventParams20()
        eventParams202.putEventParam("enter_from", "input_code_page")
        eventParams202.putEventParam("page_name", "input_code_page")
        val entry = captured.primary as NextPageType
        val s2 = when (entry) {
            NextPageType.PHONE_SMS_SIGN_UP -> "sign_up"
            NextPageType.PHONE_SMS_LOGIN -> "log_in"
            else -> (captured.primary as NextPageType).toString()
        }
        eventParams202.putEventParam("trigger", s2)
        eventParams202.putEventParam("show_type", "checkbox")
        eventParams202.putEventParam("mobile", "1")
        eventParams202.putEventParam(
            "action_type",
            if ((captured.secondary as Fragment).arguments?.getBoolean("sms_checkbox_checked") == true) {
                "check"
            } else {
                "non_check"
            }
        )
        eventParams202.putEventParam("status", "0")
        eventParams202.putEventParam("fail_reason", err.message)
        EventTracker43.trackEventAll(
            "tiktok_sms_popup_click",
            eventParams202.params
        )
        TraceLogger.end("AccountPassportResultHandler@2671.tryUploadSmsConsentAfterLogin\$1\$1\$2")
    }

    /**
     * Only a non-null response with status_code 0 reaches the five-argument callback in secondary.
     * A null response or any other code calls the callback in primary instead. Either callback may
     * be null, in which case nothing is called. postReviewEntrance is passed as a JSON object, or
     * as null when absent.
     */
    fun onReviewEligible(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("PoiServiceImpl@62a1.isReviewEligible\$1")
        val resE = input as PoiReviewsApi.PoiReviewEligibleResponse?
        if (resE != null && resE.status_code == 0) {
            (captured.secondary as FiveArgCallback?)?.invoke(
                resE.eligible,
                resE.poiName,
                resE.eligibleExtraInfo,
                resE.collectInfo,
                resE.postReviewEntrance?.let { post -> JsonUtils17.toJsonObject(post) },
            )
        } else {
            (captured.primary as Function0<*>?)?.invoke()
        }
        TraceLogger.end("PoiServiceImpl@62a1.isReviewEligible\$1")
    }

    /**
     * On status_code 0, stores the returned recordId in the NPS info held by primary, then runs
     * the callback in secondary. Any other status does neither, so no callback fires.
     */
    fun onNpsSubmitted(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("PoiReviewsLandingViewModel@ad2c.submitNps\$1")
        val resD = input as PoiReviewsApi.PoiReviewNpsResponse
        if (resD.status_code == 0) {
            (captured.primary as PoiReviewsApi.PoiNpsInfo).storeNpsInfo.recordId = resD.recordId
            (captured.secondary as Function0<*>?)?.invoke()
        }
        TraceLogger.end("PoiReviewsLandingViewModel@ad2c.submitNps\$1")
    }

    /**
     * Records the popup action first, then reads the option chosen in the MutableLiveData held by
     * primary. The completion callback in secondary runs whether or not anything was saved.
     */
    fun onAccountPromptResult(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("PrivacyContentReuseSettingNotificationManager@e73.showAccountPromptSheet\$3\$2\$1")
        PrivacySettingsManager2.recordAction(2, "unified_toggle_popup")
        // Map the chosen option to the stored control value; other options change nothing
        val level = when ((captured.primary as MutableLiveData<Int>).value) {
            1 -> 0
            4 -> 1
            5 -> 3
            else -> null
        }
        // A save happens only when the option maps to a level and control settings are already
        // stored. download and contentReusePermission are kept, and the level fills both middle
        // fields. Example: option 4 gives level 1 and saves NoPAControlSettings(download, 1, 1,
        // contentReusePermission).
        if (level != null) {
            PrivacyServiceLocator.getPrivacyApiManager()
            val settings = NoPaControlStore.current()
            if (settings != null) {
                NoPaControlStore.save(
                    NoPAControlSettings(settings.download, level, level, settings.contentReusePermission)
                )
            }
        }
        (captured.secondary as Function0<*>).invoke()
        TraceLogger.end("PrivacyContentReuseSettingNotificationManager@e73.showAccountPromptSheet\$3\$2\$1")
    }

    /**
     * Dismisses the dialog held in the ValueBox in primary, if there is one. It then opens the
     * simplify_settings route using the Context in secondary, with enter_scene set to the
     * filter-all popup value.
     */
    fun onFilterExpiredDismiss(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("CreatorCareModeSheetUtil@c925.showFilterAllExpiredSheet\$3\$1")
        (captured.primary as ValueBox<DialogFragment?>).element?.dismiss()
        val route = SmartRouter.buildRoute(
            captured.secondary as Context,
            "//creator_care_mode/simplify_settings"
        )
        route.withParam("enter_scene", CommentPushType.FILTER_ALL_POPUP.getValue())
        route.open()
        TraceLogger.end("CreatorCareModeSheetUtil@c925.showFilterAllExpiredSheet\$3\$1")
    }

    /**
     * Calls onRequestStart on the listener in primary, if any, with the SlashRequestParam in
     * secondary and null. The input value is not used.
     */
    fun onLoadMoreSlash(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("SlashVm@ffe6.loadMore\$2")
        (captured.primary as SlashRequestListener?)?.onRequestStart(
            captured.secondary as SlashRequestParam,
            null
        )
        TraceLogger.end("SlashVm@ffe6.loadMore\$2")
    }

    /**
     * Makes the same call as the handler above, under its own trace label. A null listener means
     * no call is made.
     */
    fun onRequestSlash(captured: CapturedConsumer, input: Any?) {
        TraceLogger.begin("SlashVm@ffe6.request\$2")
        (captured.primary as SlashRequestListener?)?.onRequestStart(
            captured.secondary as SlashRequestParam,
            null
        )
        TraceLogger.end("SlashVm@ffe6.request\$2")
    }
}
