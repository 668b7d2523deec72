/*
 * Binds a USSESSellerModuleV2VH card in the same steps as BindBackgroundCoroutine, using the
 * image's dominant colour. The colour sizes nothing; the background type picks the image view
 * height. The image is loaded with rounded corners, top cards get a coloured header, and every
 * card gets a fade and a light overlay. isTop controls the radii and fade height, and a null
 * colour leaves the views alone while the trace still begins and ends.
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

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopCardBackground
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

import kotlin.math.roundToInt

class BindImageBackgroundCoroutine(
    private val image: Image,
    private val isTop: Boolean,
    private val viewHolder: USSESSellerModuleV2VH,
    private val background: ShopCardBackground
) {
    suspend operator fun invoke() {
        TraceLogger.begin("USSESSellerModuleV2VH@dd61.bindImageBackground$2$1")
        val dominantColor = ImageColorCaches.helper.getDominantColor(image, ApiVersion.V1)
        // A null colour binds nothing here, and the card keeps its current look.
        if (dominantColor != null) {
            viewHolder.run {
                // bgRadius is zero for top cards and 8.dp() rounded for others; only the last two
                // image radii use it.
                val bgRadius = (if (isTop) 0 else 8).dp().roundToInt().toFloat()
                val ivBackground = itemView.findViewById<View>(R.id.ukc)
                // Height is 168.dp() rounded when the type equals ShopBackgroundType.OLD.value,
                // and 258.dp() rounded for every other value.
                ViewSizeUtils.setHeight(
                    if (background.shopBackgroundType == ShopBackgroundType.OLD.value) {
                        168.dp().roundToInt()
                    } else {
                        258.dp().roundToInt()
                    },
                    ivBackground
                )
                // Falls back to an empty string when urls is null or has no first element.
                val url = image.toThumbFirstImageUrlModel().urls?.firstOrNull() ?: ""
                ImageSceneRegistry.register(url, ImageScene.PDP_SHOP_CARD_BACKGROUND, null, null, false, false, null, null)
                val request = ImageLoading.load(url)
                request.scaleType = ImageScaleType.CENTER_CROP
                request.callerId("USSESSellerModuleVH")
                val roundingOptions = RoundingOptions()
                // The first two radii are a fixed 8.dp() rounded; the last two switch with isTop.
                roundingOptions.cornersRadii = CornersRadii(
                    8.dp().roundToInt().toFloat(),
                    8.dp().roundToInt().toFloat(),
                    bgRadius,
                    bgRadius
                )
                request.customPostprocessor = CircleOptions(roundingOptions)
                request.targetView = itemView.findViewById(R.id.ukc)
                ImageDisplayer.display(request)
                // Non-top cards skip the header view entirely.
                if (isTop) {
                    with(itemView.findViewById<View>(R.id.uke)) {
                        background = ColorDrawable(dominantColor)
                        applyOutline(
                            topLeftRadius = 10.dp(),
                            topRightRadius = 10.dp()
                        )
                    }
                }
                // Top cards get a 100.dp() fade and others 200.dp(), each rounded; the view is
                // later set to exactly this height.
                val gradientHeight = (if (isTop) 100 else 200).dp().roundToInt()
                with(itemView.findViewById<View>(R.id.ukf)) {
                    val colors = intArrayOf(dominantColor, Color.TRANSPARENT)
                    val positions = floatArrayOf(0F, 1F)
                    // On Q and later, GradientDrawable with BOTTOM_TOP puts the colour at the
                    // bottom and transparent at the top.
                    val background: Drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.BOTTOM_TOP
                            setColors(colors, positions)
                            cornerRadius = (if (isTop) 0 else 8).dp().roundToInt().toFloat()
                        }
                    } else {
                        // GradientDrawable.setColors with offsets needs API 29, so fall back to a shader
                        val gradient: Shader = LinearGradient(0f, gradientHeight.toFloat(), 0f, 0f, colors, positions, Shader.TileMode.CLAMP)
                        // The shader above spans y = gradientHeight to 0, so it matches the view's
                        // final height; RectShape has no rounding, hence the outline call.
                        val shape = RectShape()
                        applyOutline(
                            radius = (if (isTop) 0 else 8).dp().roundToInt().toFloat()
                        )
                        ShapeDrawable(shape).apply {
                            paint.shader = gradient
                        }
                    }
                    // `this.` is needed because the local drawable named background hides the
                    // view's property.
                    this.background = background
                    ViewSizeUtils.setHeight(gradientHeight, this)
                }
                // Applies the same RGB at a fifth of the alpha; alpha 200 becomes round(40.0) =
                // 40.
                with(itemView.findViewById<View>(R.id.ukg)) {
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
        // Runs on both the colour and no-colour paths.
        TraceLogger.end("USSESSellerModuleV2VH@dd61.bindImageBackground$2$1")
    }
}
