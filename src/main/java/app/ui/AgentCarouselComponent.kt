/*
 * Drives an AI agent card: it parses the component's data into AnoleAiAgentData, builds an
 * AdCardView3 in onCreateView with a presenter chosen by whether carousel info exists, and keeps
 * the card's hints in step with the selected carousel product. currentIndex is the shared state:
 * onBind resets it to the first carousel index, and productSelected events move it and push the
 * new position to the presenter. onAppear logs the impression and fetches hints, and onDetach
 * clears the presenter.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct
import com.ss.android.ugc.aweme.model.AnoleAiAgentData

/**
 * AI Agent 相关组件
 */
class AgentCarouselComponent(
    component: AnoleComponentModel,
    model: AnoleAdModel,
    context: ComponentContext,
    androidContext: Context
) : AnoleComponentBase(component, model, context, androidContext) {

    /**
     * Round-trips component.data through JSON to get a typed object; an exception in either
     * direction ends as null, which disables every carousel branch below and makes onCreateView
     * pick the route factory.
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

    var presenter: AdActionHandler? = null

    /**
     * Starts at the last carousel index, or 0 when there is none; onBind moves it to the first
     * index, so only reads made before onBind see this starting value.
     */
    var currentIndex = agentData?.photoCarouselInfo?.dynamicCarouselLastIndex ?: 0

    override fun onBind() {
        super.onBind()
        // Each bind starts the card over at the first carousel product's hints, whatever index was
        // selected before.
        if (agentData?.photoCarouselInfo != null) {
            currentIndex = agentData?.photoCarouselInfo?.dynamicCarouselFirstIndex ?: 0
            val view = emote
            if (view is HintsHandler) {
                val product = currentProduct()
                view.bindConfig(
                    product?.hintsConfig
                )
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // With the presenter gone, later setPosition calls in onEvent are skipped by the safe
        // call.
        presenter = null
    }

    override fun onEvent(event: ComponentEvent) {
        if (event is AnchorRequestStatusEvent) {
            val params = event.params
            // Only productSelected events with carousel data are handled; a missing productIndex
            // becomes -1.
            if (agentData?.photoCarouselInfo != null && params.optString("event") == "productSelected") {
                val targetIndex = params.optInt("productIndex", -1)
                // Reselecting the current product returns early, so hints are neither rebound nor
                // fetched again.
                if (targetIndex == currentIndex) {
                    return
                }
                // State changes only when a product is found at targetIndex; otherwise
                // currentIndex keeps its value. Example: with index 0 and a product at 2, an event
                // for 2 sets index 2, moves the presenter to 2 and rebinds that product's hints.
                agentData?.photoCarouselInfo?.productList?.getOrNullV2(targetIndex)
                    ?.let { product ->
                        currentIndex = targetIndex
                        presenter?.setPosition(currentIndex)
                        val view = emote
                        if (view is HintsHandler) {
                            view.bindConfig(product.hintsConfig)
                            // Hints are fetched right away only while visible; a hidden card gets
                            // its fetch from onAppear.
                            if (isVisible) {
                                view.fetchHints(adLogger) {

                                }
                            }
                        }
                    }
            }
        }
    }

    override fun onAppear(props: AnoleComponentAppearModel) {
        super.onAppear(props)
        // Every appearance logs the template ad event, then fetches hints for whatever config is
        // bound.
        adLogger.logAd(
            adEvent = DRAW_AD_TEMPLATE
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

    override fun isReady(): ReadyResult {
        // Always ready with an empty reason.
        return ReadyResult(true, "")
    }

    fun currentProduct(): PhotoCarouselProductStruct? {
        return agentData?.photoCarouselInfo?.productList?.getOrNullV2(currentIndex)
    }

    override fun onCreateView(container: ViewGroup, listener: ComponentCallback) {
        super.onCreateView(container, listener)
        val context = container.context ?: return
        val productInfo = agentData?.photoCarouselInfo
        // With carousel info the presenter is a feed presenter over the product list; without it,
        // a route factory over the bot context.
        presenter = if (productInfo != null) {
            AiAgentFeedPresenter(PhotoCarouselContextV1(productInfo, context, this))
        } else {
            AiAgentRouteFactory(AdBotContextV1(this, context))
        }
        emote = AdCardView3(context).also { view ->
            view.bindAgentData(agentData, presenter)
            view.getSponsorTvFromXml()?.let {
                // The !! throws if awemeInfo is null while the view is built.
                val label = model.awemeInfo!!.label
                it.text = label?.labelName
            }
            view.closeIconFromXml?.setClickListener {
                // Closing resets the component with the hints_close event and -1.
                component.resetWithEvent("hints_close", -1)
            }
            ViewBinder9.bind(
                view.closeIconFromXml,
                ComponentRegistry10.iconConfig.value
            )
            // Uses currentIndex as it stands when the view is built.
            if (agentData?.photoCarouselInfo != null) {
                val product = currentProduct()
                view.bindConfig(product?.hintsConfig)
            }
        }
    }
}
