/*
 * Shows a ranking item inside a weak container that can be played one after another. The views are
 * inflated in createView, filled from a FinishEncourageRanking payload in setPayload, and faded or
 * moved in by playEntrance, which calls scheduleCompletion when the entrance ends. createView has
 * to run before setPayload, because setPayload only reaches views that already exist. The
 * companion and the two suspend methods load an image through Fresco and crop it to a circle, with
 * a bundled drawable as the fallback.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.min
import alrelin.api.anchor_data.FinishEncourageRanking

/**
 * 完播组件（弱容器）：支持逐个顺序播放
 * - 进入：位移 + 淡入
 */
internal class FinishEncourageRankingComponent : WeakContainerComponent() {

    /**
     * These stay null until createView runs, so earlier calls to setPayload or resetViews skip
     * their view work without error.
     */
    private var animationView: AnimationView? = null
    private var titleView: ScalableTextView? = null
    /**
     * Only a FinishEncourageRanking payload replaces this value; any other payload type leaves the
     * previous one in place.
     */
    private var finishRanking: FinishEncourageRanking? = null

    override val containerType: ContainerType
        get() = RankingContainerType

    override fun getDuration(): Long = DURATION

    override fun createView(
        context: Context,
        parent: ViewGroup
    ): View {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(
            R.layout.ggr,
            parent,
            false
        )
        
        // Find views
        titleView = v.findViewById(R.id.zcv)
        animationView = v.findViewById(R.id.n7y)
        
        view = v
        // The view starts fully transparent and stays invisible until something raises its alpha.
        v.alpha = 0f
        return v
    }

    override fun setPayload(index: Int, total: Int, payload: Any?) {
        // The base class handles index and total before this class looks at the payload.
        super.setPayload(index, total, payload)
        if (payload is FinishEncourageRanking) {
            finishRanking = payload
            
            // Setup animation view
            animationView?.let { animatorView ->
                ImageLoader.loadAnimation(
                    animatorView,
                    "tiktok_live_broadcast_demand_12",
                    "ttlive_finish_encourage_ranking_weak.zip",
                    false,
                    AnimationLoadCallback(animatorView, this, 0)
                )
            }

            // Setup title
            val title = finishRanking?.finishTitle ?: ""
            // The title view stays hidden
            titleView?.visibility = View.GONE
            // textSize is read as scaled pixels (sp).
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            val typeface = createTypeface()
            titleView?.setTypeface(typeface)
            // The text is filled in even though the view is hidden, and resetViews makes the view
            // visible again.
            titleView?.text = title
        }
    }

    /**
     * Any exception, null result or recycled bitmap from requestBitmap falls back to decoding
     * R.drawable.dmo, which is cropped into a circle of the same size. The result is null only
     * when that decode also fails.
     */
    suspend fun loadBitmap(
        context: Context,
        url: String?,
        width: Int,
        height: Int
    ): Bitmap? {
        val bmp: Bitmap? = try {
            requestBitmap(width, height, url)
        } catch (e: Throwable) {
            null
        }
        return if (bmp != null && bmp.isRecycled.not()) {
            bmp
        } else {
            val fallback = try {
                BitmapFactory.decodeResource(context.resources, R.drawable.dmo)
            } catch (e: Throwable) {
                null
            }
            fallback?.let { createCircularBitmap(width, height, it) }
        }
    }

    override fun playEntrance() {
        val v = view ?: return
        val entrance = createEntranceAnimator(v)
        // The set is kept in the inherited animatorSet property before it starts.
        animatorSet = AnimatorSet().apply {
            playTogether(entrance)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after a cancel, so completion is scheduled
                    // whether the entrance finishes or is cancelled.
                    scheduleCompletion()
                }
            })
        }
        animatorSet?.start()
    }

    override fun resetViews() {
        animationView?.let { AnimationViewHelper.reset(it) }
        titleView?.visibility = View.VISIBLE
    }

    override fun stop() {
        // 立即停止动画（如果正在播放）
        try {
            // Any failure while pausing is ignored, so super.stop always runs.
            animationView?.pauseAnimation()
        } catch (e: Exception) {
        }
        super.stop()
    }

    companion object {
        /**
         * Scales the source to cover the target (center-crop) and paints only a centered circle;
         * pixels outside it stay transparent. Example: a 200x100 source in 100x100 gives a scale
         * of max(0.5, 1.0) = 1.0 and a shift of (-50, 0), so the middle 100x100 is drawn as a
         * circle of radius 50.
         */
        fun createCircularBitmap(width: Int, height: Int, source: Bitmap): Bitmap {
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val scale = maxOf(
                width / source.width.toFloat(),
                height / source.height.toFloat()
            )
            val matrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(
                    (width - source.width * scale) / 2f,
                    (height - source.height * scale) / 2f
                )
            }
            shader.setLocalMatrix(matrix)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                setShader(shader)
            }
            canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f, paint)
            return output
        }

        /**
         * getDuration returns this fixed value for every payload.
         */
        private const val DURATION = 1750L
    }

    /**
     * Suspends until the Fresco pipeline returns a result; a null or blank url resumes with null
     * at once.
     */
    suspend fun requestBitmap(width: Int, height: Int, url: String?): Bitmap? =
        suspendCancellableCoroutine { cont ->
            if (url == null || url.isBlank()) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            val request = ImageRequestBuilder.newBuilderWithSource(UriProtector.parse(url)).build()
            val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null)
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // When either size is zero or below, the decoded bitmap is returned as is,
                    // without cropping.
                    if (bitmap == null || width <= 0 || height <= 0) {
                        cont.resume(bitmap)
                        return
                    }
                    val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
                    val circular = createCircularBitmap(width, height, scaled)
                    // createScaledBitmap can return the same object when the size already matches,
                    // so only a separate copy is recycled.
                    if (scaled !== bitmap && scaled.isRecycled.not()) {
                        scaled.recycle()
                    }
                    cont.resume(circular)
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    cont.resume(null)
                }
            }, CallerThreadExecutor.getInstance())
        }
}
