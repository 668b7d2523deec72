/*
 * Builds an ad component that shows a card-style top bar in a comment area and reacts to taps on
 * it. The constructor parses the component data once into topBarModel. createView then builds the
 * card from it and stores the card in atEmoteList, which onAppear later relays out. A click goes
 * to exactly one of three places: an AI-agent router, a commerce navigation service, or the host's
 * default click dispatch. After that it runs the same steps every time: copy the promo code, show
 * a toast, log the click and send a promo notice.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.rich.model.GMTBaseModel
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleLogInfo
import com.ss.android.ugc.aweme.commercialize.model.router.AdUnifyJumpModel
import com.ss.android.ugc.aweme.commercialize.navigate.ICommerceNavigateService
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel
import com.ss.android.ugc.aweme.commercialize.router.impl.CRouterManager
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.component.comment.PromoCodeApi
import com.ss.android.ugc.aweme.component.comment.model.PromoCodeAddNoticeRequest
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.AnoleCommentTopBarModel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException

class AnoleCommentTopBarComponent(
    anoleComponentModel: AnoleComponentModel,
    adComponentHost: AdComponentHost,
    actionHandler: ComponentActionHandler,
    context: Context,
) : AdComponent(anoleComponentModel, adComponentHost, actionHandler, context), View.OnClickListener {

    /**
     * Null when parsing fails, so every read below goes through safe calls and a bad payload only
     * blanks the bar.
     */
    val topBarModel: AnoleCommentTopBarModel?

    init {
        // Serializes componentModel.data to JSON and parses it back as the top-bar model. Any
        // exception from either step is captured in the Result instead of escaping the
        // constructor.
        val result = runCatching {
            GsonHolder3.fromJson(GsonHolder3.toJson(anoleComponentModel.data), AnoleCommentTopBarModel::class.java) as AnoleCommentTopBarModel?
        }
        if (result.isSuccess) {
            anoleComponentModel.containerType
        }
        // On failure, a message with the exception text is built and passed to
        // StringBuilderUtils.release. The component is still constructed, with a null model.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            anoleComponentModel.containerType
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append("multiVideoCardData parse failed, reason = ")
                    .append(exception.message)
            )
        }
        topBarModel = result.getOrNull()
    }

    /**
     * Always ready with an empty reason, whether or not the model parsed.
     */
    override fun isReady(): ReadyResult {
        return ReadyResult(true, "")
    }

    @Throws(JSONException::class)
    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        // atEmoteList is only set by createView, so before that nothing is relaid out. The
        // requestLayout is posted to run on a later pass of the view's message loop.
        val cutSameView = atEmoteList
        if (cutSameView != null) {
            HandlerHook.viewPost(cutSameView) { cutSameView.requestLayout() }
        }
        // The show event uses the component tag and refer, each defaulting to an empty string.
        adLogger().logAd(TopBarShowEvent) { builder ->
            builder.setTag(componentModel.tag ?: "")
            builder.setRefer(componentModel.refer ?: "")
        }
    }

    override fun onClick(v: View) {
        commentCid?.onComponentClick()
        // The commentCid notification above runs even for a tap that this fast-double-click check
        // then drops.
        if (ClickGuard.isFastDoubleClick(v)) {
            return
        }
        val host = adComponentHost
        val aweme = host.data as? Aweme
        val rawAd: AwemeRawAd? = host.rawAd
        val jumpModel: AdUnifyJumpModel? = topBarModel?.jumpModel
        // A text-more ad sets the shared counter to 1 before any routing happens.
        if (aweme != null && aweme.isTextMoreAd()) {
            FeedSharedCounter.count = 1
        }
        val model1 = topBarModel
        // The AI-bot route wins over jumpModel. If the router manager service is missing, nothing
        // is routed at all and the jump model is not tried as a fallback.
        if (model1 != null && model1.aiBotEnable) {
            val manager = pluggableSpi(ICRouterManager::class.java) as ICRouterManager?
            if (manager != null) {
                // Uses the created card's context, or falls back to cutSameHelper when createView
                // has not produced a view.
                val context: Context = atEmoteList?.context ?: cutSameHelper
                val aid = aweme?.aid ?: ""
                val transform = pluggableSpi(ICRouterModelTransform::class.java) as ICRouterModelTransform?
                val gmtModel: GMTBaseModel? = transform?.transform(adComponentHost.rawAd)
                val routerContext = CRouterContext(context, aid, aweme, adComponentHost.rawAd, gmtModel)
                // The tag defaults to "anole_ad" on this route, while the logging calls default to
                // an empty string.
                val str2 = componentModel.tag ?: "anole_ad"
                val str3 = componentModel.refer ?: ""
                val clickPayload = CRouterClickPayload(null, "ai_agent_feed_entrance", null, str3, str2, -1, null, null)
                // This route needs host.rawAd to be non-null; a null raw ad throws here.
                val webModel = CRouterWebModel(rawAd!!.webUrl, rawAd.webTitle, false, false, 0, null)
                val coreModel = CRouterCoreModel(null, 0, null, webModel, null, null, null)
                // The first flag is true only when the model carries a question, for example
                // question "hi" gives (true, "hi", botConfig).
                val agentConfig = AiAgentConfig(model1.question != null, model1.question, rawAd.botConfig)
                val router: CRouterManager? = manager.createRouter(
                    routerContext,
                    clickPayload,
                    CRouterCoreParams(coreModel, CRouterCustomBusinessModel(null, null, null, agentConfig)),
                    true
                )
                router?.open()
            }
        } else if (jumpModel != null) {
            // The navigation route takes tag and refer from componentModel.logInfo rather than
            // from componentModel.tag and refer.
            val navigateService = ServiceManager.get().getService(ICommerceNavigateService::class.java)
            val context2 = cutSameHelper
            val logInfo: AnoleLogInfo? = componentModel.logInfo
            val str4 = logInfo?.tag ?: ""
            val logInfo2: AnoleLogInfo? = componentModel.logInfo
            val str5 = logInfo2?.refer ?: ""
            val aid = aweme?.aid ?: ""
            navigateService.navigate(context2, aweme, jumpModel, AdNavigateParam(str4, str5, aid))
        } else {
            // The fallback passes REPORT_CLICK set to false as an extra with the dispatched click.
            adCallback.dispatchClick(
                ClickableExtraParams(mutableMapOf(Pair(ExtraDataKey.REPORT_CLICK.rName, false))),
                this
            )
        }
        // Copy the promo code to the clipboard when the bar carries one
        if (!TextUtils.isEmpty(topBarModel?.uiModel?.promoCode)) {
            try {
                val promoCode = topBarModel?.uiModel?.promoCode
                // Copies through the top activity's context when one exists, otherwise through
                // cutSameHelper. Any failure is reported and swallowed, so the steps below still
                // run.
                val copyContext: Context = ActivityStack3.topEntry()?.activityContext() ?: cutSameHelper
                ClipboardHelper2.copyText(
                    "label",
                    promoCode,
                    copyContext,
                    findCert("bpea-ad_comment_top_bar_copy_promo_code", 1476399155)
                )
            } catch (th2: Throwable) {
                ErrorReporter13.report(th2, "comment top bar copy promo code fail")
            }
        }
        // The toast depends only on the copied-text field and on the top entry having a fragment.
        // It is shown even if the copy above failed.
        if (!TextUtils.isEmpty(topBarModel?.uiModel?.promoCodeCopiedText)) {
            val topEntry = ActivityStack3.topEntry()
            if (topEntry != null) {
                val fragment: Fragment? = topEntry.fragment()
                if (fragment != null) {
                    val toastBuilder = ToastBuilder3(fragment)
                    toastBuilder.setIcon(R.raw.icon_tick_circle_fill)
                    toastBuilder.setIconTint(R.attr.ys)
                    toastBuilder.setText(topBarModel?.uiModel?.promoCodeCopiedText)
                    toastBuilder.show()
                }
            }
        }
        // The click event is always logged. The promo-id event is logged in addition only when
        // promoId is non-empty.
        adLogger().logAd(TopBarClickEvent) { builder ->
            builder.setTag(componentModel.tag ?: "")
            builder.setRefer(componentModel.refer ?: "")
        }
        if (StringUtils3.isNotEmpty(topBarModel?.uiModel?.promoId)) {
            adLogger().logAd(PromoIdClickEvent) { builder ->
                builder.setTag(componentModel.tag ?: "")
                builder.setRefer(componentModel.refer ?: "")
            }
        }
        if (StringUtils3.isNotEmpty(topBarModel?.promoCodeNoticeMsg)) {
            // The notice request is fire-and-forget: its response goes to a no-op callback, and
            // nothing happens when the API or the call is null.
            val api: PromoCodeApi? = PromoCodeApiProvider.get()
            if (api != null) {
                val call = api.addNotice(PromoCodeAddNoticeRequest(topBarModel?.promoCodeNoticeMsg))
                call?.enqueue(NoOpCallback<BaseResponse>())
            }
        }
    }

    /**
     * Builds the card only when the group has a context. It ends by storing the card in
     * atEmoteList, which onAppear and onClick read.
     */
    override fun createView(group: ViewGroup, componentCallback: ComponentCallback?) {
        super.createView(group, componentCallback)
        val it: Context? = group.context
        if (it != null) {
            val userCardView = UserCardView(it)
            // The avatar border is drawn unless the model marks a default icon. A missing model or
            // uiModel counts as not default, so the border is shown.
            val isDefaultIcon = topBarModel?.uiModel?.isDefaultICon == true
            val showBorder = !isDefaultIcon
            // An AI bot bar without an avatar hides the avatar slot
            var hideSlot = false
            val model1 = topBarModel
            // Example: aiBotEnable true with avatar "" or no uiModel hides the slot. With
            // aiBotEnable false the slot always stays visible.
            if (model1 != null && model1.aiBotEnable) {
                val uiModel = model1.uiModel
                hideSlot = if (uiModel != null) {
                    val avatar = uiModel.avatar
                    !(avatar != null && avatar.length != 0)
                } else {
                    true
                }
            }
            val avatar2 = topBarModel?.uiModel?.avatar ?: ""
            val slotLayoutFromXml = userCardView.slotLayoutFromXml
            if (slotLayoutFromXml != null) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                ViewUtils2.setVisibility(if (!hideSlot) 0 else 8, slotLayoutFromXml)
            }
            // The avatar is loaded asynchronously on a coroutine; an empty string is passed when
            // the model has no avatar.
            CoroutineLauncher4.launch(
                CoroutineScopeFactory.create(Dispatchers2.dispatcher),
                null,
                null,
                TitleBarAvatarLoader(avatar2, userCardView, null),
                3
            )
            // Color 0 makes the avatar container's background transparent.
            userCardView.avatarContainerFromXml.setCardBackgroundColor(0)
            if (showBorder) {
                // Draws a 0.5dp stroke in the theme color. It is skipped if the attribute does not
                // resolve to a color.
                val strokeColor = ThemeAttrResolver2.resolveColor(R.attr.zc, userCardView.context)
                if (strokeColor != null) {
                    userCardView.avatarContainerFromXml.setStrokeColor(strokeColor)
                    userCardView.avatarContainerFromXml.setStrokeWidth(DimenUtils3.roundToPx(DpConverter.dpToPx(0.5)))
                }
            }
            val title = topBarModel?.uiModel?.title
            val information = topBarModel?.uiModel?.information
            userCardView.titleTvFromXml.setText(title)
            userCardView.descriptionTvFromXml.setText(information)
            // Each text view is hidden when its text is empty. The spacer shows only when both are
            // present, so a title alone hides it.
            ViewUtils2.setVisibility(if (StringUtils3.isNotEmpty(title)) 0 else 8, userCardView.titleTvFromXml)
            ViewUtils2.setVisibility(if (StringUtils3.isNotEmpty(information)) 0 else 8, userCardView.descriptionTvFromXml)
            ViewUtils2.setVisibility(
                if (StringUtils3.isNotEmpty(title) && StringUtils3.isNotEmpty(information)) 0 else 8,
                userCardView.spaceViewFromXml
            )
            // The flag decides whether clicks go through the extra listener wrapper
            val listener: View.OnClickListener = if (FeatureFlags55.enabled) ClickListenerWrapper(this) else this
            // Both listener variants are wrapped in TrackingClickListener before being attached.
            val click3Listener = TrackingClickListener(listener)
            // The offline injection runs before the click listener is set on the card.
            if (NetworkState4.monitor.isOffline()) {
                ViewInjector.injectViewListener(userCardView)
            }
            userCardView.setOnClickListener(click3Listener)
            atEmoteList = userCardView
        }
    }

    /**
     * Opts this component out of the component feeds queue.
     */
    override fun getAllowComponentFeedsQueue(): Boolean {
        return false
    }
}
