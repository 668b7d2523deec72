/*
 * Builds and shows an upsell pin card in a live room, picking its texts, icon, tint and action
 * link from the card's numeric type. When the host reports the view shown, onViewShown binds the
 * child views, builds a PinCardConfig3 for types 3, 4, 7, 8 and 9, and hands it to render. Type 6
 * instead goes through CoursePinCardConfigHandler and a detail request, and any other type renders
 * nothing. render shows an action button to viewers or a countdown to the anchor, then calls
 * reportShow, which logs the show event once. close hides the card, while onCardEvent and
 * onDestroy stop any running countdown.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.livesdk.chatroom.api.SubPinCard
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsEntranceCtrImprovementSetting
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdk.slot.FullBottomContainerHeightChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ss.android.ugc.tiktok.lite.R

/**
 * Presenter for one SubPinCard. params is shared and mutable: reportShow writes into it, and later
 * tracking calls read it.
 */
open class PinCardUpsellPresenter(
    val host: PinCardType,
    val card: SubPinCard,
    val params: MutableMap<String, String>,
    val dataChannel: DataChannel,
    val owner: LifecycleOwner
) : SubPinCardListener {
    companion object {
        /**
         * Types 3, 4, 7, 8 and 9 have their own branch in onViewShown; type 6 is handled inside
         * its else branch.
         */
        val supportedTypes = listOf(3, 4, 6, 7, 8, 9)
        /**
         * Keys match supportedTypes, but the indexes are not unique per type: both 7 and 9 map to
         * index 3.
         */
        val typeIndexMap = mapOf(3 to 0, 4 to 1, 6 to 2, 7 to 3, 8 to 4, 9 to 3)
    }

    /**
     * Set by createView. The view fields below stay null until bindViews runs from onViewShown.
     */
    var rootView: View? = null
    var iconView: LiveIconView? = null
    var descriptionView: ScalableTextView2? = null
    var titleView: ScalableTextView2? = null
    var showContainer: ViewGroup? = null
    var progressView: CountDownTextView3? = null
    var timerContainer: ViewGroup? = null
    var actionButton: LoadingIconButton? = null
    /**
     * Guards reportShow so that the show event and the type 6 show tracking are sent at most once
     * per presenter instance.
     */
    var shown = false
    /**
     * Set to true in onViewShown and back to false by any card event.
     */
    var viewVisible = false
    /**
     * The service lookup is deferred until first use, which happens in close.
     */
    val pinCardServiceLazy = lazy { ServiceLocator9.getService(IPinCardService::class.java) }
    /**
     * Read through isAnchor. isAnchorMode builds on it so subclasses can change the layout choice
     * without changing tracking.
     */
    val isAnchorLazy = LazyFactory.create(AnchorStateProvider(this))
    val featureLazy = LazyFactory.create(PinCardFeatureProvider(this))

    override fun isPersistent(): Boolean {
        return false
    }
    /**
     * Reacts the same way to every event type and state. It cannot be overridden, so the countdown
     * is always cancelled here.
     */
    final override fun onCardEvent(type: PinCardState, state: Map<String, Any>) {
        viewVisible = false
        progressView?.cancelCountDown()
    }

    override fun onCardBound(card: SubPinCard) {
    }

    /**
     * Inflates without a parent, so the host supplies layout params when it adds the view. Each
     * call replaces rootView.
     */
    override fun createView(context: Context): View {
        val v = LayoutInflater.from(context).inflate(R.layout.hdy, null, false)
        rootView = v
        return v
    }

    override fun canShowCard(card: SubPinCard): Boolean {
        return false
    }

    /**
     * userInitiated only affects tracking. Hiding the view and notifying the service happen either
     * way.
     */
    fun close(userInitiated: Boolean) {
        rootView?.setGone()
        // Reports this card's host with PinCardState.OTHERS to the pin card service.
        pinCardServiceLazy.value.at(host, PinCardState.OTHERS, null)
        // Publishes 0 on FullBottomContainerHeightChannel through this presenter's data channel.
        dataChannel.nU(FullBottomContainerHeightChannel::class.java, 0)
        // A close click is tracked only for type 6, and only when the user closed it.
        if (card.type == 6 && userInitiated) {
            PinCardTracker.track(isAnchor(), "click", "close", params, dataChannel)
        }
    }

    /**
     * Runs on every onViewShown, so the fields are looked up again each time. If rootView is null,
     * they keep their previous values.
     */
    open fun bindViews() {
        rootView?.let { view ->
            iconView = view.findViewById(R.id.j4l)
            descriptionView = view.findViewById(R.id.j5v)
            titleView = view.findViewById(R.id.title)
            showContainer = view.findViewById(R.id.dqj)
            actionButton = view.findViewById(R.id.don)
            progressView = view.findViewById(R.id.dp6)
            timerContainer = view.findViewById(R.id.eow)
        }
    }

    fun isAnchor(): Boolean {
        return isAnchorLazy.value
    }

    /**
     * render branches on this rather than on isAnchor, so a subclass can switch layouts while
     * reportShow still reports the real anchor state.
     */
    open fun isAnchorMode(): Boolean {
        return isAnchor()
    }

    /**
     * After the first call, repeat calls do nothing, even if render runs again.
     */
    open fun reportShow() {
        if (!shown) {
            shown = true
            val card = card
            val isAnchor = isAnchor()
            val dataChannel = dataChannel
            val event = LiveEventFactory.createEvent("livesdk_subscription_upsell_pin_card_show")
            event.setChannelGlobals()
            event.putAllParams(params)
            event.putValue(UserService.getInstance().user().currentUserId, "user_id")
            // A type with no entry in upsellMethodNames is sent as an empty string.
            event.putValue(PinCardTracker.upsellMethodNames[card.type] ?: "", "upsell_method")
            event.putValue(PinCardTracker.getUserType(dataChannel, isAnchor), "user_type")
            event.putValue(1, "is_native")
            // Only type 9 carries a third-party service name, taken from
            // PinCardTracker.getPlatformKey.
            if (card.type == 9) {
                event.putValue(PinCardTracker.getPlatformKey(card), "third_party_service_name")
            }
            event.send()
            if (card.type == 6) {
                // Because this writes into the shared params map, later tracking calls that pass
                // params, such as the close click, also carry course_id.
                params["course_id"] = card.id.toString()
                PinCardTracker.track(isAnchor, "show", "", params, dataChannel)
            }
        }
    }

    /**
     * Fills the bound views from config. Every view that is null because bindViews found nothing
     * is skipped by the safe calls.
     */
    open fun render(config: PinCardConfig3) {
        // Attribute ids are treated as set only when positive. A non-positive iconAttr hides the
        // icon view below.
        if (config.iconAttr > 0) {
            val icon = ThemeUtils2.getThemeShapeDrawable(config.iconAttr, ResourceUtils4.getHostContext())
            iconView?.setIcon(icon)
        }
        if (config.tintAttr > 0) {
            iconView?.setIconTintAttr(config.tintAttr)
        }
        (iconView as? View)?.setVisibleOrGone(config.iconAttr > 0)
        descriptionView?.text = config.primaryText
        (descriptionView as? View)?.setVisibleOrGone(config.primaryText.isNotEmpty())
        titleView?.text = config.validVideoText
        (titleView as? View)?.setVisibleOrGone(config.validVideoText.isNotEmpty())
        (actionButton as? View)?.setVisibleOrGone(false)
        showContainer.setVisibleOrGone(false)
        timerContainer.setVisibleOrGone(false)
        (progressView as? View)?.setVisibleOrGone(false)
        // Viewer layout: an action button with the secondary text, plus a clickable show
        // container.
        if (!isAnchorMode()) {
            (actionButton as? View)?.setVisibleOrGone(true)
            actionButton?.text = config.secondaryText
            actionButton?.setOnClickListener(PinCardClickListener(this, config))
            showContainer.setVisibleOrGone(true)
            showContainer?.setOnClickListener(PinCardShowClickListener(this))
            (titleView as? View)?.let { view ->
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                // Ends the title 4dp before the action button (R.id.don). Setting endToEnd to -1
                // (ConstraintLayout's unset value) drops its parent-end constraint so the text
                // cannot run under the button.
                layoutParams.marginEnd = ResourceUtils4.dpToPx(4.0F).toInt()
                layoutParams.endToStart = R.id.don
                layoutParams.endToEnd = -1
                view.layoutParams = layoutParams
            }
        } else {
            // Anchor layout: a timer instead of the button.
            timerContainer.setVisibleOrGone(true)
            (progressView as? View)?.setVisibleOrGone(true)
            progressView?.let { view ->
                val shouldKeepAlive = this is ExtendedPinCardUpsellPresenter
                val dismissAction = PinCardDismissAction(this)
                // Seconds to milliseconds, for example 30 becomes 30000. A zero or negative result
                // leaves the timer visible with no countdown started.
                val duration = (config.activeTimeSeconds * 1000).toLong()
                if (duration <= 0) {
                    return@let
                }
                // Starts a one-second countdown unless one is already running
                if (view.countDownJob?.isActive != true) {
                    // Shows the full remaining time before the first tick. The ticker then fires
                    // every 1000ms across the duration, with tick handling wired to dismissAction.
                    view.showRemaining(duration)
                    val ticker = CountDownTicker(1000L, duration, null)
                    val tickFlow = TickFlow(ticker)
                    val tickHandler = CountDownTickHandler(dismissAction, view, null)
                    val handledFlow = TickHandlingFlow(tickHandler, tickFlow, 4)
                    val stateHandler = CountDownStateHandler(shouldKeepAlive, view, null)
                    // The job runs in the view's own countDownScope and is stored, so the check
                    // above sees it on the next render. cancelCountDown stops it in onCardEvent
                    // and onDestroy.
                    view.countDownJob = FlowLauncher.launchIn(StateHandlingFlow(stateHandler, handledFlow), view.countDownScope)
                }
            }
        }
        // Shown only after all views are filled; onViewShown hid it beforehand.
        rootView?.setVisible()
        reportShow()
    }

    /**
     * Cannot be overridden. It decides which config to build, and subclasses only influence the
     * result through render and the other open methods.
     */
    final override fun onViewShown(view: View, extraData: Map<String, Any>) {
        viewVisible = true
        // Kept hidden until render runs. In the else branch render is never called here, so
        // visibility is left to CoursePinCardConfigHandler.
        rootView?.setGone()
        bindViews()
        val config: PinCardConfig3
        // The current room may be null. It is used for the owner avatar in type 4 and is read
        // again for type 6.
        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        when (card.type) {
            3 -> {
                config = PinCardConfig3()
                config.upsellType = 3
                config.validVideoText = PinCardTextFormatter.formatTitle(card, ResourceUtils4.getStringResource(R.string.ke0))
                config.iconAttr = R.attr.e0h
                config.primaryText = PinCardTextFormatter.formatDescription(card, ResourceUtils4.getStringResource(R.string.ke1))
                // The tint depends on LiveLeadsEntranceCtrImprovementSetting.
                config.tintAttr = if (LiveLeadsEntranceCtrImprovementSetting.displayUpdatedIcon()) R.attr.esq else R.attr.esp
                config.secondaryText = ResourceUtils4.getStringResource(R.string.ke4)
                config.actionHandlerData = card.actionSchema
            }
            4 -> {
                // Three outcomes. If the original schema is a webcast_pcs /service/form link,
                // title and avatar are appended. If the normalized schema is anything other than
                // webcast_pcs /form_revamp, it is rebuilt. Otherwise the normalized schema is used
                // unchanged.
                val str2 = PcsLinkUtils.normalizeSchema(card.actionSchema)
                var schema = str2
                val uri = UriProtector.parse(card.actionSchema)
                val uri2 = UriProtector.parse(str2)
                // The host and path test uses the original schema, but the query values are read
                // from the normalized uri2.
                if ("webcast_pcs" == uri.host && "/service/form" == uri.path) {
                    // title_key sits inside the nested sku_schema link. A missing sku_schema is
                    // parsed as an empty string.
                    val skuSchema = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "sku_schema")
                    val titleKey = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        UriProtector.parse(skuSchema ?: ""),
                        "title_key"
                    )
                    val uriBuilder = uri2.buildUpon().appendQueryParameter("title", PinCardTextFormatter.formatTitleParam(titleKey))
                    val avatar = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "avatar")
                    // The room owner's first thumbnail URL is added only when the schema has no
                    // non-empty avatar.
                    if (avatar == null || avatar.length == 0) {
                        val firstUrl = room?.owner?.avatarThumb?.urls?.getOrNull(0)
                        uriBuilder.appendQueryParameter("avatar", firstUrl.toString())
                    }
                    schema = uriBuilder.toString()
                } else if ("webcast_pcs" != uri2.host || "/form_revamp" != uri2.path) {
                    val str5 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "title_key")
                    val rawUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "url") ?: ""
                    var targetUrl = ""
                    // Rewrites the inner url so its pcs_params holds the outer pcs_params object
                    // plus is_service_plus "1". For example, {"a":"x"} becomes
                    // {"a":"x","is_service_plus":"1"}. Any exception, such as malformed JSON,
                    // falls back to rawUrl unchanged.
                    if (rawUrl.length != 0) {
                        targetUrl = runCatching {
                            val urlBuilder = UriProtector.parse(rawUrl).buildUpon()
                            val mergedParams = JsonObject()
                            val pcsParams = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, "pcs_params")
                            if (pcsParams != null && pcsParams.length > 0) {
                                for ((key, value) in Gson().fromJson(pcsParams, JsonObject::class.java).entrySet()) {
                                    mergedParams.add(key, value)
                                }
                            }
                            // Round-trips a one-entry map through Gson to get a JsonObject. When
                            // merged after the outer keys, it overwrites any is_service_plus
                            // already present.
                            val extraParams = Gson().fromJson(
                                GsonProtectorUtils.toJson(Gson(), mapOf("is_service_plus" to "1")),
                                JsonObject::class.java
                            )
                            for ((key, value) in extraParams.entrySet()) {
                                mergedParams.add(key, value)
                            }
                            urlBuilder.appendQueryParameter("pcs_params", Gson().toJson(mergedParams)).toString()
                        }.getOrDefault(rawUrl)
                    }
                    // Rebuilds the link from scheme, authority and path, copying every query
                    // parameter except url and pcs_params. pcs_params now travels only inside the
                    // rewritten url.
                    val uriBuilder = Uri.Builder().scheme(uri2.scheme).authority(uri2.authority).path(uri2.path)
                    for (queryParameter in UriProtector.getQueryParameterNames(uri2)) {
                        if (queryParameter != "url" && queryParameter != "pcs_params") {
                            uriBuilder.appendQueryParameter(
                                queryParameter,
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri2, queryParameter)
                            )
                        }
                    }
                    // url is re-added only when the rewrite, or its fallback, produced something
                    // non-empty.
                    if (targetUrl.length > 0) {
                        uriBuilder.appendQueryParameter("url", targetUrl)
                    }
                    uriBuilder.appendQueryParameter("title", PinCardTextFormatter.formatTitleParam(str5))
                    // Which owner avatar list is read depends on OptAvatarLargeUseSetting. A
                    // missing room or owner yields null.
                    val avatar = if (OptAvatarLargeUseSetting.enable()) {
                        room?.owner?.avatarThumb?.urls?.let { ListProtector.get(it, 0) as String? }
                    } else {
                        room?.owner?.avatarLarge?.urls?.let { ListProtector.get(it, 0) as String? }
                    }
                    uriBuilder.appendQueryParameter("avatar", avatar)
                    // When the tracking channel exists, TtclidParamsAppender fills an ordered map,
                    // and its entries are appended in insertion order.
                    val trackingChannel = DataChannelGlobal.LLILLJJLI.cd0(ChannelKey::class.java) as DataChannel?
                    if (trackingChannel != null) {
                        val hashMap = LinkedHashMap<String, String>()
                        TtclidParamsAppender.addTtclid(trackingChannel, hashMap)
                        for ((key, value) in hashMap) {
                            uriBuilder.appendQueryParameter(key, value)
                        }
                    }
                    schema = uriBuilder.toString()
                }
                config = PinCardConfig3()
                config.upsellType = 4
                config.validVideoText = PinCardTextFormatter.formatTitle(card, ResourceUtils4.getStringResource(R.string.ke2))
                config.iconAttr = R.attr.czr
                config.tintAttr = R.attr.esq
                config.primaryText = PinCardTextFormatter.formatDescription(card, ResourceUtils4.getStringResource(R.string.ke3))
                config.secondaryText = ResourceUtils4.getStringResource(R.string.ke5)
                config.actionHandlerData = schema
            }
            7 -> {
                config = PinCardConfig3()
                config.upsellType = 7
                // Type 7 uses fixed strings with no card-based formatting and sets no icon or tint
                // attributes.
                config.validVideoText = ResourceUtils4.getStringResource(R.string.xex)
                config.primaryText = ResourceUtils4.getStringResource(R.string.xew)
                config.secondaryText = ResourceUtils4.getStringResource(R.string.wwd)
                config.actionHandlerData = card.actionSchema
            }
            8 -> {
                config = PinCardConfig3()
                // Equal to 8 in this branch.
                config.upsellType = card.type
                config.validVideoText = PinCardTextFormatter.formatTitle(card, ResourceUtils4.getStringResource(R.string.uof))
                config.iconAttr = R.attr.cw2
                config.tintAttr = R.attr.c7d
                config.primaryText = PinCardTextFormatter.formatDescription(card, ResourceUtils4.getStringResource(R.string.uo9))
                config.secondaryText = ResourceUtils4.getStringResource(R.string.xfo)
                config.actionHandlerData = card.actionSchema
            }
            // Type 9 sets no icon or tint attributes, so render hides the icon.
            9 -> {
                config = PinCardConfig3()
                config.upsellType = card.type
                config.validVideoText = PinCardTextFormatter.formatTitle(card, ResourceUtils4.getStringResource(R.string.xig))
                config.primaryText = PinCardTextFormatter.formatDescription(card, ResourceUtils4.getStringResource(R.string.xif))
                config.secondaryText = ResourceUtils4.getStringResource(R.string.xfo)
                config.actionHandlerData = card.actionSchema
            }
            else -> {
                val card = card
                val eq = CoursePinCardConfigHandler(this)
                // Only type 6 does any work here, and only when a room is present. Every other
                // type reaches the return with nothing rendered.
                if (card.type == 6) {
                    (DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?)?.let { roomSetting ->
                        val isOwner = roomSetting.ownerUserId == UserService.getInstance().user().currentUserId
                        val isModerator = AdminChecker.isModerator(dataChannel)
                        val id = card.id
                        // When the card has no action schema, a URL is built by the PCS service
                        // from the card id, owner id, owner secUid, room id and false.
                        val openUrl = card.actionSchema.ifEmpty {
                            ServiceLocator12.getService(IPcsService::class.java).MK1().buildUrl(
                                id.toString(),
                                roomSetting.ownerUserId.toString(),
                                roomSetting.owner?.secUid ?: "",
                                roomSetting.id.toString(),
                                false
                            )
                        }
                        // A first config is passed to the handler right away, before the detail
                        // request below returns.
                        val courseConfig = PinCardConfig3().apply {
                            upsellType = 6
                            primaryText = PinCardTextFormatter.formatDescription(card, ResourceUtils4.getStringResource(R.string.x9k))
                            secondaryText = ResourceUtils4.getStringResource(R.string.wwd)
                            actionHandlerData = openUrl ?: ""
                        }
                        eq.invoke(courseConfig)
                        // Requests detail for this id on the IO scheduler and handles the result
                        // on the main thread. autoDispose tied to owner drops the callback once
                        // that lifecycle ends. Success goes to CourseDetailConsumer with the owner
                        // and moderator flags; failure goes to CourseDetailErrorConsumer, both
                        // using the same handler.
                        ApiRequestHelper.wrap(
                            ServiceLocator26.getService(PcsApi::class.java).loadCourseDetail(roomSetting.ownerUserId, id, 5, BillingCountryHelper.getBillingCountryCode2()).subscribeOn(IoScheduler2.scheduler()),
                            "course_pin_card",
                            "/smb/course/detail/",
                            null,
                            12
                        ).observeOn(MainScheduler.scheduler()).autoDispose(LifecycleBinder5.bindTo(owner))
                            .subscribe(
                                CourseDetailConsumer(courseConfig, eq, isOwner, isModerator),
                                CourseDetailErrorConsumer(eq)
                            )
                    }
                }
                // Skips render, so reportShow is not triggered from this path.
                return
            }
        }
        render(config)
    }

    /**
     * Only the countdown is cancelled; view references and flags stay as they are.
     */
    final override fun onDestroy() {
        progressView?.cancelCountDown()
    }
}
