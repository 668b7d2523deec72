/*
 * Displays a Banner: the constructor inflates R.layout.ajm into this view, and bindBanner then
 * fills an icon, a title and a subtitle and attaches click and event handling to the inner banner
 * layout. The child views come from the four Lazy fields, and the private getters cast each value
 * to the expected view type, so a mismatched view throws ClassCastException. bindBannerEvent
 * attaches a different config and callback to the same bannerLayout without touching the icon or
 * the texts.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import app.ecommerce.clicks.ClickHandler2
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Banner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18

class BannerView2(context: Context) : LinearLayout(context, null, 0) {

    val bannerLayoutLazy = LazyUtils.create(AwS545S0100000_18(this, 2809))
    val rightsIconLazy = LazyUtils.create(AwS545S0100000_18(this, 2810))
    val rightsSubTitleLazy = LazyUtils.create(AwS545S0100000_18(this, 2811))
    val rightsTitleLazy = LazyUtils.create(AwS545S0100000_18(this, 2812))

    init {
        CommonUtils.inflate(CommonUtils.getLayoutInflater(context), R.layout.ajm, this, true)
    }

    private val bannerLayout: LinearLayout
        get() = bannerLayoutLazy.value as LinearLayout

    private val rightsIcon: SmartImageView
        get() = rightsIconLazy.value as SmartImageView

    private val rightsSubTitle: TuxTextView
        get() = rightsSubTitleLazy.value as TuxTextView

    private val rightsTitle: TuxTextView
        get() = rightsTitleLazy.value as TuxTextView

    /**
     * The fallback in run runs when the chosen icon is null and also when toImageUrlModel returns
     * null. In that second case the inner let yields null, while a successful load yields the
     * non-null loader from apply. The fallback hides the icon and applies a 16 value, converted by
     * DpConverter2.toPx, to the title.
     */
    fun bindBanner(banner: Banner) {
        if (DarkModeUtils.isDarkMode(context)) {
            banner.icon?.iconDark
        } else {
            banner.icon?.icon
        }?.let { image ->
            image.toImageUrlModel()?.let {
                ImageLoader11.load(it).apply {
                    target = rightsIcon
                    CommonUtils.display(this)
                }
            }
        } ?: run {
            hideViewQuietly(rightsIcon)
            DimensionUtils.applyTo(
                DimensionUtils2.fromPx(DpConverter2.toPx(16)),
                rightsTitle
            )
        }

        // A null title or subtitle leaves that text view exactly as it was.
        banner.title?.let {
            rightsTitle.setTextOrHide(it.text, isSupportMarquee = true)
        }

        banner.subTitle?.let {
            rightsSubTitle.setTextOrHide(it.text, isSupportMarquee = true)
        }

        CommonUtils.setOnClick(
            ClickHandler2(
                this,
                banner,
                72
            ),
            bannerLayout
        )

        // Event binding targets bannerLayout, the same view that gets the click handler, not the
        // whole BannerView2.
        ViewEventBinder3.bind(
            bannerLayout,
            AddressAnimationConfig(),
            BannerEventCallback(banner, 175)
        )
    }

    fun bindBannerEvent(banner: Banner) {
        ViewEventBinder3.bind(
            bannerLayout,
            DefaultLoadConfig(),
            AwS580S0100000_18(banner, 743)
        )
    }
}
