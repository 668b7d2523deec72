/*
 * Takes the image's dominant colour and, if one is found, paints the seller shop card from it
 * inside the view holder's scope. It sizes the background image view by background type and loads
 * the image into it with rounded corners. It then colours the header on top cards only, adds a
 * fade from the colour to transparent, and adds an overlay of the colour at 20% of its alpha.
 * isTop sets the corner radii and the fade height at every step. All of this runs between a
 * TraceLogger begin and end pair, and a null colour skips the binding but still closes the trace.
 */
package app.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopCardBackground
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

import kotlin.math.roundToInt

class BindBackgroundCoroutine(
    private val image: Image,
    private val isTop: Boolean,
    private val viewHolder: USSESSellerModuleVH,
    private val background: ShopCardBackground
){
    suspend operator fun invoke() {
        TraceLogger.begin("USSESSellerModuleVH@db59.bindBackground$1$1")
        val dominantColor = ImageColorCaches.helper.getDominantColor(image, ApiVersion.V1)
        // With no dominant colour none of the card's views are touched, so they keep whatever they
        // already show.
        if (dominantColor != null) {
            viewHolder.run {
                // bgRadius is 0 for top cards and 8.dp() rounded otherwise; it feeds the last two
                // corner radii of the image below.
                val bgRadius = (if (isTop) 0 else 8).dp().roundToInt().toFloat()
                val ivBackground = itemView.findViewById<View>(R.id.ukc)
                // The OLD background type gets 168.dp() rounded as the height, and any other type
                // value gets 258.dp() rounded.
                ViewSizeUtils.setHeight(
                    if (background.shopBackgroundType == ShopBackgroundType.OLD.value) {
                        168.dp().roundToInt()
                    } else {
                        258.dp().roundToInt()
                    },
                    ivBackground
                )
                // Uses the first thumbnail URL, or an empty string when the model has no URL list
                // or it is empty.
                val url = image.toThumbFirstImageUrlModel().urls?.firstOrNull() ?: ""
                ImageSceneRegistry.register(url, ImageScene.PDP_SHOP_CARD_BACKGROUND, null, null, false, false, null, null)
                val request = ImageLoading.load(url)
                request.scaleType = ImageScaleType.CENTER_CROP
                request.callerId("USSESSellerModuleVH")
                val roundingOptions = RoundingOptions()
                // The first two radii stay at 8 whatever isTop is; only the last two follow
                // bgRadius.
                roundingOptions.cornersRadii = CornersRadii(
                    8.dp().roundToInt().toFloat(),
                    8.dp().roundToInt().toFloat(),
                    bgRadius,
                    bgRadius
                )
                request.customPostprocessor = CircleOptions(roundingOptions)
                request.targetView = itemView.findViewById(R.id.ukc)
                ImageDisplayer.display(request)
                // Only top cards colour this view and outline its two top corners at 10.dp().
                if (isTop) {
                    with(itemView.findViewById<View>(R.id.uke)) {
                        background = ColorDrawable(dominantColor)
                        applyOutline(
                            topLeftRadius = 10.dp(),
                            topRightRadius = 10.dp()
                        )
                    }
                }
                // The fade is 100.dp() rounded on top cards and 200.dp() rounded otherwise; one
                // value sizes both the view and the shader span, so the fade fills the view
                // exactly.
                val gradientHeight = (if (isTop) 100 else 200).dp().roundToInt()
                with(itemView.findViewById<View>(R.id.ukf)) {
                    val colors = intArrayOf(dominantColor, Color.TRANSPARENT)
                    val positions = floatArrayOf(0F, 1F)
                    // Both branches run from dominantColor at the bottom edge (offset 0) to fully
                    // transparent at the top (offset 1).
                    val background: Drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.BOTTOM_TOP
                            setColors(colors, positions)
                            cornerRadius = (if (isTop) 0 else 8).dp().roundToInt().toFloat()
                        }
                    } else {
                        // GradientDrawable.setColors with offsets needs API 29, so fall back to a shader
                        val gradient: Shader = LinearGradient(0f, gradientHeight.toFloat(), 0f, 0f, colors, positions, Shader.TileMode.CLAMP)
                        // The shader above goes from y = gradientHeight up to y = 0, which matches
                        // the view height set further down.
                        val shape = RectShape()
                        // RectShape draws square corners, so on this path the radius goes to
                        // applyOutline on the view.
                        applyOutline(
                            radius = (if (isTop) 0 else 8).dp().roundToInt().toFloat()
                        )
                        ShapeDrawable(shape).apply {
                            paint.shader = gradient
                        }
                    }
                    // The local drawable shadows the view's own background property, so `this.` is
                    // needed for the assignment to reach the view.
                    this.background = background
                    ViewSizeUtils.setHeight(gradientHeight, this)
                }
                with(itemView.findViewById<View>(R.id.ukg)) {
                    // Keeps the RGB and scales alpha to 20%; for example, an opaque colour with
                    // alpha 255 gives round(51.0) = 51.
                    background = ColorDrawable(
                        Color.argb(
                            Math.round(0.2 * Color.alpha(dominantColor)).toInt(),
                            Color.red(dominantColor),
                            Color.green(dominantColor),
                            Color.blue(dominantColor)
                        )
                    )
                    applyOutline(
                        radius = 10.dp()
                    )
                }
            }
        }
        // Reached whether or not a colour was found, so it pairs with the begin call on both
        // paths.
        TraceLogger.end("USSESSellerModuleVH@db59.bindBackground$1$1")
    }
}
