/*
 * Renders an ad component with an AI agent title, an optional icon and a horizontal row of
 * suggested question hints, and reports and routes taps on them. The component data is
 * re-serialized into a SearchAdAIAgentModel once, at construction. onBindView asks the agent
 * request service for hints, inflates one of two layouts by layoutType and wires the header views.
 * bindHints fills the list: each hint's click goes through openHintsLink and reportHintsClick, and
 * its show callback goes through reportHintsShow. onDestroy cancels the coroutine scope created
 * with the instance.
 */
package app.ui

import listeners.ClickListener135
import listeners.PostRunnable101
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.chatagent.api.ICommerceAgentRequestService
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageRemote
import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.component.searchcomponent.agent.SearchAgentHintsCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.SearchAdAIAgentModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0

class AiHintsAdHolder(
    model: AnoleComponentModel,
    yo: AdComponentHost,
    wa: AdCallback,
    context: Context,
    nb: ComponentListener
) : AdComponent(model, yo, wa, context) {

    var titleView: TuxTextView? = null
    var adImageView: AvatarImageView6? = null
    var hintsList: PowerList? = null
    var iconView: View? = null
    var hintsFrame: FrameLayout? = null
    /**
     * Sent as hints_type in both the show and the click events.
     */
    var hintsType: Int = 2
    val coroutineScope = CoroutineScopeFactory2.create()
    /**
     * Built by serializing model.data to JSON and parsing it back. Any parse error is logged with
     * model.type and leaves this null, so every later read uses a null-safe call.
     */
    val searchAgentModel: SearchAdAIAgentModel? = runCatching {
        GsonHelper2.fromJson(GsonHelper2.toJson(model.data), SearchAdAIAgentModel::class.java)
    }.onSuccess {
        model.containerType
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(model.type).append(": parse success"))
    }.onFailure {
        model.containerType
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append(model.type).append(": parse failed, reason = ").append(it.message)
        )
    }.getOrNull()
    /**
     * Set in onBindView from host.item, and null when the item is not an Aweme; openHintsLink
     * passes it on as it is.
     */
    var aweme: Aweme? = null
    val callbackHost: ComponentListener = nb

    override fun isReady(): ReadyState {
        return ReadyState(true, null)
    }

    override fun onBindView(group: ViewGroup, ywn: ComponentCallback) {
        super.onBindView(group, ywn)
        // The hint request goes out before any view is inflated. The extra info is the bot
        // config's extra, wrapped in MessageRemote.ExtraInfo and serialized to JSON. No request is
        // made when the service is unavailable.
        val queryParams = searchAgentModel?.queryParams
        val extraInfoStr =
            GsonProtectorUtils.toJson(GsonHelper2.getJsonParseGson(), MessageRemote.ExtraInfo(searchAgentModel?.botConfig?.extra))
        pluggableSpi(ICommerceAgentRequestService::class.java)?.apply {
            request(SearchAiHintsCallback(this@AiHintsAdHolder), queryParams, extraInfoStr, 1)
        }
        aweme = host.item as? Aweme
        // layoutType 1 inflates layout n6, and every other value, null included, inflates n7; any
        // view id a layout lacks stays null below.
        adWebBottomBarGoForward = when (searchAgentModel?.layoutType) {
            1 -> ViewInflater.inflate(ChannelOpenHelper, R.layout.n6, animDuration, false)
            else -> ViewInflater.inflate(ChannelOpenHelper, R.layout.n7, animDuration, false)
        }
        titleView = adWebBottomBarGoForward?.findViewById(R.id.title)
        adImageView = adWebBottomBarGoForward?.findViewById(R.id.b9_)
        hintsList = adWebBottomBarGoForward?.findViewById(R.id.j_f)
        iconView = adWebBottomBarGoForward?.findViewById(R.id.v8v)
        hintsFrame = adWebBottomBarGoForward?.findViewById(R.id.j_g)

        // 0 and 8 are the Android visible and gone values. Type 1 shows only the title and hides
        // the image. Type 2 shows the title and the icon, and shows and loads the image only when
        // the model has a non-empty icon URL. Any other layoutType leaves the views as inflated,
        // with no listeners.
        when (searchAgentModel?.layoutType) {
            1 -> {
                titleView?.let { ViewUtils5.setTuxTextVisibility(it, 0) }
                titleView?.text = searchAgentModel?.title?:""
                adImageView?.let { ViewUtils5.setImageVisibility(it, 8) }
                titleView?.let { ViewUtils5.setTuxTextClickListener(it, ClickListener135(this, 134)) }
                titleView?.setOnLongClickListener(
                    LongClickHandler2(this, 3)
                )
            }

            2 -> {
                titleView?.let { ViewUtils5.setTuxTextVisibility(it, 0) }
                titleView?.text = searchAgentModel?.title?:""
                titleView?.let { ViewUtils5.setTuxTextClickListener(it, ClickListener135(this, 135)) }
                titleView?.setOnLongClickListener(
                    LongClickHandler2(this, 4)
                )
                iconView?.let { ViewUtils5.setViewVisibility(0, it) }
                iconView?.setOnLongClickListener(
                    LongClickHandler2(this, 5)
                )
                if (StringUtils13.isNotEmpty(searchAgentModel?.icon)) {
                    val imageRequest = ImageRequestFactory4.create(searchAgentModel?.icon.toString())
                    imageRequest.targetView = adImageView
                    ViewUtils5.loadImage(imageRequest)
                    adImageView?.let { ViewUtils5.setImageVisibility(it, 0) }
                    adImageView?.let { ViewUtils5.setImageClickListener(it, ClickListener135(this, 136)) }
                    adImageView?.setOnLongClickListener(
                        LongClickHandler2(this, 6)
                    )
                }
            }
        }

        // The list gets the same setup for both layouts: one cell type, horizontal scrolling and a
        // 6 dp gap converted to pixels.
        hintsList?.registerCellTypes(SearchAgentHintsCell::class.java)
        hintsList?.layoutManager = LinearLayoutManager(ChannelOpenHelper, LinearLayoutManager.HORIZONTAL, false)
        hintsList?.addItemDecoration(SpaceItemDecoration(DimensionUtils2.toInt(DpConverter2.dpToPx(6))))

    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineScopeFactory2.cancel(coroutineScope, null)
    }

    /**
     * Replaces the list contents with one HintItem per string, each with a click action and a show
     * action bound to its own text. The click index is 1-based and comes from indexOf, so the
     * first duplicate wins: for ["a", "b", "a"], tapping the third item reports index 1.
     */
    fun bindHints(hints: List<String>) {
        val onClickListener = { hint: String ->
            openHintsLink(ChannelOpenHelper.getString(R.string.l7v), hint)
            reportHintsClick(hints.indexOf(hint) + 1, "ai_agent_question_hints", hint)
        }
        val callback = { s: String ->
            hintsType = 2
            reportHintsShow(s)
        }
        hintsList?.state?.replaceItems(hints.map { hint -> HintItem(hint, { onClickListener(hint) }, { callback(hint) }) }, null)
    }

    /**
     * Posts a runnable on the inflated root view, which is skipped if the root was never inflated.
     * Then sends an othershow event on result_ad with the current hintsType and the shown
     * question.
     */
    fun reportHintsShow(hint: String) {
        adWebBottomBarGoForward?.let {
            HandlerHook.viewPost(it, PostRunnable101(this, 183))
        }
        val event = AdEventFactory2.newEvent("result_ad", "othershow", host.rawAd)
        event.putExtra("ai_agent_question_hints", "refer")
        event.putParam(hintsType, "hints_type")
        event.putParam(a0.LJJJJZI("[", "]", hint), "questions")
        event.send()
    }

    /**
     * Sends a result_ad click event with the given refer source, the current hintsType, the
     * 1-based index and the question text.
     */
    fun reportHintsClick(index: Int?, from: String, query: String) {
        val event = AdEventFactory2.newEvent("result_ad", "click", host.rawAd)
        event.putExtra(from, "refer")
        event.putParam(hintsType, "hints_type")
        event.putParam(index, "index")
        event.putParam(query, "question_content")
        event.send()
    }

    /**
     * Routes to the ad's web URL and title with an AI agent config. Streaming thinking is on only
     * when a query is given, and that query becomes the pre-pressed text along with the parsed bot
     * config. The router is built with pre-rendering on and executed at once. Nothing happens when
     * the router manager service is missing.
     */
    fun openHintsLink(pageTitle: String, query: String?) {
        fun resultCallback(isSuccess: Boolean) {

        }
        val clickPayload = CRouterClickPayload(
            pageSource = "ai_agent_search_hints",
            creativeFrom = "draw_ad",
            category = pageTitle,
            scene = 95
        )
        val schemeOpenHolder = CallbackHolder()
        schemeOpenHolder.callback = HintsCallbackFirst(::resultCallback)
        val interceptHolder = CallbackHolder()
        interceptHolder.callback = HintsCallbackSecond(::resultCallback)
        val coreParams = CRouterCoreParams(
            coreModel = CRouterCoreModel(
                webModel = CRouterWebModel(
                    webUrl = host.rawAd.webUrl,
                    webTitle = host.rawAd.webTitle
                )
            ),
            customBusinessModel = CRouterCustomBusinessModel(
                interceptCallback = interceptHolder,
                aiAgentConfig = AiAgentConfig(
                    isUseSTreamThinkingEnable = query != null,
                    prePressQueryText = query,
                    botConfig = searchAgentModel?.botConfig
                ),
                schemeOpenCallback = schemeOpenHolder
            )
        )
        pluggableSpi(ICRouterManager::class.java)?.createRouter(
            context = CRouterContext(
                activity = ChannelOpenHelper,
                adId = aweme?.aid?:"",
                aweme = aweme,
                adAwemeRawAd = aweme?.let { AdUtils2.getRawAd(it) },
                rawAd = pluggableSpi(ICRouterModelTransform::class.java)?.transform(aweme?.awemeRawAd)
            ),
            clickPayload = clickPayload,
            coreParams = coreParams,
            needPreRender = true
        )?.execute()
    }
}
