/*
 * Shows AI agent hints in one of two layouts and swaps their text as carousel products are
 * selected or timed dynamic hints come due. Parsed agentData feeds everything: onCreateView picks
 * the presenter and builds the view, preferring text from the first dynamic hint, and then both
 * onCreateView and onBind rebind carousel hints. onEvent handles product selection, schedules
 * timed hint changes on ColorChangeEvent and applies the first dynamic hint on HintsRequestEvent,
 * with changeHints doing the rebind and refetch. isReady reports not ready when the selected
 * carousel product fails isBotEnabled.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.HintsConfig
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct
import com.ss.android.ugc.aweme.model.AnoleAiAgentData
import com.ss.android.ugc.aweme.model.ProgressHint

/**
 * AI Agent 相关组件
 */
class AgentHintsComponent(
    component: AnoleComponentModel,
    model: AnoleAdModel,
    context: ComponentContext,
    androidContext: Context
) : AnoleComponentBase(component, model, context, androidContext) {

    /**
     * Parsed as a JSON round-trip; any failure gives null, and with it no carousel, no dynamic
     * hints and no view.
     */
    val agentData: AnoleAiAgentData? = runCatching {
        JsonUtils.fromJson(JsonUtils.toJson(component.data), AnoleAiAgentData::class.java)
    }.onSuccess {
        // 仅构造日志文本
        component.containerType
        "${component.type}: parse success"
    }.onFailure {
        // 仅构造日志文本
        component.containerType
        "${component.type}: parse failed, reason = ${it.message}"
    }.getOrNull()

    /**
     * Set in onCreateView; only the bot-enabled branch of product selection moves its position.
     */
    var presenter: AdActionHandler? = null

    // 当前选中商品index
    var currentIndex = agentData?.photoCarouselInfo?.dynamicCarouselLastIndex ?: 0

    override fun onBind() {
        super.onBind()
        // Each bind returns to the first carousel product.
        if (hasPhotoCarousel()) {
            currentIndex = agentData?.photoCarouselInfo?.dynamicCarouselFirstIndex ?: 0
            val view = emote
            if (view is HintsHandler) {
                val product = currentProduct()
                view.bindConfig(
                    product?.hintsConfig
                )
            }
        }
        // Runs after the carousel binding, so when a first dynamic hint exists its title, long
        // hint and short hints replace the product's hints.
        dynamicHint()?.let { p ->
            val view = emote
            if (view is HintsHandler) {
                view.bindConfig(HintsConfig(p.title, p.longHint, p.shortHints))
            }
        }
    }

    fun currentProduct(): PhotoCarouselProductStruct? {
        return agentData?.photoCarouselInfo?.productList?.getOrNullV2(currentIndex)
    }

    /**
     * Only the first dynamic hint is used for the initial text and for HintsRequestEvent; later
     * ones are applied by timers.
     */
    fun dynamicHint(): ProgressHint? {
        return agentData?.dynamicHints?.getOrNullV2(0)
    }

    fun hasPhotoCarousel(): Boolean {
        return agentData?.photoCarouselInfo != null
    }

    override fun isReady(): ReadyResult {
        val product = currentProduct()
        // Without carousel data the component is always ready. With it, reasons follow the
        // product: hintsConfig present but aiBotEnable not true gives "disable aibot"; no product
        // at currentIndex or no hintsConfig gives "hints are missing."
        return if (hasPhotoCarousel() && !product.isBotEnabled()) {
            ReadyResult(false, if (product?.hintsConfig != null) {
                if (product.botConfig?.aiBotEnable == true) {
                    "unknown reason"
                } else {
                    "disable aibot"
                }
            } else {
                "hints are missing."
            })
        } else {
            ReadyResult(true, "")
        }
    }

    override fun onEvent(event: ComponentEvent) {
        if (event is AnchorRequestStatusEvent) {
            val params = event.params
            if (hasPhotoCarousel() && params.optString("event") == "productSelected") {
                val targetIndex = params.optInt("productIndex", -1)
                if (targetIndex == currentIndex) {
                    return
                }
                // A null product fails isBotEnabled, so it takes the branch below.
                val product = agentData?.photoCarouselInfo?.productList?.getOrNullV2(targetIndex)
                // 不支持智能小助手展示隐藏
                if (!product.isBotEnabled()) {
                    // Products without the bot still move currentIndex and rebind their hints,
                    // which may be null, but the presenter keeps its position and a visible card
                    // posts HideEvent instead of fetching.
                    currentIndex = targetIndex
                    val view = emote
                    if (view is HintsHandler) {
                        view.bindConfig(product?.hintsConfig)
                        if (isVisible) {
                            eventBus.post(HideEvent(MaskCallbacks.type), this)
                        }
                    }
                    // Returning here keeps the bot branch below from running for this product.
                    return
                }
                product?.let {
                    currentIndex = targetIndex
                    presenter?.setPosition(currentIndex)
                    val view = emote
                    if (view is HintsHandler) {
                        view.bindConfig(product.hintsConfig)
                        // A hidden card posts SendMessageEvent; a visible one fetches hints for
                        // the new product at once.
                        if (!isVisible) {
                            eventBus.post(SendMessageEvent(MaskCallbacks.type), this)
                        } else {
                            view.fetchHints(adLogger) {

                            }
                        }
                    }
                }
            }
        } else if (event == ColorChangeEvent) {
            // Schedules one delayed changeHints per dynamic hint with a positive startMillisecond,
            // keyed by type and that delay. Example: hints at 0, 3000 and 8000 ms schedule two
            // tasks, at 3000 and 8000; the 0 ms entry is skipped, and as the first entry it is
            // already shown through dynamicHint().
            agentData?.dynamicHints?.forEach { pr ->
                if (pr.startMillisecond > 0) {
                    eventBus.postDelayed(
                        "${MaskCallbacks.type}-${pr.startMillisecond}-hints-change",
                        Runnable {
                            changeHints(pr)
                        },
                        pr.startMillisecond
                    )
                }
            }
        } else if (event == HintsRequestEvent) {
            // Applies the first dynamic hint right away, whatever its startMillisecond.
            dynamicHint()?.let {
                changeHints(it)
            }
        }
    }

    override fun onAppear(props: AnoleComponentAppearModel) {
        super.onAppear(props)
        adLogger.logAd(
            adEvent = DRAW_AD_TEMPLATE,
            extra = {

            }
        )
        val view = emote
        if (view is HintsHandler) {
            view.fetchHints(adLogger) {

            }
        }
    }

    override fun hasEndAnimation(): Boolean {
        return false
    }

    fun changeHints(p: ProgressHint) {
        if (FULL) {
            // 仅构造日志文本
            "changeAgentHints: startSecond -> ${p.startMillisecond}, title -> ${p.title}, shortHints -> ${p.shortHints}"
        }
        // Replaces the bound config with the hint's title, long hint and short hints, then fetches
        // so the new text takes effect; a view that is not a HintsHandler is left alone.
        val view = emote
        if (view is HintsHandler) {
            view.bindConfig(HintsConfig(p.title, p.longHint, p.shortHints))
            view.fetchHints(adLogger) {
            }
        }
    }

    override fun onCreateView(container: ViewGroup, listener: ComponentCallback) {
        super.onCreateView(container, listener)
        val context = container.context ?: return
        val productInfo = agentData?.photoCarouselInfo
        // Same presenter choice as the carousel card, using the V2 contexts.
        presenter = if (productInfo != null) {
            AiAgentFeedPresenter(PhotoCarouselContextV2(productInfo, context, this))
        } else {
            AiAgentRouteFactory(AdBotContextV2(this, context))
        }

        // When a first dynamic hint exists, builds a copy of agentData whose title, long hint and
        // short hints come from that hint, keeping layout type, icon, carousel info and the hint
        // list.
        emote = dynamicHint()?.let { dh ->
            agentData?.let { p ->
                AnoleAiAgentData(
                    p.layoutType,
                    dh.title,
                    p.icon,
                    dh.longHint,
                    dh.shortHints,
                    p.photoCarouselInfo,
                    p.dynamicHints
                )
            }
        }?.let { p ->
            when (p.layoutType) {
                // layoutType 1 and 2 pick the two layouts; any other value yields null.
                1 -> HintsLayoutFirst(context).also { v ->
                    v.bindAgentData(p, presenter)
                }

                2 -> TextChainView(context).also { v ->
                    v.bindAgentData(p, presenter)
                }

                else -> {
                    // A null here, as also with no dynamic hint, falls through to the ?: fallback,
                    // which builds from agentData unchanged; an unsupported layoutType gives null
                    // there too, leaving emote null.
                    null
                }
            }
        } ?: agentData?.let { p ->
            when (p.layoutType) {
                1 -> HintsLayoutFirst(context).also { v ->
                    v.bindAgentData(p, presenter)
                }

                2 -> TextChainView(context).also { v ->
                    v.bindAgentData(p, presenter)
                }

                else -> {
                    null
                }
            }
        }

        if (hasPhotoCarousel()) {
            // Resets to the first carousel index and binds that product's hints over what the
            // layout got from bindAgentData.
            currentIndex = agentData?.photoCarouselInfo?.dynamicCarouselFirstIndex ?: 0
            val view = emote
            if (view is HintsHandler) {
                val product = currentProduct()
                view.bindConfig(
                    product?.hintsConfig
                )
            }
        }

        if (FULL) {
            // 仅构造日志文本
            "dynamicHints -> ${agentData?.dynamicHints}, productInfo -> ${agentData?.photoCarouselInfo}"
        }
    }
}
