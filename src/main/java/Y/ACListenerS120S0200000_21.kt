/*
 * Dispatches a click to one of 27 unrelated behaviours, chosen by the integer `$t` fixed at
 * construction. Each branch casts the two stored objects l0 and l1 to the types it expects and
 * acts on them. The branches share no state beyond those fields, so a tag paired with objects of
 * the wrong type fails with ClassCastException only when the view is clicked. The behaviours
 * include opening an avatar viewer, effect hint dialogs, list selections, commerce sticker links,
 * region changes, profile sticker routing and authorization confirmation sheets.
 */
package Y

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import X.ActivityResolver2
import X.ActivityStarter
import X.AmeEventReporter
import X.AnalyticsLogger
import X.AppServices2
import X.ArrayUtils
import X.AuthorizationOptionView
import X.CoinTaskDialog
import X.CollectionUtils
import X.CommonUtils
import X.CountryListAdapter
import X.CoroutineLauncher4
import X.DefaultCountryProvider
import X.DesignerInfoHandler
import X.DialogHelper
import X.EffectCallback10
import X.EffectEditState
import X.EffectHintParams
import X.EffectHolder4
import X.EffectSelectAdapter2
import X.EffectSelector2
import X.EffectViewHolder5
import X.EncodedText
import X.ErrorInfoHolder
import X.EventLogger13
import X.ExpressionHolder
import X.FilterCategoryPresenter
import X.FragmentUtils2
import X.GoToCameraCoroutine
import X.IntentUtils
import X.IterableUtils
import X.ListUtils
import X.MinisSubscriptionViewHolder
import X.ParamsBuilder
import X.ProductStickerHandler
import X.RecordLauncher
import X.RecordMobParams
import X.RegionChangeGate
import X.RegionGlobals
import X.SearchBarPresenter
import X.SearchBarView3
import X.SearchStickerPanelFactory
import X.SelectableViewHolder2
import X.SelectionHolder
import X.ServiceLocator30
import X.ShareChannel
import X.ShareDetailViewHolder
import X.ShareHeaderViewHolder
import X.ShareStateListener
import X.StickerManager3
import X.StickerRouteBuilder
import X.StickerSelector2
import X.StickerWarningPopupView
import X.SwitchSpotBottomActionInfo
import X.TabbedCategoryPresenter
import X.TextSheetBuilder
import X.ToastFeatureGate
import X.UserHolder2
import X.ViewUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.changeregion.sdk.model.Country
import com.ss.android.ugc.aweme.changeregion.ui.MusCountryListActivity
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionDep
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.commercialize.ICommercializeFromMainOutService
import com.ss.android.ugc.aweme.effectcreator.services.EffectHintSelectDialogServiceImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.profile.HeaderDetailActivity
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo
import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.model.effect.FailedReviewPageInitData
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishHintAssem
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.setting.ui.VideoAuthorizationActivity
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.aweme.utils.ZoomAnimationUtils
import com.ss.android.ugc.effectmanager.effect.model.ComposerNode
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import org.json.JSONObject

// The second constructor argument is stored in l0, the first one in l1.
class ACListenerS120S0200000_21(o: Any?, o1: Any?, i: Int) : View.OnClickListener {
    /**
     * Branch selector, read on every click. Only values 0 through 26 have branches, and the `when`
     * has no else, so any other value makes the click do nothing.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * Mutable, so code holding this listener can retarget later clicks. Every branch casts it
     * unchecked, except branch 12, which accepts null.
     */
    @JvmField
    var l0: Any? = o1

    /**
     * Payload for the branch, such as a data item, a listener or a view. Branch 25 passes it on
     * uncast.
     */
    @JvmField
    var l1: Any? = o

    /**
     * The clicked view v is read only by branch 1, which takes zoom info from it; every other
     * branch ignores it.
     */
    override fun onClick(v: View) {
        when (`$t`) {
            // Hands the stored error info to the holder's onErrorInfo callback, unchanged.
            0 -> {
                (l0 as ErrorInfoHolder).onErrorInfo.invoke(l1 as M10nMockDebugErrorInfo)
            }
            // Opens the avatar viewer only when the item view's context is an Activity; any other
            // context makes the click a no-op.
            1 -> {
                if ((l0 as EffectViewHolder5).itemView.context is Activity) {
                    var TAG = HeaderDetailActivity._pnsPageId
                    var activity = ActivityResolver2.findActivity((l0 as EffectViewHolder5).itemView.context)
                    val user = (l1 as UserHolder2).user
                    var urlModel = user?.userAvatar
                    // Navigation needs a non-null user, a non-null avatar and a non-empty URL
                    // list; if any is missing, nothing happens. For example, a null user gives a
                    // null urlModel, so no activity starts.
                    if (urlModel != null && CollectionUtils.isNotEmpty(urlModel.urlList)) {
                        val urlList = urlModel.urlList
                        // Copies the URL list into a String array element by element, keeping the
                        // index order, so a list of 3 URLs gives a 3-element array.
                        val array = arrayOfNulls<String>(urlList.size)
                        for (i in array.indices) {
                            array[i] = ListProtector.get(urlList, i)
                        }
                        // Copies the array at the same length, which yields the array stored under
                        // "uri".
                        val uRLs = Arrays.copyOf(array, array.size)
                        val bundle = Bundle()
                        // Zoom info is computed from the clicked view v and travels in the same
                        // bundle as the URLs.
                        CommonUtils.putParcelable(bundle, "extra_zoom_info", ZoomAnimationUtils.getZoomInfo(v))
                        bundle.putStringArray("uri", uRLs)
                        bundle.putFloat("wh_ratio", 1f)
                        if (user != null) {
                            CommonUtils.putSerializable(bundle, "user", user)
                        }
                        val intent = Intent((activity), HeaderDetailActivity::class.java)
                        intent.putExtras(bundle)
                        // Order matters here: the page monitor is told first, then the pre-start
                        // hook runs, then the activity starts, then overridePendingTransition.
                        // Android honours overridePendingTransition only when it comes right after
                        // startActivity, and 0, 0 replaces the default transition.
                        RouterPageMonitor.dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                        IntentUtils.beforeStartActivity(intent, activity)
                        ActivityStarter.startActivity((activity), intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOGhZ4yAzCBiMxWF+dz13hgd1Jzw1jWwOJ6Hpdr31s1+Xg==", null))
                        CommonUtils.overridePendingTransition(activity, 0, 0)
                    }
                }
            }
            // Reports two events, then shows the hint icon picker. Nothing happens if the assem
            // has no host activity or fragment manager.
            2 -> {
                val hostActivity = FragmentUtils2.getHostActivity(l0 as EffectEditAssem)
                if (hostActivity != null) {
                    val manager = hostActivity.supportFragmentManager
                    if (manager != null) {
                        val assem = l0 as EffectEditAssem
                        // Unchecked cast: no element is read here, and the list goes to the dialog
                        // as it is.
                        @Suppress("UNCHECKED_CAST")
                        val options = l1 as List<Nothing>
                        val vm = assem.viewModel()
                        // Each event gets its own fresh copy of the view model's base params plus
                        // ame_page. Only the menu click event also gets the current hint icon
                        // params.
                        val map = LinkedHashMap<String, String>()
                        map.putAll(vm.baseParams.value)
                        map["ame_page"] = "publish_effect_page"
                        EffectHintParams.addEffectHintParams(map, (vm.state as EffectEditState).hintIcon)
                        AmeEventReporter.report("click_ame_effect_hint_menu", map)
                        val vm1 = assem.viewModel()
                        val map1 = LinkedHashMap<String, String>()
                        map1.putAll(vm1.baseParams.value)
                        map1["ame_page"] = "publish_effect_page"
                        AmeEventReporter.report("show_ame_effect_hint_pop_up", map1)
                        // The dialog receives the current hint icon. The lambda writes the icon
                        // the dialog reports back through setHintIcon, so the view model state
                        // follows the choice.
                        EffectHintSelectDialogServiceImpl.provideDialog().show(options, (assem.viewModel().state as EffectEditState).hintIcon, manager, null, { icon ->
                            assem.viewModel().setHintIcon(icon)
                        })
                    }
                }
            }
            // Same picker as branch 2, but it reports no events and reaches the view model through
            // viewModelLazy.
            3 -> {
                val hostActivity = FragmentUtils2.getHostActivity(l0 as EffectPublishHintAssem)
                if (hostActivity != null) {
                    val manager = hostActivity.supportFragmentManager
                    if (manager != null) {
                        @Suppress("UNCHECKED_CAST")
                        val options = l1 as List<Nothing>
                        val assem = l0 as EffectPublishHintAssem
                        EffectHintSelectDialogServiceImpl.provideDialog().show(options, (assem.viewModelLazy.value.state as EffectEditState).hintIcon, manager, null, { icon ->
                            assem.viewModelLazy.value.setHintIcon(icon)
                        })
                    }
                }
            }
            // Builds a stand-alone Effect whose id is "social_avatar_sticker" and passes it to the
            // callback with an empty second argument. The same id string appears again as a
            // one-element list further into the constructor.
            4 -> {
                val list = Collections.singletonList("social_avatar_sticker")
                val jsonObject = JSONObject()
                val expression = (l1 as ExpressionHolder).expressionSource.expression
                // Falls back to "" when the expression is null or its first element is null. For
                // example, no expression yields the JSON {"expression":""}.
                jsonObject.put("expression", expression?.let { IterableUtils.firstOrNull(it) } ?: "")
                // The serialized JSON is the only non-constant string passed into the Effect
                // constructor.
                val extra = CommonUtils.jsonToString(jsonObject)
                val effect = Effect("social_avatar_sticker", ArrayList(), null, "", "", "",
                    com.ss.android.ugc.effectmanager.common.model.UrlModel(ArrayList(), null, null, null, null),
                    com.ss.android.ugc.effectmanager.common.model.UrlModel(ArrayList(), null, null, null, null),
                    com.ss.android.ugc.effectmanager.common.model.UrlModel(ArrayList(), null, null, null, null),
                    com.ss.android.ugc.effectmanager.common.model.UrlModel(ArrayList(), null, null, null, null),
                    0, ArrayList(), null, list, "", null, ArrayList(), null, 0, 0, -1, "", "", "", "", null, extra,
                    "", "", "", false, "", false, "", null, 0L, "", null, 0L, null, null, "", "", "", false, "", "",
                    null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, "",
                    false, false)
                (l0 as EffectCallback10).onEffectSelected.invoke(effect, "")
                // Logged after onEffectSelected returns, so anything the callback throws skips the
                // log.
                AnalyticsLogger.logShareToStorySocialAvatarBottomBar("click")
            }
            // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or being
            // removed. The guard keeps -1 from reaching the selection listener, and a null
            // listener is also skipped.
            5 -> {
                val position = (l0 as SelectableViewHolder2).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val itemClickListener = (l1 as SelectionHolder).selectionListener
                    if (itemClickListener != null) {
                        itemClickListener.onSelected(position)
                    }
                }
            }
            6 -> {
                // Same NO_POSITION guard as branch 5; the bound position then indexes the
                // adapter's items, and that item goes to onItemClick.
                val position = (l0 as ShareHeaderViewHolder).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = l1 as EffectSelectAdapter2
                    adapter.onItemClick.invoke(ListProtector.get(adapter.items, position))
                }
            }
            // Dismisses the popup with false first, then hands the FrameLayout in l1 to
            // attachCallback.
            7 -> {
               (l0 as StickerWarningPopupView). run {
                    dismiss(false)
                    attachCallback.invoke((l1 as FrameLayout))
                }
            }
            // Commerce sticker button. It first flips the two shown flags (top button off, bottom
            // button on) and logs the click, then tries the app scheme. It falls back to the web
            // URL only when tryOpenScheme returns false.
            8 -> {
                val sticker = l1 as FaceStickerBean
               (l0 as ProductStickerHandler). run {
                    stickerModel.creativeModel.commerceModel.isShowedCommerceTransformButton = false
                    stickerModel.creativeModel.commerceModel.isShowedCommerceTransformBottomButton = true
                    analytics.logStickerClick(sticker.stickerId.toString())
                    val commerceService = ServiceLocator30.get().commerceService
                    val context =  anchorView?.context
                    val commerceStickerOpenUrl = sticker.faceStickerCommerceBean?.commerceStickerOpenUrl
                    if (!pluggableSpi(ICommercializeFromMainOutService::class.java).tryOpenScheme(context, commerceStickerOpenUrl)) {
                        val commerceService = ServiceLocator30.get().commerceService
                        val context2 =  anchorView?.context
                        var commerceStickerWebUrl = sticker.faceStickerCommerceBean?.commerceStickerWebUrl
                        val string = sticker.stickerId.toString()
                        // Only a non-empty web URL gets the query parameters enter_from and
                        // sticker_id; sticker id 123, for example, appends sticker_id=123. A null
                        // or empty URL goes to openAdWebUrl unchanged.
                        if (commerceStickerWebUrl.isNullOrEmpty().not()) {
                            commerceStickerWebUrl = UriProtector.parse(commerceStickerWebUrl).buildUpon().appendQueryParameter("enter_from", "commerce_sticker_button").appendQueryParameter("sticker_id", if (TextUtils.isEmpty(string)) "" else string).build().toString()
                        }
                        pluggableSpi(ICommercializeFromMainOutService::class.java).openAdWebUrl(context2, commerceStickerWebUrl, null)
                    }
                }
            }
            // Shows the spot with the given action info before hiding the overlay view.
            9 -> {
                (l0 as StickerManager3).run {
                    spotController.show(l1 as SwitchSpotBottomActionInfo)
                    ViewUtils.setVisibleOrGone(overlayView, false)
                }
            }
            // Clears the visible text first, then tells the presenter to clear with true.
            10 -> {
               (l0 as SearchBarView3). run {
                    editTextView.setText("")
                }
                (l1 as SearchBarPresenter).clear(true)
            }
            // Country selection. Everything below runs only when the adapter's listener is
            // non-null. The event records the original region and the chosen code, and the page is
            // popped after either region path.
            11 -> {
                val country  = (l1 as Country)
                (l0 as CountryListAdapter).run {
                    listener?.run {
                        val TAG = MusCountryListActivity._pnsPageId
                        var map = HashMap<String, String>()
                        map["enter_from"] = "signup_login_page"
                        val gson = RegionGlobals.gson
                        map["origin_region"] = DefaultCountryProvider.getOriginRegion()
                        map["region_selected"] = country.code
                        AppServices2.get().trackEvent("select_account_region", map)
                        // With the gate on, the region changes through the service. With it off,
                        // the static regionChangeListener on MusCountryListActivity is notified
                        // instead, if one is set.
                        if (RegionChangeGate.isEnabled()) {
                            val service =
                                pluggableSpi(IPNSChangeRegionService::class.java)
                            // If the service is missing, no region change happens, but the page
                            // still backs out.
                            if (service != null) {
                                service.changeRegion(
                                    1,
                                    country.code,
                                    country.name,
                                    "user_selected"
                                )
                                val dep =
                                    pluggableSpi(IPNSChangeRegionDep::class.java)
                                // The flag is true only for "kr" after lowercasing in the default
                                // locale: "KR" gives true, "US" gives false. It is skipped when
                                // the dep is missing.
                                dep?.setRegionEnabled(country.code.lowercase(Locale.getDefault()) == "kr")
                            }
                        } else {
                            MusCountryListActivity.regionChangeListener?.apply {
                                onChanged(
                                    country.code,
                                    country.name
                                )
                            }
                        }
                        // Runs in both region paths, so the list page always closes once a
                        // listener exists.
                        page.onBackPressed()
                    }
                }
            }
            // l0 may be null; the safe call then skips invoke, and the l1 cast inside the
            // arguments is not evaluated.
            12 -> {
                (l0 as Function1<ViewGroup, Unit>?)?.invoke(l1 as ViewGroup)
            }
            13 -> {
                (l0 as SearchStickerPanelFactory).run {
                    // The click event is set to Unit before the callback in l1 runs.
                    clickEvent.value = Unit
                    (l1 as Function0<Unit>).invoke()
                }
            }
            // Forwards the composer node in l1 to the callback in l0, unchanged.
            14 -> {
                (l0 as Function1<ComposerNode, Unit>).invoke(l1 as ComposerNode)
            }
            15 -> {
                // Each of the four listed channels calls exactly one listener method.
                when (l0 as ShareChannel) {
                    ShareChannel.VIDEO -> (l1 as ShareStateListener).onStart()
                    ShareChannel.GREEN_SCREEN -> (l1 as ShareStateListener).onGreenScreen()
                    ShareChannel.DM -> (l1 as ShareStateListener).onDm()
                    ShareChannel.PHOTO -> (l1 as ShareStateListener).onPhoto()
                }
            }
            // Selects only when the holder's effect is non-null and its id is non-null and
            // non-empty. select reads holder.effect again rather than reusing the local.
            16 -> {
                val effect = (l0 as EffectHolder4).effect
                if (effect != null) {
                    val effectId: String? = effect.effectId
                    if (effectId != null) {
                        if (effectId.isNotEmpty()) {
                            (l1 as EffectSelector2).select((l0 as EffectHolder4).effect)
                        }
                    }
                }
            }
            17 -> {
                // A null designer makes the click a no-op; otherwise the designer is passed to
                // select.
                val designer = (l0 as DesignerInfoHandler).designer
                if (designer != null) {
                    (l1 as StickerSelector2).select(designer)
                }
            }
            // Profile sticker card. The run block picks one action by moderation status; a
            // return@run leaves only the run block, so the prop_card_click event after it is
            // logged on every path.
            18 -> {
               (l0 as EffectProfileViewHolder). run {
                    val sticker = l1 as NewFaceStickerBean
                    when (sticker.moderationStatus) {
                        // Status 2 launches GoToCameraCoroutine in the view model's scope and
                        // skips the rest of the run block.
                        2 -> {
                            CoroutineLauncher4.launch((this.viewModelLazy.value as ViewModel).viewModelScope, null, null, GoToCameraCoroutine(this, null), 3)
                            return@run
                        }
                        // Status 4 opens the failed-review page only when effectId and name are
                        // non-empty and iconUrl is non-null. Otherwise control falls through to
                        // the moderation check below.
                        4 -> {
                            val effectId = sticker.effectId
                            val iconUrl = sticker.iconUrl
                            val effectSource = sticker.effectSource
                            val name = sticker.name
                            if (!effectId.isNullOrEmpty() && iconUrl != null && !name.isNullOrEmpty()) {
                                // Two items, in this order: the reject reason, then how to fix it.
                                val modificationItems = ListUtils.listOf(arrayOf(
                                    FailedReviewPageInitData.Content.fromBean(sticker.rejectReasonContentBean),
                                    FailedReviewPageInitData.Content.fromBean(sticker.rejectHowToFixContentBean)
                                ))
                                val data = FailedReviewPageInitData(
                                    effectId,
                                    effectSource,
                                    iconUrl,
                                    name,
                                    try {
                                        // Formats modifiedAt as MM/dd/yyyy in the default locale;
                                        // any Throwable during formatting leaves the date as "".
                                        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date(sticker.modifiedAt))
                                    } catch (ignored: Throwable) {
                                        ""
                                    },
                                    modificationItems
                                )
                                SmartRouter.buildRoute(
                                    this.itemView.context,
                                    "aweme://stickers/failed-review"
                                ).withParam(
                                    "failed_review_page_init_data",
                                    data
                                ).open()
                                return@run
                            }
                        }
                    }
                    // Statuses 2 and 4 open the recorder. Any other status goes to the prop detail
                    // page in the else branch.
                    if (ArrayUtils.toList(arrayOf(2, 4)).contains(sticker.moderationStatus)) {
                        val enterFrom: String
                        when (sticker.moderationStatus) {
                            2 -> {
                                enterFrom = "prop_personal_homepage_reviewing"
                            }
                            4 -> {
                                enterFrom = "prop_personal_homepage_reject"
                            }
                            else -> return@run
                        }
                        // The effect id comes from currentSticker, not from the sticker in l1; a
                        // null or empty id skips both recording and logging.
                        val effectId = currentSticker.effectId
                        if (!effectId.isNullOrEmpty()) {
                            val creationId = this.stringSupplier.value
                            val shootWay = enterFrom
                            // One enterFrom value feeds the RecordConfig, the async service key
                            // and the log params, and also serves as shoot way.
                            val recordParam = "customizedSticker"
                            val builder = RecordConfig.Builder()
                            builder.enterFrom(enterFrom)
                            builder.shootWay(shootWay)
                            builder.recordParam(recordParam)
                            builder.showStickerPanel(true)
                            builder.creationId(creationId)
                            builder.unpublishedEffect(effectId)
                            // Recording starts through the external service's asyncService, with
                            // RecordLauncher wrapping this holder and the builder.
                            ServiceManager.get().getService(IExternalService::class.java).asyncService(enterFrom, RecordLauncher(this, builder, 3))
                            val logMap = ParamsBuilder()
                            logMap.putSanitized("shoot_enter_from", enterFrom)
                            logMap.putSanitized("prop_id", effectId)
                            EffectProfileViewHolder.addGroupPropParams(logMap, null)
                            // With the gate on, shoot logging goes to the record mob service with
                            // creation id, enter from and shoot way. With it off, shoot_way and
                            // creation_id are added to the map and "shoot" is tracked directly.
                            if (ToastFeatureGate.isEnabled()) {
                                ServiceManager.get().getService(IRecordMobService::class.java).startRecord(RecordMobParams(creationId, enterFrom, shootWay), logMap.params)
                            } else {
                                logMap.putSanitized("shoot_way", shootWay)
                                logMap.putString("creation_id", creationId)
                                EventLogger13.trackEventAll("shoot", logMap.params)
                            }
                        }
                    } else {
                        // For any other status, enter_from depends on whether the profile is the
                        // user's own, and the same value is passed to the sticker route.
                        val enterFromStr =  if (this.isSelf) "personal_homepage" else "others_homepage"
                        val logMap = ParamsBuilder()
                        logMap.putSanitized("enter_from", enterFromStr)
                        logMap.putSanitized("prop_id", this.currentSticker.effectId)
                        logMap.putSanitized("group_id", this.currentSticker.relatedAweme?.aid)
                        logMap.putSanitized("enter_method", "profile_tab_card")
                        EventLogger13.trackEventAll("enter_prop_detail", logMap.params)
                        // A null effect id becomes "", and the route gets that "" both as the
                        // effect id and as the single element of extra_stickers.
                        val effectId = currentSticker.effectId ?: ""
                        StickerRouteBuilder.factory.buildStickerRoute(
                            this.itemView.context, effectId, enterFromStr
                        ).withParam(
                            "extra_sticker_from",
                            "from_sticker_master_profile"
                        ).withParam(
                            "extra_music_from",
                            "from_sticker_master_profile"
                        ).withParam(
                            "extra_stickers",
                            ListUtils.arrayListOf(arrayOf(effectId))
                        ).withParam(
                            "extra_related_item",
                            this.currentSticker.relatedAweme
                        ).withParam(
                            "extra_owner_id",
                            this.currentSticker.ownerId
                        ).withParam(
                            "extra_open_from_profile_page",
                            true
                        ).withParam(
                            "extra_url_icon",
                            this.currentSticker.iconUrl
                        ).withParam(
                            "featured_video_source",
                            this.currentSticker.featureVideoSource
                        ).withParam(
                            "prop_page_enter_method",
                            "profile_tab_card"
                        ).open()
                    }
                }
                // Rebuilds the event params from the sticker in l1 after the run block, whichever
                // path it took.
                val eventMap = (l0 as EffectProfileViewHolder).buildEventParams(l1 as NewFaceStickerBean)
                EventLogger13.trackEventAll("prop_card_click", eventMap.params)
            }
            19 -> {
               (l0 as FilterCategoryPresenter). run {
                    val category = l1 as EffectCategoryResponse
                    // The category is emitted to subscribers before the tab is selected with true,
                    // false.
                    selectedFilterSubject.onNext(category)
                    selectTab(category, true, false)
                }
            }
            // Branches 20 to 23 share one pattern: a non-cancelable text sheet whose action calls
            // task_status. Only the message and the task_status pair differ: 20 uses 3 with CLOSE,
            // 21 uses 2 with DENY, 22 uses 4 with ADVISE, 23 uses 5 with SUBINBOX.
            20 -> {
                val context = (l0 as AuthorizationOptionView).context
                val textSheet = TextSheetBuilder(context)
                val activity = l1 as VideoAuthorizationActivity
                textSheet.setMessage(activity.getString(R.string.ted))
                DialogHelper.addActions(textSheet) {
                    activity.task_status(3, VideoAuthorizationActivity.TaskStatus.CLOSE.status)
                }
                // Set to false, so the sheet can't be dismissed by cancelling.
                textSheet.cancelable = false
                CoinTaskDialog(textSheet).show()
            }
            21 -> {
                val context = (l0 as AuthorizationOptionView).context
                val textSheet = TextSheetBuilder(context)
                val activity = l1 as VideoAuthorizationActivity
                textSheet.setMessage(activity.getString(R.string.te9))
                // Same pattern as branch 20, reporting 2 with the DENY status.
                DialogHelper.addActions(textSheet) {
                    activity.task_status(2, VideoAuthorizationActivity.TaskStatus.DENY.status)
                }
                textSheet.cancelable = false
                CoinTaskDialog(textSheet).show()
            }
            22 -> {
                val context = (l0 as AuthorizationOptionView).context
                val textSheet = TextSheetBuilder(context)
                val activity = l1 as VideoAuthorizationActivity
                textSheet.setMessage(activity.getString(R.string.tef))
                // Same pattern as branch 20, reporting 4 with the ADVISE status.
                DialogHelper.addActions(textSheet) {
                    activity.task_status(4, VideoAuthorizationActivity.TaskStatus.ADVISE.status)
                }
                textSheet.cancelable = false
                CoinTaskDialog(textSheet).show()
            }
            23 -> {
                val context = (l0 as AuthorizationOptionView).context
                val textSheet = TextSheetBuilder(context)
                val activity = l1 as VideoAuthorizationActivity
                textSheet.setMessage(activity.getString(R.string.te_))
                // Same pattern as branch 20, reporting 5 with the SUBINBOX status.
                DialogHelper.addActions(textSheet) {
                    activity.task_status(5, VideoAuthorizationActivity.TaskStatus.SUBINBOX.status)
                }
                textSheet.cancelable = false
                CoinTaskDialog(textSheet).show()
            }
            24 -> {
                // Works for any ViewHolder type; a NO_POSITION (-1) result, or a null tabListener,
                // means no tab change.
                val position = (l0 as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    (l1 as ShareDetailViewHolder).tabListener?.onTabChanged(position)
                }
            }
            25 -> {
               (l0 as TabbedCategoryPresenter). run {
                    // l1 goes uncast to both the subject and setSelected; it is emitted before it
                    // is marked selected.
                    val category = l1
                    selectSubject.onNext(category)
                    setSelected(category, true)
                }
            }
            // Passes the subscription info in l1 to the holder's onItemClick callback.
            26 -> {
                (l0 as MinisSubscriptionViewHolder).onItemClick.invoke(l1 as MinisSubscriptionInfo)
            }
        }
    }

}
