/*
 * Spawns three copies of a label as text views at one point and animates them as a small burst.
 * playAssemble pops them with a timed scale while moving them along curves to fixed per-index
 * offsets. playDiffuse does the same with springs, then hands each view to
 * AssembleAnimationCallback to fly into a destination rect. Both methods shift the start point up
 * by a lazily read status bar height and add the views to this layout and to tuxTextViews.
 * computeOffset gives the center-to-center vector used for that final flight.
 */
package app.ui

import Y.AAListenerS83S0400000_11
import Y.AUListenerS243S0100000_8
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS405S0200000_11

class ParticleBurstLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * Read once on first use and then reused by every playAssemble and playDiffuse call.
     */
    val statusBarHeightLazy: Lazy<Int> = lazy(StatusBarHeightLoader(context))
    /**
     * Both play methods append their views here and then animate every entry in the list.
     */
    val tuxTextViews = mutableListOf<TuxTextView>()

    fun playAssemble(label: String, center: PointF, dstRect: Rect?, callback: AwS405S0200000_11) {
        // Shifts the center up by the status bar height and modifies the caller's PointF in place.
        center.y -= getStatusBarHeight()

        // Three views, one per entry in OFFSETS.
        for (i in 0 until 3) {
            val view = TuxTextView(context, null, 6, 0).apply {
                ViewUtils5.setLayoutParams(this, FrameLayout.LayoutParams(-2, -2))
                LJJJJ(32.0f)
                ViewVisibilityHelper.setVisibility(this, 8)
                setWidth(DimensionUtils2.toPixels(DpConverter2.dpToPx(40)))
                setHeight(DimensionUtils2.toPixels(DpConverter2.dpToPx(40)))
                // 17 is Gravity.CENTER, so the label sits in the middle of the 40 dp box.
                gravity = 17
                text = label
                ViewUtils5.setX(this, center.x)
                ViewUtils5.setY(this, center.y)
                this@ParticleBurstLayout.addView(this)
                tuxTextViews.add(this)
            }
        }

        // 执行每个 TuxTextView 的动画
        tuxTextViews.forEachIndexed { index, view ->
            // 缩放动画
            val scaleFrom = 1.4f
            // Pops from 1.4x down to 0.9x over 133 ms, while the move below runs for 500 ms.
            val scaleTo = 0.9f
            val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, scaleTo)
            val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, scaleTo)
            val scaleAnimatorSet = AnimatorSet().apply {
                interpolator = InterpolatorFactory3.scaleInterpolator()
                duration = 133L
                playTogether(scaleXAnim, scaleYAnim)
            }

            // 位移动画
            val offset = OFFSETS.getOrNull(index) ?: PointF(0f, 0f)
            // OFFSETS holds dp values converted to pixels here. Indices past the three entries
            // fall back to a zero offset.
            val offsetX = DpConverter2.dpToPx(offset.x)
            val offsetY = DpConverter2.dpToPx(offset.y)

            // The first control point sits straight below or above the start by a tenth of the
            // vertical offset, so the path begins almost vertically.
            val controlPoint1 = PointF(view.x, view.y + offsetY / 10f)
            // The second control point is at 70% of the horizontal offset and the full vertical
            // offset. For index 0 this is (-18.2 dp, -48 dp) from the start, with the end at (-26
            // dp, -48 dp).
            val controlPoint2 = PointF(view.x + (7 * offsetX / 10f), view.y + offsetY)
            val endPoint = PointF(view.x + offsetX, view.y + offsetY)

            // Animates a PointF from the view's start position to endPoint using the two control
            // points; the update listener is handed the view.
            ValueAnimator.ofObject(
                PointFEvaluator(controlPoint1, controlPoint2), PointF(view.x, view.y), endPoint
            ).apply moveAnim@{
                interpolator = InterpolatorFactory3.moveInterpolator()
                duration = 500L
                target = view
                addUpdateListener(AUListenerS243S0100000_8(view, 15))

                // 启动动画集合
                AnimatorSet().apply {
                    // Runs the scale set and the move animator as one set, so a single listener
                    // sees the whole sequence for this view.
                    playTogether(scaleAnimatorSet, this@moveAnim)
                    playTogether(this@moveAnim)

                    // This listener is the only place playAssemble passes dstRect, the index and
                    // callback on, so any follow-up toward the destination depends on it.
                    addListener(AAListenerS83S0400000_11(view, this@ParticleBurstLayout, dstRect, index, callback, 2))
                    start()
                }
            }
        }
    }

    /**
     * Spring-based counterpart of playAssemble that chains into AssembleAnimationCallback when
     * each view's translation spring delivers its result.
     */
    fun playDiffuse(label: String, center: PointF, dstRect: Rect?, callback: AwS405S0200000_11) {
        // Same in-place status bar adjustment of the caller's center as in playAssemble.
        center.y -= getStatusBarHeight()

        for (i in 0 until 3) {
            val view = TuxTextView(context, null, 6, 0).apply {
                ViewUtils5.setLayoutParams(this, FrameLayout.LayoutParams(-2, -2))
                LJJJJ(32.0f)
                ViewVisibilityHelper.setVisibility(this, 8)
                setWidth(DimensionUtils2.toPixels(DpConverter2.dpToPx(40)))
                setHeight(DimensionUtils2.toPixels(DpConverter2.dpToPx(40)))
                gravity = 17
                text = label
                ViewUtils5.setX(this, center.x)
                ViewUtils5.setY(this, center.y)
                this@ParticleBurstLayout.addView(this)
                tuxTextViews.add(this)
            }
        }

        // Each view gets a 1.4x-to-0.9x scale spring and a translation spring to its OFFSETS
        // position.
        tuxTextViews.forEachIndexed { index, view ->
            // 缩放动画
            val scaleAnimation = SpringAnimationFactory.createSpringAnimation(
                view.getContext(),
                view,
                params = ListUtils16.toList(
                    TUXMotionStateParam("diffuse_scale_x", ScaleXRange(1.4f, 0.9f)),
                    TUXMotionStateParam("diffuse_scale_y", ScaleYRange(1.4f, 0.9f))
                ),
                initVelocity = 0.0f,
                dependencyAnimKey = null,
                formula = null,
                callback = null,
                einsum2 = 248
            )

            // 位移动画，结束后聚合到目标区域
            val offsetX = DpConverter2.dpToPx(OFFSETS.getOrNull(index)?.x ?: 0.0f)
            // A missing OFFSETS entry gives a zero offset on that axis.
            val offsetY = DpConverter2.dpToPx(OFFSETS.getOrNull(index)?.y ?: 0.0f)
            // Keyed on diffuse_translation_x with an AssembleAnimationCallback, so the assemble
            // shrink-and-fly toward dstRect starts from the diffused position.
            val transAnimation = SpringAnimationFactory.createSpringAnimation(
                view.getContext(),
                view,
                params = ListUtils16.toList(
                    TUXMotionStateParam(
                        "diffuse_translation_x",
                        TranslationXState(view.x, view.x + offsetX)
                    ),
                    TUXMotionStateParam(
                        "diffuse_translation_y",
                        TranslationYState(view.y, view.y + offsetY)
                    )
                ),
                initVelocity = 0.0f,
                dependencyAnimKey = "diffuse_translation_x",
                formula = null,
                callback = AssembleAnimationCallback(view, this, dstRect, callback),
                einsum2 = 88
            )
            // Scale and translation start together for each view.
            scaleAnimation.startMotion(true)
            transAnimation.startMotion(true)
        }
    }

    /**
     * First call triggers the StatusBarHeightLoader; later calls reuse the cached value.
     */
    private fun getStatusBarHeight(): Int = statusBarHeightLazy.value

    companion object {
        /**
         * Offsets in dp: up-left, up, and up-right, with the middle one highest.
         */
        val OFFSETS = ListUtils16.toList<PointF>(PointF(-26.0f, -48.0f), PointF(14.0f, -54.0f), PointF(54.0f, -48.0f))

        /**
         * Uses integer centers of the view's on-screen visible rect and dstRect. For example, src
         * (10,20,51,61) has center (30,40), dst (100,200,200,300) has center (150,250), and the
         * result is (120,210).
         */
        fun computeOffset(dstRect: Rect?, view: TuxTextView): PointF {
            // With no destination, a zero vector keeps the view where it is.
            if (dstRect == null) return PointF()

            val srcRect = Rect()
            // Only the visible part of the view counts, so a clipped view's center is taken from
            // the clipped area.
            view.getGlobalVisibleRect(srcRect)

            val srcCenterX = (srcRect.left + srcRect.right) / 2
            val srcCenterY = (srcRect.top + srcRect.bottom) / 2

            val dstCenterX = (dstRect.left + dstRect.right) / 2
            val dstCenterY = (dstRect.top + dstRect.bottom) / 2

            return PointF((dstCenterX - srcCenterX).toFloat(), (dstCenterY - srcCenterY).toFloat())
        }
    }
}
