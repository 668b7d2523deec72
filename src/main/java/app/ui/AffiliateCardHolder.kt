/*
 * Builds and drives a product card inside a feed item: the constructor inflates the card layout
 * straight into the parent, styles its texts and backgrounds from a theme config, and places a GL
 * surface view in a frame container. bind then fills the top tag, title, up to three product rows
 * and the two action buttons from the card model. showCard and hideCard are called in pairs: they
 * report exposure and page time, and they register and unregister this holder on the event bus.
 * While registered, a successful free sample event disables the matching product's button in the
 * list adapter.
 */
package app.ui

import app.lambdas.MainTitleRunnable

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.CardThemeConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CancellationException

import kotlin.text.a0

import app.ecommerce.clicks.EcCardClickListener
import app.ecommerce.clicks.ProductCardClickListener2

class AffiliateCardHolder(
    parent: ViewGroup,
    val cardModel: ProductCardModel2
) : AnchorPlayer(parent), EventListener15 {

    var cardShownReported = false
    var themeConfig: CardThemeConfig
    var cardView: CardGlView? = null

    init {
        themeConfig = CardStyleUtils.getThemeConfig(cardModel.cardType, 1)
        themeConfig = CardStyleUtils.getThemeConfig(cardModel.cardType, cardModel.cardStyle)
        ProductCardTracker.putCommonParam(themeConfig.cardTheme, "fyp_card_color_style")
        // Theme 2 inflates through a context themed with R.style.wo, so the layout's attributes
        // resolve against that style; every other theme uses the parent's own context.
        if (themeConfig.cardTheme == 2) {
            // Inflating with attachToRoot true adds the views to the parent, which is why each
            // lookup below searches the parent rather than a returned view.
            ViewUtils5.inflate(
                ViewUtils5.layoutInflater(ThemedContext(parent.context, R.style.wo)),
                R.layout.au7, parent, true
            )
        } else {
            ViewUtils5.inflate(ViewUtils5.layoutInflater(parent.context), R.layout.au7, parent, true)
        }
        val theme = themeConfig
        CardStyleUtils.applyTextTheme(parent.findViewById<TuxTextView>(R.id.d5l), theme.cardTitleConfig)
        CardStyleUtils.applyTextTheme(parent.findViewById<TuxTextView>(R.id.d5i), theme.cardSubTitleConfig)
        CardStyleUtils.applyTextTheme(parent.findViewById<TuxTextView>(R.id.d5m), theme.cardTopTagConfig)
        CardStyleUtils.applyGroupBackground(parent.findViewById<ViewGroup>(R.id.lqg), theme.cardContentConfig)
        CardStyleUtils.applyTextTheme(parent.findViewById<TuxTextView>(R.id.cgl), theme.cardBtnNotInterestConfig)
        CardStyleUtils.applyTextTheme(parent.findViewById<TuxTextView>(R.id.cj1), theme.cardBtnSeeMoreConfig)
        val cardContainer = parent.findViewById<FrameLayout>(R.id.d3k)
        // When the layout has no such container, cardView stays null and the safe calls in
        // pausePlayback and resumePlayback do nothing.
        if (cardContainer != null) {
            ViewUtils5.removeAllViews(cardContainer)
            val shaderConfig = ShaderConfigProvider.getShaderConfig(cardModel.cardStyle, cardModel.cardType)
            val glSurfaceView = CardGlView(parent.context, shaderConfig)
            cardView = glSurfaceView
            // -1 for both dimensions is MATCH_PARENT, so the GL view fills its container.
            cardContainer.addView(glSurfaceView, ViewGroup.LayoutParams(-1, -1))
        }
        ProductCardRouter.reportCardShow(parent.findViewById<View>(R.id.lqg), cardModel)
    }

    /**
     * The card is filled in only when the product list resolved from the aweme is non-empty;
     * otherwise nothing is bound and error 1001 is reported.
     */
    override fun bind(aweme: Aweme) {
        val models = CardModelResolver.resolve(aweme).selectedProducts
        if (models != null && !models.isEmpty()) {
            val info = cardModel.cardViewInfo
            val buttonInfo = info?.fypButtonInfo
            val topTagView = container.findViewById<TextView>(R.id.d5m)
            // The tag is shown only when it is present and passes the a0.LJJJ check; showing it
            // also pushes the title down with a 6dp top margin.
            val topTag = info?.topTag?.takeIf { !a0.LJJJ(it) }
            if (topTag != null) {
                topTagView.text = topTag
                val params = LayoutParamsUtils.marginParams(container.findViewById<View>(R.id.d5l))
                if (params != null) {
                    params.topMargin = UnitUtils.dpToPxInt(6)
                }
                ViewVisibleUtils.show(topTagView)
            } else {
                VisibilityUtils.hide(topTagView)
            }
            val titleView: TextView = container.findViewById<TuxTextView>(R.id.d5l)
            titleView.text = info?.mainTitle
            // The runnable is posted to the title view's queue, so it runs after this bind and
            // sees the text just set.
            HandlerHook.viewPost(titleView, MainTitleRunnable(info, this, titleView, 15))

            val products = cardModel.selectedProducts
            if (products != null) {
                // At most three products are shown: five products give three rows. Two products
                // still give two rows, but error 1005 is reported because the count is not three.
                val list = CollectionUtils.take(products, 3)
                if (list != null) {
                    if (list.size != 3) {
                        CardStyleUtils.reportError(1005, aweme, null)
                    }
                    val recyclerView = container.findViewById<RecyclerView>(R.id.d5b)
                    if (recyclerView != null) {
                        recyclerView.adapter = ProductSelectAdapter(
                            container.context,
                            list,
                            aweme,
                            themeConfig
                        )
                        // The adapter receives the same theme config as the card, so each row is
                        // styled to match it.
                        recyclerView.layoutManager = LinearLayoutManager(container.context)
                    }
                }
            }

            val seeMoreButton: TextView = container.findViewById<ActionButton>(R.id.cj1)
            seeMoreButton.text = buttonInfo?.viewMoreBtn?.text
            ViewUtils5.bindClickListener(
                ProductCardClickListener2(aweme, seeMoreButton, buttonInfo, this, aweme, 11),
                seeMoreButton
            )

            val notInterestedButton = container.findViewById<ActionButton>(R.id.cgl)
            notInterestedButton.text = buttonInfo?.notInterestedBtn?.text
            notInterestedButton.setTag(R.id.e_r, true)
            ViewUtils5.bindClickListener(
                EcCardClickListener(aweme, notInterestedButton, buttonInfo, aweme, 2),
                notInterestedButton
            )
            // Returning here skips the error report below, which is reached only when no products
            // were resolved.
            return
        }
        CardStyleUtils.reportError(1001, aweme, null)
    }

    /**
     * Pausing reports the time spent on the card since the last markPageStart, and resuming starts
     * a new period.
     */
    override fun pausePlayback(aweme: Aweme) {
        cardView?.onPause()
        ProductCardTracker.reportPageDuration(aweme)
    }

    override fun resumePlayback() {
        cardView?.onResume()
        ProductCardTracker.markPageStart()
    }

    override fun showCard(aweme: Aweme) {
        cardModel.selectedProducts?.forEachIndexed { selectIndex, product ->
            ProductCardTracker.reportProductShow(aweme, selectIndex, product?.productId)
        }
        CardExposureReporter.report(cardModel)
        ProductCardTracker.putCommonParam(ProductCardFrequency.countCardShows(1), "fyp_card_show_count")
        ProductCardFrequency.recordTimestamp("card_showed_time")
        ProductCardFrequency.recordClickAction(aweme, false)
        ProductCardFrequency.setCardShownPerRequest(true)
        ProductCardTracker.reportShowTrack(aweme)
        // Each holder instance reports its first show once, even when showCard is called many
        // times.
        if (!cardShownReported) {
            cardShownReported = true
            ProductCardTracker.reportFirstShow(true)
        }
        ProductCardTracker.markPageStart()
        // Registering here and unregistering in hideCard limits free sample events to the time the
        // card is visible.
        EventBus4.getInstance().register("free_sample_apply_success", this)
    }

    override fun hideCard(aweme: Aweme) {
        ProductCardTracker.reportPageDuration(aweme)
        EventBus4.getInstance().unregister("free_sample_apply_success", this)
    }

    /**
     * Empty ids are ignored. A matching product's index is used as the adapter position, and the
     * Bundle payload makes the adapter take its partial rebind path instead of a full bind.
     */
    fun disableProductButton(productId: String) {
        if (StringCheckUtils.isNotEmpty(productId)) {
            val products = cardModel.selectedProducts ?: return
            // Ids are compared as strings, so a product whose productId is 123 matches the string
            // "123".
            val index = products.indexOfFirst { it.productId.toString() == productId }
            if (index >= 0) {
                val adapter = container.findViewById<RecyclerView>(R.id.d5b).adapter
                if (adapter != null) {
                    val payload = Bundle()
                    payload.putBoolean("button_able", false)
                    adapter.notifyItemChanged(index, payload)
                }
            }
        }
    }

    /**
     * Only events whose parsed map has status 2 and a String product_id disable a button.
     * CancellationException is rethrown so that cancellation still propagates, while any other
     * failure, such as unparsable data, is swallowed and leaves the card unchanged.
     */
    override fun onEvent(event: String, data: String) {
        if (event == "free_sample_apply_success") {
            try {
                val map = JsonMapUtils6.parseMap(data)
                var productId: Any? = null
                if (map != null && map["status"] == 2) {
                    productId = map["product_id"]
                }
                if (productId is String) {
                    disableProductButton(productId)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
            }
        }
    }
}
