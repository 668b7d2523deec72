/*
 * Builds and drives a native ad card. The constructor creates an AnoleAdCardView and fills it from
 * the card model: advertiser texts, the sponsor label, the long-press action sheet, click
 * listeners and a two-column product grid. bindView then paints the card's gradient background and
 * hands the product list, the card model, the raw ad and a shared cache map to productAdapter.
 * onClick turns taps on known view ids into either tap events or a not-interested swipe plus an ad
 * log event. fetchProducts starts image preloading, and cardModel, logTag and defaultRefer are
 * read lazily from the ad model's extras.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.api.component.anole.service.AnoleBusinessServiceImpl
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.AnoleAdCardModel
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap

/**
 * The component is its own click listener: every view registered through ViewUtils in init sends
 * its taps to onClick, which picks the action by view id.
 */
class AnoleAdCardComponent(
    model: AnoleComponentModel,
    adModel: AnoleAdModel,
    context: ComponentContext,
    anoleContext: Context
) : AnoleComponentBase(model, adModel, context, anoleContext),
    View.OnClickListener {

    /**
     * When set before bindView, these two colors give a top-to-bottom gradient; while null,
     * bindView falls back to the card model's default colors or to white.
     */
    var gradientColors: Pair<Int, Int>? = null

    // 交给商品列表适配器使用的缓存
    private val cacheMap = ConcurrentHashMap<Int, Any>()

    /**
     * Created once per component; init attaches it to the grid, and each bindView refills it with
     * data.
     */
    val productAdapter = ProductCardAdapter()

    /**
     * May be null; then init leaves the view unfilled, and bindView and fetchProducts skip every
     * step that depends on the model.
     */
    val cardModel by LazyFactory.create {
        adModel.extra(
            "card_model", AnoleAdCardModel::class.java
        )
    }

    // 打点标记
    private val logTag by LazyFactory.create {
        // Passed as the tag to every ad event this component creates and as the tag param of tap
        // events.
        adModel.extra("log_tag", "")
    }

    // 点击上报时 refer 的默认值
    private val defaultRefer by LazyFactory.create {
        // Fallback for the refer param in onClick's tap event.
        adModel.extra("refer", "")
    }

    /**
     * The view is built eagerly at construction; if cardModel is null, the apply block returns
     * early and leaves a bare AnoleAdCardView with no texts, listeners or adapter.
     */
    init {
        view = AnoleAdCardView(anoleContext).apply {
            val cardModel = this@AnoleAdCardComponent.cardModel ?: return@apply
            // 不感兴趣点击监听
            val noInterestedListener = View.OnClickListener {
                // Does the same as the R.id.ooy branch of onClick: it asks the container to move
                // the tip to the top, then logs an otherclick event with refer
                // "card_not_interested".
                componentContext.dispatch(
                    ActionWrapper(
                        AnoleSwipeEventPayload(AnoleTipPosition.TO_TOP, "vsa_card_not_interested", null)
                    ), this@AnoleAdCardComponent
                )
                val event = AdEventFactory.createEvent(logTag, "otherclick", adModel.rawAd)
                event.addParam("card_not_interested", "refer")
                event.send()
            }
            // feedItem may not be an Aweme; then aweme is null, the nickname text is set to null,
            // and the configurer below receives null.
            val aweme = adModel.feedItem as? Aweme
            advertiserNicknameTvFromXml.text = aweme?.author?.nickname
            advertiserDescTvFromXml.text = cardModel.title
            noInterestBtnFromXml.text = cardModel.noInterestedButtonText
            AnoleBusinessServiceImpl.LIZLLL().LIZ()
            noInterestBtnFromXml.setTag(R.id.e_r, true)
            seeMoreBtnFromXml.text = cardModel.viewMoreButtonText
            // The sponsor label is optional in the layout and is styled only when present;
            // styleType 1 picks one style, padding and text color, any other value picks the other
            // set, and background, text and corner radius are shared.
            if (sponsorLabelFromXml != null) {
                val builder = LabelViewBuilders.create()
                val rawAd = adModel.rawAd
                if (rawAd.label.styleType == 1) {
                    builder.setStyle(92)
                    builder.setHorizontalPadding(ResUtil.dimen(DpUtils.dp(16)))
                    builder.setTextColor(JsonUtils.ctxGetAttrColor(R.attr.e9, this.context))
                } else {
                    builder.setStyle(82)
                    builder.setHorizontalPadding(ResUtil.dimen(DpUtils.dp(18)))
                    builder.setTextColor(JsonUtils.ctxGetAttrColor(R.attr.yq, this.context))
                }
                builder.setBackgroundColor(JsonUtils.ctxGetAttrColor(R.attr.e5, this.context))
                builder.setText(rawAd.label.labelName)
                builder.setCornerRadius(ScreenUtils.dp2px(4.0f, this.context))
                // A null config leaves the label's existing configuration in place.
                builder.config?.let { config ->
                    sponsorLabelFromXml?.setLabelConfig(config)
                }
            }
            // Hands the aweme and this view to AnoleAdCardConfigurer through a coroutine launched
            // on a new scope built from the shared dispatcher.
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.dispatcher),
                null,
                null,
                AnoleAdCardConfigurer(aweme, this, "vsa_full_screen_card", null),
                3
            )
            // 广告栏的背景颜色
            val bgColor = cardModel.cardBgColor
            val llContainer = contentFromXml
            // Fills the content area with a 12dp rounded rectangle in cardBgColor; when parseColor
            // returns null, white is used.
            llContainer.background = GradientDrawable().apply {
                cornerRadius = DpUtils.dp(12)
                setColor(AnoleColorUtils.parseColor(bgColor) ?: Color.WHITE)
            }

            val viewContext = this.context
            // 长按到底部的Action选择框
            val actionSheetBuilder = ActionSheetBuilder()
            // Adds three options in this order: not interested (reusing noInterestedListener),
            // report through handleReport with the feed item and "other_ad", and an info entry
            // that opens the raw ad's web page.
            actionSheetBuilder.addOptions(
                ActionItemBuilder().apply {
                    setIcon(R.raw.icon_heart_broken)
                    setTitle(R.string.g_l)
                    clickListener = noInterestedListener
                },
                ActionItemBuilder().apply {
                    setIcon(R.raw.icon_flag)
                    setTitle(R.string.r6a)
                    setAction {
                        AwemeFacadeService.getInstance()
                            .handleReport(viewContext, adModel.feedItem, "other_ad")
                    }
                },
                ActionItemBuilder().apply {
                    setIcon(R.raw.icon_info_circle)
                    setTitle(R.string.j71)
                    setAction {
                        AwemeComplianceInterface.getInstance().jump2AdWebPage(adModel.rawAd)
                    }
                }
            )
            // The sheet is stored on the view, and the long-press listener below is given that
            // same view.
            actionSheet = actionSheetBuilder.build()

            // 长按事件处理
            longPressLayoutFromXml.setListener(AnoleAdCardDialogLauncher(this))

            // These seven registrations point the header, both texts, the sponsor label, both
            // buttons and the swipe icon at onClick.
            ViewUtils.setupHeaderClick(advertiserHeaderIvFromXml, this@AnoleAdCardComponent)
            ViewUtils.setupTextClick(advertiserDescTvFromXml, this@AnoleAdCardComponent)
            ViewUtils.setupTextClick(advertiserNicknameTvFromXml, this@AnoleAdCardComponent)
            ViewUtils.setupSponsorClick(sponsorLabelFromXml, this@AnoleAdCardComponent)
            ViewUtils.setupButtonClick(noInterestBtnFromXml, this@AnoleAdCardComponent)
            ViewUtils.setupButtonClick(seeMoreBtnFromXml, this@AnoleAdCardComponent)
            ViewUtils.setupSwipeClick(ivSwipeUpFromXml, this@AnoleAdCardComponent)

            // 设置两列的网格布局管理器
            rvCardContentFromXml.layoutManager = WrapGridLayoutManager(2, 1, this.context, false)

            rvCardContentFromXml.addItemDecoration(
                TwoColumnGridDecoration(ResUtil.dimen(DpUtils.dp(15)))
            )
            rvCardContentFromXml.adapter = productAdapter
        }
    }

    /**
     * Clears whatever the base class holds plus this map; productAdapter receives this same map
     * instance in bindView, so its cache is emptied too.
     */
    override fun clearCache() {
        super.clearCache()
        cacheMap.clear()
    }

    /**
     * Runs after init, so it repaints the background and reloads the adapter on every bind.
     */
    override fun bindView(group: ViewGroup, componentCallback: ComponentCallback) {
        super.bindView(group, componentCallback)

        view?.run {
            // 背景渐变：已有渐变色时直接使用，否则取卡片的默认背景色
            val pair = gradientColors
            // With gradientColors set, e.g. (red, blue), the gradient runs top to bottom.
            // Otherwise it runs top-left to bottom-right from defaultBgColorList, which is used
            // only when it has exactly two entries, each unparseable entry becoming white. A null
            // list or any other size gives plain white.
            val drawable = if (pair == null) {
                val defaultBgColorList = cardModel?.defaultBgColorList
                val colors = if (defaultBgColorList != null && defaultBgColorList.size == 2) {
                    intArrayOf(
                        AnoleColorUtils.parseColor(ListProtector.get(defaultBgColorList, 0)) ?: Color.WHITE,
                        AnoleColorUtils.parseColor(ListProtector.get(defaultBgColorList, 1)) ?: Color.WHITE
                    )
                } else {
                    intArrayOf(Color.WHITE, Color.WHITE)
                }
                GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
            } else {
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(pair.first, pair.second)
                )
            }
            drawable.shape = GradientDrawable.RECTANGLE
            background = drawable
        }

        cardModel?.let {
            productAdapter.apply {
                setShowFooter(false)
                // productList is passed on only when MapUtils.isNotEmpty accepts it; otherwise
                // setData receives null.
                setData(it.productList.takeIf { MapUtils.isNotEmpty(it) })
                adCardModel = it
                rawAd = adModel.rawAd
                bitmapCache = cacheMap
            }

        }
    }
    override fun isFloating(): Boolean = false
    /**
     * Always reports ready, with an empty message.
     */
    override fun isReady(): ReadyResult {
        return ReadyResult(true, "")
    }

    /**
     * Throttled taps are dropped first. Two parallel mappings give refer and enterFrom per id; for
     * example, R.id.abc yields refer "name" and enterFrom 39, and R.id.tvj yields "button" and 70.
     */
    override fun onClick(v: View?) {
        if (ViewClickThrottle.isClickForbidden(v)) return
        val refer: String? = when (v?.id) {
            R.id.aba -> "photo"
            R.id.abc -> "name"
            R.id.ab8, R.id.v98 -> "title"
            R.id.tvj -> "button"
            else -> null
        }
        val enterFrom: Int? = when (v?.id) {
            R.id.aba -> 64
            R.id.abc -> 39
            R.id.ab8, R.id.v98 -> 76
            R.id.tvj -> 70
            else -> null
        }
        when (v?.id) {
            // Builds the tap-event params (enter_from, refer, log tag, and extra data with
            // component id, template id and component type) and dispatches them to the container.
            // The template id is null when anoleModel is null.
            R.id.aba, R.id.abc, R.id.ab8, R.id.v98, R.id.tvj -> {
                val params = mutableMapOf<String, Any?>(
                    AnoleEventKey.ENTER_FROM.rName to (enterFrom ?: 2)
                )
                params[AnoleEventKey.REFER.rName] = refer ?: defaultRefer
                params[AnoleEventKey.TAG.rName] = logTag
                val extraDataKey = AnoleEventKey.AD_EXTRA_DATA.rName
                val extraData = LinkedHashMap<String, Any?>()
                extraData["component_id"] = component.id
                extraData["template_id"] = adModel.rawAd.anoleModel?.templateID
                extraData["component_type"] = component.type
                params[extraDataKey] = extraData
                componentContext.dispatch(TapEventWrapper(params), this)

                // R.id.v98 shares the title mapping but also logs an otherclick event with refer
                // "sponsored".
                if (v?.id == R.id.v98) {
                    val event = AdEventFactory.createEvent(logTag, "otherclick", adModel.rawAd)
                    event.addParam("sponsored", "refer")
                    event.send()
                }
            }

            // Not-interested button: sends the same swipe dispatch and otherclick log as
            // noInterestedListener in init.
            R.id.ooy -> {
                componentContext.dispatch(
                    ActionWrapper(
                        AnoleSwipeEventPayload(AnoleTipPosition.TO_TOP, "vsa_card_not_interested", null)
                    ), this@AnoleAdCardComponent
                )
                val event = AdEventFactory.createEvent(logTag, "otherclick", adModel.rawAd)
                event.addParam("card_not_interested", "refer")
                event.send()
            }
        }
    }

    /**
     * Preloading starts only when both cardModel and its productList are non-null;
     * PreloadImageListCoroutine receives the list and this component.
     */
    override fun fetchProducts(component: (Boolean) -> Unit) {
        cardModel?.let {
            it.productList?.run {
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(CoroutineDispatchers.dispatcher),
                    null,
                    null,
                    PreloadImageListCoroutine(this, this@AnoleAdCardComponent, null),
                    3
                )
            }
        }
    }
}
