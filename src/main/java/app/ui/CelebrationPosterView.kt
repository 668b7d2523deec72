/*
 * Supplies the steps for rendering a celebration poster as a fixed-size bitmap. The poster view is
 * measured and laid out at 320x570 dp, its captions are sized and filled from the publish model's
 * poster info, and its background comes from a fetched effect's unzipped poster image. The avatar
 * is set from the current user's circular avatar before the view is drawn into a new bitmap. The
 * suspend methods turn callback-based image and effect loaders into coroutines that yield null on
 * failure. Measuring must come before applying the background, because the background bounds use
 * the measured size.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.celebration.CelebrationPosterInfo
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CelebrationPosterView(
    override val diContainer: DiContainer
) : BaseComponent2(), DiContainerOwner, ShareTextProvider {

    /**
     * Both values are read through DiProvider.inject delegates on the container passed to the
     * constructor; celebrationType is looked up under the "celebration_type" key.
     */
    val celebrationType: Int by DiProvider.inject(diContainer, Int::class.javaObjectType, "celebration_type")
    val publishModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Exposed as a plain field; getDisplayName turns a null value into an empty string.
     */
    @JvmField
    var displayName: String? = null

    override fun getDisplayName(): String {
        return displayName ?: ""
    }

    private val posterInfo: CelebrationPosterInfo? by LazyFactory2.lazy {
        publishModel.celebrationPosterInfo
    }

    /**
     * Poster size in pixels, converted from dp once at construction; the measure specs and the
     * output bitmap both use it.
     */
    val width: Int = MathUtils.roundToInt(DpConverter2.dp2px(320))
    val height: Int = MathUtils.roundToInt(DpConverter2.dp2px(570))

    private fun setTextSizes(view: TuxTextView, maxTextSize: Float, minTextSize: Float) {
        view.setMaxTextSize(maxTextSize)
        view.setMinTextSize(minTextSize)
    }

    /**
     * A null or empty caption hides the view, and adjustCaptionSizes later checks that visibility
     * before matching sizes.
     */
    private fun setCaptionText(view: TuxTextView, text: String?) {
        if (text.isNullOrEmpty()) {
            ViewVisibilityUtils.hide(view)
        } else {
            ViewVisibilityUtils.show(view)
            view.setText(text)
        }
    }

    /**
     * The circle is centered with a radius of half the width, so a 200x100 bitmap gets a
     * radius-100 circle centered at (100,50), clipped by the bitmap's 100-pixel height. Null input
     * returns null.
     */
    fun toCircleBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.setAntiAlias(true)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        // Draw the circular mask first, then keep only the source pixels inside it
        canvas.drawCircle(
            (bitmap.width / 2).toFloat(),
            (bitmap.height / 2).toFloat(),
            (bitmap.width / 2).toFloat(),
            paint
        )
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Users without medium avatar URLs, including those with no avatar at all, get the bundled
     * default avatar. Both paths request circle rounding, and a load failure resumes with null
     * instead of throwing.
     */
    suspend fun loadAvatarBitmap(view: View): Bitmap? {
        return suspendCoroutine { continuation ->
            val curUserService = ServiceLocator31.getService()
            val curUser = (curUserService as AccountUserServiceImpl).curUser
            val avatar = curUser.avatarMedium
            if (avatar?.urlList.isNullOrEmpty()) {
                val request = ImageRequestFactory4.fromResource(R.raw.icon_color_default_avatar)
                request.context = view.context
                val builder = ImageRequestBuilder3()
                builder.roundAsCircle = true
                request.processor = CircleOptions2(builder)
                request.prefetchWithListener(
                    object : ImageLoadListener {
                        override fun onResult(bitmap: Bitmap?) {
                            continuation.resume(bitmap)
                        }

                        override fun onFailure(t: Throwable?) {
                            continuation.resume(null)
                        }
                    }
                )
            } else {
                val request = ImageRequestFactory4.fromUrls(ImageUrlModel2(avatar?.urlList))
                request.context = view.context
                val builder = ImageRequestBuilder3()
                builder.roundAsCircle = true
                request.processor = CircleOptions2(builder)
                request.prefetchWithListener(
                    object : ImageLoadListener {
                        override fun onResult(bitmap: Bitmap?) {
                            continuation.resume(bitmap)
                        }

                        override fun onFailure(t: Throwable?) {
                            continuation.resume(null)
                        }
                    }
                )
            }
        }
    }

    /**
     * EXACTLY specs force the view to the poster's pixel size regardless of its layout params, and
     * it is laid out at the origin.
     */
    fun measureAndLayout(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    /**
     * Also returns the canvas, which still draws into the returned bitmap, so later drawing lands
     * on the same poster image.
     */
    fun createPosterCanvas(view: View): Pair<Bitmap, Canvas> {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        ViewDrawer.draw(canvas, view)
        return Pair(bitmap, canvas)
    }

    /**
     * A null bitmap leaves the view untouched; otherwise the same bitmap becomes both the image
     * and the background of the avatar view.
     */
    fun setAvatarBitmap(view: View, avatarBitmap: Bitmap?) {
        if (avatarBitmap == null) return
        val avatarView = view.findViewById<AppCompatImageView>(R.id.b9_)
        val drawable = BitmapDrawable(avatarView.context.resources, avatarBitmap)
        avatarView.setImageBitmap(avatarBitmap)
        avatarView.background = drawable
    }

    /**
     * Tries poster.jpg first and then poster.jpeg in the effect's unzip directory; if neither
     * exists the background is unchanged. runCatching discards file and decode errors. The bounds
     * come from the measured size, which is zero before measureAndLayout runs.
     */
    fun applyPosterBackground(effect: Effect?, view: View) {
        if (effect == null) return
        runCatching {
            val jpgPath = "${effect.unzipPath.withSeparator()}poster.jpg"
            val jpegPath = "${effect.unzipPath.withSeparator()}poster.jpeg"
            if (FileUtils4.exists(jpgPath)) {
                val bitmap = BitmapFactory.decodeFile(jpgPath)
                val drawable = BitmapDrawable(view.context.resources, bitmap)
                drawable.setBounds(0, 0, view.measuredWidth, view.measuredHeight)
                view.background = drawable
            } else if (FileUtils4.exists(jpegPath)) {
                val bitmap = BitmapFactory.decodeFile(jpegPath)
                val drawable = BitmapDrawable(view.context.resources, bitmap)
                drawable.setBounds(0, 0, view.measuredWidth, view.measuredHeight)
                view.background = drawable
            }
        }
    }

    /**
     * The effect-fetch failure callback yields null, and runCatching also turns an exception
     * thrown while creating the query or fetching into null.
     */
    suspend fun fetchPosterEffect(context: Context): Effect? {
        return runCatching {
            suspendCoroutine<Effect?> { continuation ->
                val queryService = EventFactory4.create(context, null)
                // Falls back to the default poster effect when the poster info has none
                val effectId = posterInfo?.posterBackgroundEffectId ?: PosterDefaults.defaultEffectId.value
                queryService.fetchEffectByKey(
                    effectId,
                    null,
                    object : EffectCallback {
                        override fun onSuccess(effect: Effect) {
                            continuation.resume(effect)
                        }
                        override fun onFail(exception: EffectsException) {
                            continuation.resume(null)
                        }
                    }
                )
            }
        }.getOrNull()
    }

    /**
     * The maximum size is 19 when the small-caption flag is on and 21 otherwise, with a minimum of
     * 12 in both cases; captions are filled after the limits are set.
     */
    fun adjustCaptionSizes(view: View) {
        val text1 = view.findViewById<TuxTextView>(R.id.x_b)
        val text2 = view.findViewById<TuxTextView>(R.id.x_c)
        if (FeatureFlags136.smallCaptionSizeEnabled) {
            setTextSizes(text1, 19f, 12f)
            setTextSizes(text2, 19f, 12f)
        } else {
            setTextSizes(text1, 21f, 12f)
            setTextSizes(text2, 21f, 12f)
        }
        setCaptionText(text1, posterInfo?.caption1)
        setCaptionText(text2, posterInfo?.caption2)
        // Both captions use the smaller of the two text sizes
        if (text1.visibility == View.VISIBLE && text2.visibility == View.VISIBLE) {
            // textSize is in pixels, so it is converted with px2sp before capping the larger
            // caption. If text1 ends at 60px and text2 at 48px, text1's maximum becomes px2sp(48).
            // Equal sizes are left alone, as is the case where either caption is hidden.
            if (text1.textSize > text2.textSize) {
                text1.setMaxTextSize(DpConverter2.px2sp(text2.textSize, text1.context).toFloat())
            } else if (text1.textSize < text2.textSize) {
                text2.setMaxTextSize(DpConverter2.px2sp(text1.textSize, text1.context).toFloat())
            }
        }
    }

    /**
     * The block runs on a new scope on the default dispatcher, so this returns before it is called
     * and the block does not run on the caller's thread.
     */
    override fun loadSourceText(context: Context, block: (String) -> Unit) {
        CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher).launch {
            block(getDisplayName())
        }
    }

    /**
     * Returns this instance through getSelf.
     */
    override fun getApiComponent(): ComponentMarker {
        return getSelf()
    }

    fun getSelf(): ShareTextProvider {
        return this
    }

    companion object
}
