/*
 * A product card view holder for the feed, built in its constructor and filled in by bind. The
 * constructor inflates the card layout into root, themes the container and both text buttons, adds
 * a CardGlView when the layout has a frame for it, and reports the card show. bind reads titles,
 * buttons, the product image and up to three video covers from cardModel, and uses the aweme only
 * to decide whether to bind at all. showCard subscribes to "free_sample_apply_success" and pause3
 * unsubscribes; pauseCard and resumeCard pause and resume glView and page timing.
 */
package app.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.a
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ComponentThemeConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS130S0101000_29
import app.ecommerce.clicks.EcCardClickListener
import app.ecommerce.clicks.EcommerceCardClickListener
import app.ecommerce.clicks.ProductCardClickListener2

class AffiliateCardViewHolder(
    root: ViewGroup,
    val cardModel: ProductCardModel2
) : AnchorPlayer(root), EventListener15 {

    /**
     * Set only in init, and only when the R.id.d3k frame exists; otherwise it stays null, so
     * pauseCard and resumeCard reach it through safe calls.
     */
    var glView: CardGlView? = null
    /**
     * Makes markCardShown run once per holder, even when showCard is called many times.
     */
    var impressionLogged = false

    init {
        val status = cardModel.status
        // The status is stored as a common tracking parameter before any view is inflated.
        ProductCardTracker.putCommonParam(status, "fyp_card_color_style")
        // Only status 2 wraps the context in ThemedContext with R.style.wo; any other value uses
        // root's own theme. Both branches attach the same layout to root and give R.id.lqg the
        // same background config.
        if (status != 2) {
            ViewUtils5.inflateLayout(
                ViewUtils5.toThemed(root.context),
                R.layout.alu,
                root,
                true
            )
            val containerView = root.findViewById<ViewGroup>(R.id.lqg)
            val defaultConfig = ComponentThemeConfig(null, R.attr.dp)
            CardStyleUtils.applyGroupBackground(containerView, defaultConfig)
        } else {
            ViewUtils5.inflateLayout(
                ViewUtils5.toThemed(
                    ThemedContext(root.context, R.style.wo)
                ),
                R.layout.alu, root, true
            )
            val containerView = root.findViewById<ViewGroup>(R.id.lqg)
            val ofeConfig = ComponentThemeConfig(null, R.attr.dp)
            CardStyleUtils.applyGroupBackground(containerView, ofeConfig)
        }

        // These lookups need the layout attached to root, which the inflate calls above do with
        // their true argument.
        val dontShowButton = root.findViewById<TuxTextView>(R.id.cgl)
        val buttonConfig = ComponentThemeConfig(R.attr.e5, R.attr.dz)
        CardStyleUtils.applyTextTheme(dontShowButton, buttonConfig)

        val viewMoreButton = root.findViewById<TuxTextView>(R.id.cdh)
        CardStyleUtils.applyTextTheme(
            viewMoreButton,
            ComponentThemeConfig(R.attr.e_, R.attr.e5)
        )

        val glContainer = root.findViewById<FrameLayout>(R.id.d3k)
        if (glContainer != null) {
            ViewUtils5.resetLayout(glContainer)
            // The shader depends on both the status and the card type, and the GL view fills its
            // frame.
            val shaderConfig = ShaderConfigFactory.selectShaderConfig(status, cardModel.cardType)
            val gl = CardGlView(root.context, shaderConfig)
            glView = gl
            glContainer.addView(
                gl, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        // Runs once when the holder is built, apart from the exposure reporting in showCard.
        ProductCardRouter.reportCardShow(root.findViewById(R.id.lqg), cardModel)
    }

    override fun bind(aweme: Aweme) {
        // This card is used only to check for products; every later field comes from the cardModel
        // given to the constructor.
        val card = ProductCardModelProvider.getOrCreate(aweme)
        val products = card.productSelectInfos
        // A null or empty product list sends code 1001 to bindFallback and returns, so the views
        // keep their inflated state.
        if (products.isNullOrEmpty()) {
            CardStyleUtils.bindFallback(1001, aweme, null)
            return
        }

        val outer = cardModel.cardViewInfo
        val btnConfig = outer?.fypButtonInfo
        // Only the first product is shown; when there is none, the image and listeners get null.
        val product = cardModel.productSelectInfos?.let { SafeUtils.firstItem(it) }
        val videos = cardModel.videoInfos

        val title = container.findViewById<TextView>(R.id.d5l)
        if (StringUtils.hasText(outer?.mainTitle)) {
            title.maxLines = 2
            title.ellipsize = TextUtils.TruncateAt.END
            title.text = outer?.mainTitle
        } else {
            TextBinder2.hide(title)
        }

        val subtitle = container.findViewById<TextView>(R.id.d5i)
        if (StringUtils.hasText(outer?.subTitle)) {
            subtitle.maxLines = 3
            subtitle.ellipsize = TextUtils.TruncateAt.END
            val subTitleText = outer?.subTitle
            // The bold colour comes from the R.attr.zy theme attribute and falls back to white
            // when that attribute does not resolve.
            subtitle.text = if (outer == null || subTitleText == null) null
            else {
                val boldContent = outer.subTitleBoldContent
                val boldColor = ThemeAttrResolver2.resolveAttr(
                    R.attr.zy,
                    subtitle.context
                ) ?: Color.WHITE
                ProductViewUtils.buildBoldSubtitle(boldColor, subTitleText, boldContent)
            }
        } else {
            TextBinder2.hide(subtitle)
        }

        val viewMore = container.findViewById<StyledTextView>(R.id.cdh)
        viewMore.text = btnConfig?.viewMoreBtn?.text
        ViewUtils5.setClickListener(
            ProductCardClickListener2(
                aweme,
                viewMore,
                btnConfig,
                aweme,
                this,
                10
            ),
            viewMore
        )

        val dontShow = container.findViewById<StyledTextView>(R.id.cgl)
        dontShow.text = btnConfig?.notInterestedBtn?.text
        // The R.id.e_r tag is set to true on the not-interested button only.
        dontShow.setTag(R.id.e_r, true)
        ViewUtils5.setClickListener(
            EcCardClickListener(aweme, dontShow, btnConfig, aweme, 1),
            dontShow
        )

        val productImage = container.findViewById<SmartImageView>(R.id.r9b)
        AnchorBizUtils.LJJLIIJ(product?.image, productImage, null, null)

        // Takes the smaller of the screen width less toPx(80) and the screen height less
        // toPx(374). With a 1080 by 2340 screen, and toPx giving 240 and 1122, that is min(840,
        // 1218) = 840.
        val cardWidth = Math.min(
            ScreenUtils3.screenWidth(container.context) - DimensionUtils.toPx(80),
            (ScreenUtils3.screenHeight(container.context) - DimensionUtils.toPx(374)) / 1
        )

        // Errors from building or prefetching the request are passed to reportError, so bind goes
        // on to the rest of the card.
        product?.image?.let { imageUrl ->
            try {
                val request = ImageLoader11.request(imageUrl)
                request.prefetchWithListener(
                    ImageListener(
                        AwS130S0101000_29(this, cardWidth, 7),
                        0
                    )
                )
            } catch (e: Exception) {
                ViewUtils5.reportError(e)
            }
        }

        val imageContainer = container.findViewById<CardView>(R.id.r99)
        // The image container gets cardWidth as its second size argument and null as its first.
        ProductViewUtils.setViewSize(imageContainer, null, cardWidth)
        ViewUtils5.setClickListener(
            ProductCardClickListener2(
                aweme,
                imageContainer,
                this,
                product,
                aweme,
                9
            ),
            imageContainer
        )

        val gridView = container.findViewById<VideoGridCardView>(R.id.video_inspiration_view)
        val titleText = outer?.lv3Title
        // The grid size is 18 percent of cardWidth, truncated: 840 * 0.18 = 151.2 gives 151.
        val gridSize = (cardWidth * 0.18f).toInt()

        // With no video list the whole grid is hidden, but the click listener below is still
        // attached.
        if (videos != null) {
            if (StringUtils.hasText(titleText)) {
                gridView.titleFromXml.text = titleText
            } else {
                TextBinder2.hide(gridView.titleFromXml)
            }

            val options = ImageCircleConfig(ImageRequestBuilder3().apply {
                strokeWidth = DpConverter2.toPx(0.5)
                strokeColor = a.LIZIZ(R.attr.mt, gridView.context)
                cornerRadius = DpConverter2.toPx(4)
            })

            val images = ListUtils16.asList<SmartImageView>(
                gridView.video0FromXml,
                gridView.video1FromXml,
                gridView.video2FromXml
            )
            val icons = ListUtils16.asList<TuxIconView>(
                gridView.video0PlayIconFromXml,
                gridView.video1PlayIconFromXml,
                gridView.video2PlayIconFromXml
            )

            // There are always three slots. Slot i takes the video at index i, so two videos fill
            // slots 0 and 1 and hide slot 2's image and play icon.
            for (i in 0..2) {
                val img = ListProtector.get(images, i) as SmartImageView
                val icon = ListProtector.get(icons, i) as View

                if (gridSize != null) {
                    // With a gridSize of 151 this passes 151 * 4 / 3 = 201 (integer division) and
                    // 151.
                    ProductViewUtils.setViewSize(img, gridSize * 4 / 3, gridSize)
                }

                val video = SafeUtils.getOrNull(i, videos)
                if (video != null) {
                    img.setCircleOptions(options)
                    val req = ImageLoader11.request(video.coverUrl)
                    req.target = img
                    ViewUtils5.submitImage(req)
                } else {
                    TextBinder2.hide(img)
                    TextBinder2.hide(icon)
                }
            }
        } else {
            TextBinder2.hide(gridView)
        }

        ViewUtils5.setClickListener(EcommerceCardClickListener(aweme, gridView, this, 4), gridView)
    }

    /**
     * Reports each product with its list index, then card exposure, the show count and timestamps,
     * then starts page timing.
     */
    override fun showCard(aweme: Aweme) {
        cardModel.productSelectInfos?.forEachIndexed { index, product ->
            ProductCardTracker.reportProductShow(aweme, index, product?.productId)
        }
        CardExposureReporter.reportExposure(cardModel)

        // The value returned for argument 1 is saved as the "fyp_card_show_count" tracking
        // parameter.
        val showCount = ProductCardFrequency.countCardShows(1)
        ProductCardTracker.putCommonParam(showCount, "fyp_card_show_count")

        ProductCardFrequency.recordTimestamp("card_showed_time")
        ProductCardFrequency.recordClickAction(aweme, false)
        ProductCardFrequency.setCardShownPerRequest(true)

        ProductCardTracker.reportCardExposure(aweme)
        if (!impressionLogged) {
            impressionLogged = true
            ProductCardTracker.markCardShown(true)
        }
        ProductCardTracker.markPageStart()

        // Subscribes on every showCard call; pause3 removes the subscription.
        EventBus4.bus().subscribe("free_sample_apply_success", this)
    }

    override fun pauseCard(aweme: Aweme) {
        glView?.onPause()
        // Reports the page duration measured since markPageStart was last called in showCard or
        // resumeCard.
        ProductCardTracker.reportPageDuration(aweme)
    }

    override fun resumeCard() {
        glView?.onResume()
        // Restarts page timing so the next reportPageDuration covers only the time since resuming.
        ProductCardTracker.markPageStart()
    }

    override fun pause3(aweme: Aweme) {
        ProductCardTracker.reportPageDuration(aweme)
        // Undoes the subscription made in showCard, after reporting the page duration.
        EventBus4.bus().unsubscribe("free_sample_apply_success", this)
    }

    override fun onEvent(eventName: String, data: String) {
    }
}
