/*
 * Turns backend style data into view state for mall cards. parseColor reads a "#RRGGBB" or
 * "#RRGGBBAA" string into an Android ARGB int. applyBgStyle uses it to paint a GradientFrameLayout
 * with a gradient, a colour and an image, picking the dark or light variant from the view's
 * context. It keeps the last applied image URL list on the layout so that an unchanged list is not
 * requested again.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallBgColorDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallBgImgDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallGradientColor
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallImageUriDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallStyleDTO

object ColorParser9 {
    /**
     * Returns 0 for any input it cannot read: a string that does not start with '#', a length
     * other than 7 or 9, or any exception while parsing, including indexing an empty string.
     */
    fun parseColor(color: String): Int {
        return try {
            when {
                color[0] == '#' -> {
                    var colorNum = CastLongProtector.parseLong(color.substring(1), 16)
                    // Seven characters means #RRGGBB with no alpha, so the colour is made opaque:
                    // "#112233" parses to 0x112233 and becomes 0xFF112233.
                    if (color.length == 7) {
                        // Set the alpha value
                        colorNum = colorNum or 0x00000000ff000000L
                    } else if (color.length != 9) {
                        // The throw is caught below, so a length such as 8 also returns 0.
                        throw IllegalArgumentException("Unknown color")
                    } else {
                        // Move the trailing alpha byte of #RRGGBBAA to the top
                        colorNum = ((colorNum and 0x00000000ffffff00L) ushr 8) or ((colorNum and 0xffL) shl 24)
                    }
                    // For #RRGGBBAA the alpha moves from the low byte to the top: "#11223380"
                    // parses to 0x11223380, the shift gives 0x112233, 0x80 becomes 0x80000000, and
                    // the result is 0x80112233. toInt keeps the low 32 bits, so an opaque colour
                    // becomes a negative Int.
                    return colorNum.toInt()
                }
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }


    /**
     * A ViewStub is inflated first and the inflated view is used instead. Any view that is not a
     * GradientFrameLayout returns with nothing changed. A missing gradient or colour variant
     * resets it to null or to transparent 0.
     */
    fun applyBgStyle(bindData: ECMixMallStyleDTO, view: View) {
        var view = view
        if (view is ViewStub) view = view.inflate()
        if (view !is GradientFrameLayout) return
        val contentView = view
        val isDarkMode = ThemeUtils.isDarkMode(view.getContext())
        val bgColor: ECMixMallBgColorDTO? = bindData.bgColor
        val gradientColor: ECMixMallGradientColor?
        if (isDarkMode) {
            gradientColor = bgColor?.gradientColorDark
        } else {
            gradientColor = bgColor?.gradientColor
        }
        if (gradientColor != null) {
            contentView.setGradient(GradientColorFactory.createLinearGradient(gradientColor, contentView))
        } else {
            contentView.setGradient(null)
        }

        if (isDarkMode) {
            val colorDark = bgColor?.colorDark
            if (colorDark != null) {
                contentView.setBackgroundColor(parseColor(colorDark))
            } else {
                contentView.setBackgroundColor(0x00000000)
            }
        } else {
            val color = bgColor?.color
            if (color != null) {
                contentView.setBackgroundColor(parseColor(color))
            } else {
                contentView.setBackgroundColor(0x00000000)
            }
        }

        val bgImg: ECMixMallBgImgDTO? = bindData.bgImg
        val imageUrls: ECMixMallImageUriDTO?
        if (isDarkMode) {
            // With no bgImg, the image view is set to GONE and the stored list is cleared to null,
            // so a later call with images loads them again.
            if (bgImg == null) {
                ViewUtils5.setVisibility(View.GONE, contentView.bgImageView)
                contentView.setColors(null)
                contentView.invalidate()
                return
            } else {
                imageUrls = bgImg.imageDark
            }
        } else {
            if (bgImg == null) {
                ViewUtils5.setVisibility(View.GONE, contentView.bgImageView)
                contentView.setColors(null)
                contentView.invalidate()
                return
            } else {
                imageUrls = bgImg.image
            }
        }
        var urlList: List<String>? = null
        // urlList is taken before the size check, so whenever imageUrls exists it is the list
        // stored by setColors at the end, even if the image is hidden for a missing size.
        if (imageUrls != null) {
            urlList = imageUrls.urlList
            val height = imageUrls.height
            val width = imageUrls.width
            // Rejecting a zero width here also keeps the division below from dividing by zero.
            if (urlList != null && height != null && height != 0 && width != null && width != 0) {
                ViewUtils5.setVisibility(View.VISIBLE, contentView.bgImageView)
                // colors holds the URL list last applied to this layout. An equal list, compared
                // element by element in order, skips scene registration and the reload.
                if (urlList != contentView.colors) {
                    val list = ArrayList<String>()
                    for (url in urlList) {
                        ImageSceneUtils.addScene(
                            url,
                            ImageScene.SHOP_MALL_BG,
                        )
                        list.add(url)
                    }
                    if (bgImg != null && bgImg.mode == 0) {
                        // Scale the height to the screen width, keeping the image's aspect ratio
                        val targetHeight = height * CcdcOcrUtils.getScreenWidth() / width
                        contentView.bgImageView.layoutParams.height = targetHeight
                        contentView.bgImageView.requestLayout()
                        val b = ImageLoader11.request(ImageUrlModel2(list))
                        b.requestListener = ImageScaleType.CENTER_CROP
                        b.bitmapConfig = Bitmap.Config.ARGB_8888
                        b.imageView = contentView.bgImageView
                        ViewUtils5.showImage(b)
                    } else {
                        // Other modes use the container's current height, which is 0 if it has not
                        // been laid out yet.
                        contentView.bgImageView.layoutParams.height = contentView.getHeight()
                        contentView.bgImageView.requestLayout()
                        val b = ImageLoader11.request(ImageUrlModel2(list))
                        b.requestListener = ImageScaleType.CENTER_CROP
                        b.bitmapConfig = Bitmap.Config.ARGB_8888
                        b.imageView = contentView.bgImageView
                        ViewUtils5.showImage(b)
                    }
                }
            } else {
                ViewUtils5.setVisibility(View.GONE, contentView.bgImageView)
            }
        } else {
            ViewUtils5.setVisibility(View.GONE, contentView.bgImageView)
        }
        contentView.setColors(urlList)
        contentView.invalidate()
    }

    /**
     * Copies the four margins only when the params are MarginLayoutParams. Any other params, or
     * null, are left unchanged.
     */
    fun applyMargins(bindData: ECMixMallStyleDTO, view: View) {
        val layoutParams = view.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val closeMargin = layoutParams
            if (closeMargin != null) {
                closeMargin.bottomMargin = bindData.marginBottom
                closeMargin.topMargin = bindData.marginTop
                closeMargin.leftMargin = bindData.marginLeft
                closeMargin.rightMargin = bindData.marginRight
            }
        }
    }
}
