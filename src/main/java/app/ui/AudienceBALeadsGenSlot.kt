/*
 * A viewer-side toolbar slot for a live room that shows a lead-generation button with its
 * call-to-action text and pinned cards, and opens the lead page or a policy page. prepareToShow
 * stores the room, the ad flag and the ttclid from the config, and it decides whether the slot is
 * shown at all. bindViewModel then reads the room's JSON model to set visibility, the text, the
 * schema and a possible pinned card. onMessage later changes the same fields and the same view
 * model. openLeadsPage builds its URL from those stored fields. onCreate registers with the event
 * bus so openPolicyWebView can receive events, and onDestroy unregisters and resets the exposure
 * counter kept in Keva.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdk.model.message.BALeadGenMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.Gson
import com.ss.android.ugc.aweme.commercialize.live.leadgen.BALeadsGenModel
import com.ss.android.ugc.aweme.commercialize.live.leadgen.OpenBAPolicyWebViewEvent
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage

class AudienceBALeadsGenSlot : BaseLiveSlot() {
    /**
     * Op time of the newest accepted message; messages with a smaller op time are ignored, and
     * equal times are still accepted.
     */
    var lastOpTime = 0L
    var ctaText: String? = null
    var schema: String? = null
    var room: Room? = null
    var ttclid: String? = null
    /**
     * Set in prepareToShow to 1 when the config's effect-ad flag is true, otherwise 0; it is sent
     * as "is_ad" in the logs and in the lead URL.
     */
    var isAd = 0
    /**
     * Persistent key-value repo that holds the exposure counter, so the counter outlives this
     * instance until onDestroy resets it.
     */
    private val keva = Keva.getRepo("commercialize_live_leads_gen_keva_name")
    /**
     * Lazy, so the card controller is only created on the first pinned card or onBind call.
     */
    private val cardManager: Lazy<PinCardController> = lazy { PinCardController() }
    private var slotViewModel: IIconSlot.SlotViewModel? = null
    private var slotContext: SlotContext? = null

    override fun getSlotKey(): String = "ba_leads_gen"

    override fun getSlotName(): String = "AudienceBALeadsGen"

    override fun getSlotType(): SlotType = SlotType.SLOT_LIVE_WATCHER_TOOLBAR

    override fun getMessageType(): List<Int> {
        return listOf(MessageType.BA_LEAD_GEN.intType)
    }

    override fun onCreate(bundle: Bundle?) {
        // Registers the holder for LIVE_LEADS_GEN pin cards with the outer live service before any
        // card of that type is shown.
        ServiceManager.get().getService(ILiveOuterService::class.java).pinCardRegistry.register(
            PinCardType.LIVE_LEADS_GEN,
            LeadsGenCardHolder()
        )
        EventBusHelper.register(this)
    }

    override fun createSlotImpl(): Any {
        return LiveIconSlotImpl<Any>(LeadsGenSlotDelegate(this))
    }

    override fun bindViewModel(slotViewModel: ViewModel, slotContext: SlotContext) {
        // The cast throws if the host passes a view model of another type.
        val viewModel = slotViewModel as IIconSlot.SlotViewModel
        liveCenterDataManager = viewModel
        currentSlotContext = slotContext
        this.slotContext = slotContext
        this.slotViewModel = viewModel

        // Visible only when the room carries a non-empty leads-gen JSON string. The room comes
        // from prepareToShow, so without that call first the slot stays hidden here.
        var visible = room?.baLeadsGenInfo?.leadsGenModel?.isNotEmpty() ?: false
        this.slotViewModel?.visible?.setValue(visible)
        this.slotViewModel?.icon?.setValue(
            toIconDrawable(ResourceUtils.getDrawable(slotContext.context, R.drawable.c8x))
        )
        this.slotViewModel?.selectedIcon?.setValue(
            toIconDrawable(ResourceUtils.getDrawable(slotContext.context, R.drawable.c8y))
        )

        if (visible) {
            // A null model skips the text, schema and card setup, but the slot keeps the
            // visibility set above.
            val model = GsonProtectorUtils.fromJson(
                Gson(),
                room?.baLeadsGenInfo?.leadsGenModel,
                LeadsGenModelTypeToken().type
            ) as BALeadsGenModel?

            if (model != null) {
                ctaText = LeadsGenTextUtils.getCtaText(model.leadsGenText)
                this.slotViewModel?.ctaText?.setValue(ctaText)
                schema = model.leadsGenSchema

                // A card pinned at bind time uses PinCardInfo(-1) and PinnedCardClickCallback.
                // Cards from message op 3 use the message's create time, or -2 if it is missing.
                if (model.isPinned) {
                    cardManager.value.showPinCard(
                        LeadsGenPinCardMessage(
                            CardType.LEADS_GEN_AUDIENCE,
                            model.pinPeriod,
                            model.cardTitle ?: "",
                            model.cardIntro ?: "",
                            model.cardButtonText ?: "",
                            PinCardInfo(-1L)
                        ).toPinCard(),
                        PinnedCardClickCallback(this)
                    )
                }
            }
        }

        // Hands the lifecycle owner, view model and room id to the outer service's leads-gen
        // callback, if that service is available; the room id may be null here.
        pluggableSpi(ILiveOuterService::class.java)?.leadsGenCallback?.bindSlot(
            slotContext.lifecycleOwner,
            viewModel,
            room?.id
        )
    }

    override fun getIcon(): TuxIconDrawable? {
        // Returns null until bindViewModel has set currentSlotContext.
        val context = currentSlotContext?.context ?: return null

        return IconDrawableBuilder()
            .apply {
                iconRes = R.raw.icon_color_clipboard_fill_ltr
            }
            .build(context)
    }

    override fun getSelectedIcon(): TuxIconDrawable? {
        val context = currentSlotContext?.context ?: return null

        return IconDrawableBuilder().apply {
            iconRes = R.raw.icon_clipboard_fill_ltr
            tintColor = ThemeColorUtils.resolveColor(R.attr.eqh, context)
        }.build(context)
    }

    override fun onDestroy() {
        // Resetting to 0 lets the next slot instance report its first exposure again.
        keva.storeInt("audience_report_show_event_times", 0)
        EventBusHelper.unregister(this)
    }

    override fun onExposure(source: String?) {
        // The show event is reported only for the first exposure until the counter is reset
        val eventIndex = keva.getInt("audience_report_show_event_times", 0)
        // Counter example: the first exposure reads 0, logs the show event and stores 1; the
        // second reads 1, logs nothing and stores 2. The counter keeps rising until onDestroy.
        if (eventIndex < 1) {

            val fromUserId = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
            // Becomes the text "null" when the room or its owner is missing.
            val toUserId = room?.owner?.id.toString()
            val isAd = isAd
            val params = LogParamsBuilder().apply {
                put("enter_from", "live_anchor")
                put("from_uid_id", fromUserId)
                put("to_user_id", toUserId)
                putValue(isAd, "is_ad")
            }
            EventLogger.trackEventAll(
                "ttelite_ba_lead_tt_show_cta",
                params.map
            )
        }
        keva.storeInt("audience_report_show_event_times", (eventIndex + 1))
    }

    override fun onMessage(message: IMessage?) {
        if (message !is BALeadGenMessage) {
            return
        }

        val opTime = message.opTime

        // Example: with lastOpTime 100, a message with opTime 99 is dropped and one with 100 is
        // handled.
        if (opTime < lastOpTime) {
            return
        }

        lastOpTime = opTime

        // Any op value other than 1 to 4 does nothing, but it has already advanced lastOpTime.
        when (message.op) {
            // Op 1 replaces the text and the schema that openLeadsPage uses, and shows the slot.
            1 -> {
                ctaText = LeadsGenTextUtils.getCtaText(message.ctaText)
                slotViewModel?.ctaText?.setValue(ctaText)
                schema = message.schema
                if (slotViewModel?.visible?.value != true) {
                    slotViewModel?.visible?.setValue(true)
                }

            }

            // Op 2 hides a visible slot and calls onBind with OTHERS on the card controller; a
            // slot that is already hidden is left as is.
            2 -> {
                if (slotViewModel?.visible?.value == true) {
                    slotViewModel?.visible?.setValue(false)
                    cardManager.value.onBind(PinCardPosition.OTHERS)
                }

            }

            // Op 3 pins a card only while the slot is visible.
            3 -> {
                if (slotViewModel?.visible?.value == true) {
                    cardManager.value.showPinCard(
                        LeadsGenPinCardMessage(
                            CardType.LEADS_GEN_AUDIENCE,
                            message.pinPeriod,
                            message.cardTitle ?: "",
                            message.cardIntro ?: "",
                            message.cardButtonText ?: "",
                            PinCardInfo(message.baseMessage?.createTime ?: -2L)
                        ).toPinCard(),
                        LeadsGenCardClickCallback(this)
                    )
                }
            }

            // Op 4 calls onBind with OTHERS only while the slot is visible, and does not change
            // visibility.
            4 -> {
                if (slotViewModel?.visible?.value == true) cardManager.value.onBind(PinCardPosition.OTHERS)
            }
        }
    }

    fun openLeadsPage(enterFrom: String?) {
        // Returns silently without a bound context or an activity, and does nothing at all while
        // schema is null.
        val context = slotContext?.context ?: return
        val activity = ActivityUtils.findActivity(context) ?: return
        if (activity !is HostActivity) {
            SlotLogger.logError("slotGate's context is not FragmentActivity")
            return
        }
        val enterFrom = enterFrom ?: "during_live"
        schema?.let {
            // Appends the entry point, the title, the owner id, the ad flag, the owner's first
            // large-avatar URL, the owner's nickname, the click time in milliseconds and the
            // ttclid to the stored schema.
            val url = UriProtector.parse(it).buildUpon().appendQueryParameter("enter_from", enterFrom)
                .appendQueryParameter("title", ctaText)
                .appendQueryParameter("ba_uid", room?.ownerUserId.toString())
                .appendQueryParameter("is_ad", isAd.toString())
                .appendQueryParameter(
                    "avatar",
                    room?.owner?.avatarLarge?.urls?.let { urls -> ListProtector.get(urls, 0) as String? }
                )
                .appendQueryParameter("name", room?.owner?.nickName)
                .appendQueryParameter("iab_click_time", System.currentTimeMillis().toString())
                .appendQueryParameter("ttclid", ttclid)

            val schema = url.toString()
            val sparkContext = SparkContext()
            val uri = UriProtector.parse(schema)
            // Reads the nested "url" query parameter, which holds the landing page to open.
            val urlStr = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "url"
            )

            // The nested landing url also gets the ttclid; the other parameters are copied as they are
            val newUri = if (urlStr != null) {
                val newUrl = UriProtector.parse(urlStr).buildUpon().appendQueryParameter(
                    "ttclid", ttclid
                ).toString()

                val newUriBuilder = Uri.Builder().scheme(uri.scheme)
                    .authority(uri.authority).path(uri.path).fragment(uri.fragment)

                val queryNames = UriProtector.getQueryParameterNames(uri)
                for (key in queryNames) {
                    if ("url" == key) {
                        newUriBuilder.appendQueryParameter(key, newUrl)
                    } else {
                        newUriBuilder.appendQueryParameter(
                            key,
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                uri,
                                key
                            )
                        )
                    }
                }

                newUriBuilder.toString()
            } else {
                schema
            }

            sparkContext.url = newUri

            sparkContext.putCustom("container_bg_color", "00000000")

            // The click event is logged after the page is opened, and only when a schema existed.
            LynxViewFactory(activity, sparkContext).open()
            val fromUserId = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
            val toUserId = room?.owner?.id.toString()
            val isAd = isAd
            val params = LogParamsBuilder().apply {
                put("enter_from", "live_anchor")
                put("from_uid_id", fromUserId)
                put("to_user_id", toUserId)
                putValue(isAd, "is_ad")
            }

            EventLogger.trackEventAll(
                "ttelite_ba_lead_tt_click_cta",
                params.map
            )
        }
    }

    @Subscribe
    fun openPolicyWebView(event: OpenBAPolicyWebViewEvent) {
        val wrappedContext = slotContext?.context ?: return
        val context = ActivityUtils.findActivity(wrappedContext) ?: return
        if (context !is HostActivity) {
            SlotLogger.logError("slotGate's context is not FragmentActivity")
            return
        }

        val schema = event.schema
        val schemaTitle = event.title
        val schemaHost = UriProtector.parse(schema).host
        val content = PolicyWebViewParams(
            context,
            schema,
            schemaTitle.isNotEmpty()
        )
        val navConfig = NavActionGroup()

        // The nav title is set only when the title is non-empty and the schema parses to a URI
        // with a host; the host is shown as the subtitle.
        if (schemaTitle.isNotEmpty() && schemaHost != null) {
            navConfig.navTitle = NavTitle().apply {
                title = schemaTitle
                subtitle = schemaHost
            }
        }

        navConfig.addActions(TuxIconConfig().apply {
            applyDefaultStyle()
            iconRes = R.raw.icon_x_mark_small
            // The close action calls content.close().
            setOnClick { content.close() }
        })
        navConfig.titleVisible = schemaTitle.isNotEmpty()
        val sheetBuilder = SheetBuilder(false, 0)
        sheetBuilder.sheet.apply {
            enableDrag = false
            navActions = navConfig
            customHeader = null
            contentView = content
        }
        sheetBuilder.setState(1)
        // The sheet height is fixed to 73% of the screen height, truncated; for example, 2400 px
        // gives 1752 px.
        val maxH = (ScreenUtils.getScreenHeight(context) * 0.73).toInt()
        val sheet: TuxSheet = sheetBuilder.sheet
        sheet.apply {
            fixedHeightPx = maxH
            showHandle = false
            fullScreen = true
            hideable = false
            dismissListener = MultiDismissListener(content, 5)
        }
        // The sheet is shown only when a fragment activity is found, but loadUrl below still runs
        // either way.
        ActivityUtils.findFragmentActivity(context)?.supportFragmentManager?.let {
            sheet.show(it, "demo")
        }
        content.sparkView?.loadUrl()
    }

    override fun prepareToShow(config: MutableMap<String, Any>?, callback: ShowCallback?) {
        // Safe casts mean a missing or wrongly typed config entry gives a null room, isAd 0 or a
        // null ttclid, with no exception.
        room = config?.get("param_room") as? Room
        isAd = if (config?.get("param_enter_from_effect_ad_bool") as? Boolean == true) 1 else 0
        ttclid = config?.get("param_ad_ttclid") as? String
        val permission = room?.baLeadsGenInfo?.leadsGenPermission

        // The result is true only when the room's permission is exactly true; a null room or a
        // null permission reports false.
        callback?.onResult(permission == true)
    }
}
