/*
 * Renders a top-brand header. It is a constraint layout inflated from a layout resource, and it
 * looks up its logo, name, background cover and content container by id only when first needed,
 * caching each in a public field. bindBrand fills these children from a TopBrand, then applies
 * each positive size, padding, font and stroke value from a TopBrandStyle. The getters and setters
 * share the cached fields, so a setter can hand in a view, or pass null to force a fresh lookup on
 * the next get.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.TopBrand
import com.ss.android.ugc.tiktok.lite.R

class BrandHeaderView2 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {

    @JvmField
    var brandLogoView: AvatarImageView2? = null

    @JvmField
    var brandName: TuxTextView? = null

    @JvmField
    var brandBgCover: View? = null

    @JvmField
    var contentContainer: LinearLayout? = null

    init {
        // Runs during construction, before any getter below can look up its child by id.
        EcAsyncViewHelper.obtainView(context, R.layout.by2, this, true)
    }

    fun bindBrand(brand: TopBrand, topBrandStyle: TopBrandStyle) {
        // A missing icon or a null model hides the logo, and if loading fails later the callback
        // hides it too.
        val urlModel = brand.icon?.toImageUrlModel()
        if (urlModel != null) {
            AvatarImageView2.loadImage(
                getBrandLogoFromXml(), urlModel, false, null, null, false, false, null,
                ImageLoadCallback(null, { ViewHideUtils.hide(getBrandLogoFromXml()) }, 1), false, null, 862
            )
        } else {
            ViewHideUtils.hide(getBrandLogoFromXml())
        }
        // Null or empty text leaves the name view untouched, including its color.
        brand.text?.takeIf { it.isNotEmpty() }?.let { text ->
            getBrandNameFromXml().text = text
            // Any exception from parsing, such as a malformed or absent color string, becomes null
            // and keeps the current text color.
            val textColor = try {
                Color.parseColor(brand.textColor)
            } catch (exception: Exception) {
                null
            }
            textColor?.let { getBrandNameFromXml().setTextColor(it) }
        }
        ViewShowUtils.show(0, this)
        val backgroundColor = brand.backgroundColor
        // With a color, this view and the cover get rounded backgrounds from the style's radii,
        // the cover using a fixed color string, and the cover is shown; without one the cover is
        // hidden.
        if (backgroundColor != null) {
            background = GradientDrawableBuilder().apply {
                defaultColor = try { Color.parseColor(backgroundColor) } catch (exception: Exception) { null }
                topLeftRadius = topBrandStyle.bottomLeftRadius
                bottomLeftRadius = topBrandStyle.bottomRightRadius
            }.build(context)

            getBrandBgCoverFromXml().background = GradientDrawableBuilder().apply {
                defaultColor = try { Color.parseColor("#D9F5F5F5") } catch (exception: Exception) { null }
                topLeftRadius = topBrandStyle.bottomLeftRadius
                bottomLeftRadius = topBrandStyle.bottomRightRadius
            }.build(context)
            ViewShowUtils.show(0, getBrandBgCoverFromXml())
        } else {
            ViewHideUtils.hide(getBrandBgCoverFromXml())
        }

        // Each style value below applies only when positive, so 0 keeps what the layout already
        // set; for example, logoSize 48 makes the logo 48 by 48, but only when its layout params
        // are LinearLayout params.
        if (topBrandStyle.paddingStart > 0 || topBrandStyle.paddingEnd > 0) {
            getContentContainerFromXml().setPadding(topBrandStyle.paddingStart, 0, topBrandStyle.paddingEnd, 0)
        }
        if (topBrandStyle.strokeColorRes > 0) {
            DarkModeChecker2.setColorRes(topBrandStyle.strokeColorRes, this)
        }
        if (topBrandStyle.tuxFont > 0) {
            getBrandNameFromXml().setTuxFont(topBrandStyle.tuxFont)
        }
        if (topBrandStyle.logoSize > 0) {
            getBrandLogoFromXml().run {
                (layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.width = topBrandStyle.logoSize
                    it.height = topBrandStyle.logoSize
                    ViewUtils5.setLayoutParams(this, it)
                }
            }
        }
    }

    fun getBrandBgCoverFromXml(): View {
        // Looks the view up by id only while the cache is null and stores the result, so later
        // calls skip findViewById.
        return brandBgCover ?: findViewById<View>(R.id.c8h).also { brandBgCover = it }
    }

    fun getBrandLogoFromXml(): AvatarImageView2 {
        return brandLogoView ?: findViewById<AvatarImageView2>(R.id.c8z).also { brandLogoView = it }
    }

    fun getBrandNameFromXml(): TuxTextView {
        return brandName ?: findViewById<TuxTextView>(R.id.c91).also { brandName = it }
    }

    fun getContentContainerFromXml(): LinearLayout {
        return contentContainer ?: findViewById<LinearLayout>(R.id.ejo).also { contentContainer = it }
    }

    fun setBrandBgCoverFromXml(view: View?) {
        // Passing null clears the cache, so the next getter call searches by id again.
        brandBgCover = view
    }

    fun setBrandLogoFromXml(view: AvatarImageView2?) {
        brandLogoView = view
    }

    fun setBrandNameFromXml(view: TuxTextView?) {
        brandName = view
    }

    fun setContentContainerFromXml(layout: LinearLayout?) {
        contentContainer = layout
    }
}
