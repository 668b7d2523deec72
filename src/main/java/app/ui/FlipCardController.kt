/*
 * Builds a flip animation for a card and fills a row with 36dp product thumbnails.
 * calculateDisplayCount measures the horizontal gap between two views, works out how many
 * thumbnails fit, and passes that to populateProducts. populateProducts inflates one item per
 * product, loads each image, and adds a "+N" tile for products not shown. playFlip fades front
 * views in, fades back and slide views out and lifts slide views 36dp, all in one AnimatorSet.
 * isReady gates each flip, and the companion displayMode, shared by every instance, must be 1 for
 * the product methods to do anything.
 */
package app.ui

import anim.ViewAnimatorListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.anim.MoreActionFlipControllerHandler
import com.ss.android.ugc.tiktok.lite.R

/**
 * 卡片翻轉
 */
class FlipCardController(
    containerLayout: ConstraintLayout,
    rootLayout: ConstraintLayout
) {
    val container: View = containerLayout
    val rootView: View = rootLayout
    /**
     * createItemView reads this to get its layout inflater, so it must be set before any items are
     * built.
     */
    var context: Context? = null

    /**
     * Callers fill these lists; playFlip animates every view in them on each flip.
     */
    val frontViews: ArrayList<View> = ArrayList()
    val backViews: ArrayList<View> = ArrayList()
    val slideViews: ArrayList<View> = ArrayList()

    /**
     * Runs on the main looper; reset drops all of its pending callbacks and messages.
     */
    val handler = MoreActionFlipControllerHandler(Looper.getMainLooper())
    var flipDelay = 10000L
    var isReady = false  // 准备翻牌标志

    var hideAnimator: AnimatorSet? = null
    var flipAnimator: AnimatorSet? = null
    /**
     * reset invokes this before it jumps the flip to its end state.
     */
    var onFinish: (() -> Unit)? = null

    /**
     * The black rectangle is built on first access; bindItem sets its alpha to 20 for the "+N"
     * tile or 10 for image items.
     */
    val transparentDrawable: LazyValue = Lazies.createLazy {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.BLACK)
        }
    }

    var moreActionResp: GetMoreActionResp? = null

    /**
     * Inflates with the row as parent but not attached, so the caller adds it itself; the size is
     * then forced to 36x36dp, with a 4dp corner radius when the root is a RadiusLayout.
     */
    fun createItemView(): View = ViewProxies.inflate(
        ViewProxies.layoutInflaterFrom(context),
        R.layout.bxz,
        rootView.findViewById<ViewGroup>(R.id.g80),
        false
    ).apply {
        layoutParams?.let {
            it.width = Dimens.dpToPx(36)
            it.height = Dimens.dpToPx(36)
            ViewProxies.setLayoutParams(this, it)
        }
        (this as? RadiusLayout)?.setRadius(PixelUtils.dpToPx(4))
    }

    /**
     * isReady is still true when playFlip(0) runs, so the flip runs with zero duration and views
     * land in their final state at once.
     */
    fun reset() {
        if (!isReady) return
        handler.removeCallbacksAndMessages(null)
        hideAnimator?.cancel()
        hideAnimator = null
        flipAnimator?.cancel()
        flipAnimator = null
        onFinish?.invoke()
        playFlip(0)
    }

    fun playFlip(duration: Long) {
        if (!isReady) return
        // Cleared straight away so repeated calls do not stack flips; something must set it true
        // again before the next flip.
        isReady = false
        val animSet = ArrayList<Animator>()

        frontViews.forEach {
            animSet.add(FlipAnimators.createAlphaAnimator(0f, 1f, it))
        }
        backViews.forEach {
            animSet.add(FlipAnimators.createAlphaAnimator(1f, 0f, it).apply {
                addListener(ViewAnimatorListener(it, 13))
            })
        }
        slideViews.forEach {
            animSet.add(FlipAnimators.createAlphaAnimator(1f, 0f, it).apply {
                addListener(ViewAnimatorListener(it, 14))
            })
            // Each slide view also moves up 36dp while it fades out.
            animSet.add(
                FlipAnimators.createTranslationYAnimator(0f, PixelUtils.dpToPx(-36), it)
            )
        }
        AnimatorSet().apply {
            playTogether(animSet)
            setInterpolator(Interpolators.getDefaultInterpolator())
            setDuration(duration)
            addListener(ViewAnimatorListener(this@FlipCardController, 15))
        }.also {
            it.start()
            // Kept so reset can cancel a flip that is still running.
            flipAnimator = it
        }
    }

    fun populateProducts(resp: GetMoreActionResp, maxDisplayCount: Int) {
        if (displayMode != 1) return
        try {
            val linearLayout = rootView.findViewById<LinearLayout>(R.id.g80)
            ViewProxies.removeAllViews(linearLayout)

            // One slot is kept for the "+N" tile: with maxDisplayCount 3 and 5 products, itemCount
            // is min(2, 5) = 2.
            var itemCount = (maxDisplayCount - 1).coerceAtMost(resp.product?.size ?: 1)
            // With an empty product list, subList(0, 1) throws; the catch swallows it and leaves
            // the row empty.
            itemCount = if (itemCount < 1) 1 else itemCount

            resp.product?.subList(0, itemCount)?.forEachIndexed { index, product ->
                val productView = createItemView()
                // The first item gets a 0dp top margin and later items get 4dp.
                productView.bindItem("", false, index > 0)
                linearLayout.addView(productView)

                val img = productView.findViewById<SmartImageView>(R.id.g98)
                val widthPx = ScreenUtils.toPx(36, productView.context)
                val uri = ImageUrlUtils.replaceCoordinatesAndReport(
                    product.getImageUrl(), widthPx, widthPx, ImageScene.LIVE_POP_CARD
                )
                ViewProxies.submitRequest(ImageLoader.createRequest(uri).apply {
                    placeholderDrawable = GradientDrawableBuilder().apply {
                        defaultColorRes = R.attr.bp
                    }.build(img.context)
                    target = img
                })
            }

            // With productNum 7, itemCount 2 and maxDisplayCount 3, remaining is 5 and one slot is
            // free, so a "+5" tile is added.
            val remaining = (resp.productNum ?: 0) - itemCount
            if (remaining >= 0 && remaining > 0 && maxDisplayCount - itemCount > 0) {
                val moreView = createItemView()
                moreView.bindItem("+$remaining", true, true)
                linearLayout.addView(moreView)
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    fun calculateDisplayCount(first: View, second: TuxTextView) {
        if (displayMode != 1) return
        var count = 1
        // Measures from the facing edges, which swap sides in RTL, then subtracts 8dp.
        val width = (if (RtlUtils.isRtl()) Math.abs(first.left - second.right)
        else Math.abs(first.right - second.left)) - Dimens.dpToPx(8)

        val itemWidth = Dimens.dpToPx(36)
        var total = itemWidth
        // The first item takes 36dp and each further item takes 40dp. For a 100dp gap, total goes
        // 36, 76, 116, which leaves count at 3, so 2 items fit.
        while (total <= width) {
            total += Dimens.dpToPx(4) + itemWidth
            count++
        }
        // The value passed is the number of items that fit, clamped to 0..3; nothing happens if
        // moreActionResp is null.
        populateProducts(moreActionResp ?: return, (count - 1).coerceIn(0, 3))
    }

    /**
     * Text items show g9b and hide g98 and g9a; image items show g98 and hide both text views.
     */
    fun View.bindItem(text: String, isTextView: Boolean, countHigherThanOne: Boolean) {
        if (isTextView) {
            findViewById<TuxTextView>(R.id.g9b)?.apply {
                setTuxFont(72)
                setMinTextSize(12f)
                ViewProxies.setTextVisibility(this, 0)
                setText(text)
                Dimens.setTopMargin(Dimens.dpToPx(2), this)
                Dimens.setBottomMargin(Dimens.dpToPx(2), this)
            }
            findViewById<View?>(R.id.g9_)?.apply {
                background = (transparentDrawable.value as Drawable?)?.apply { alpha = 20 }
                ViewProxies.setViewVisibility(View.VISIBLE, this)
            }
            ViewProxies.setViewVisibility(View.GONE, findViewById<View>(R.id.g98))
            ViewProxies.setViewVisibility(View.GONE, findViewById<View>(R.id.g9a))
        } else {
            ViewProxies.setViewVisibility(View.GONE, findViewById<View>(R.id.g9b))
            ViewProxies.setViewVisibility(View.VISIBLE, findViewById<View>(R.id.g98))
            findViewById<View?>(R.id.g9_)?.apply {
                background = (transparentDrawable.value as Drawable?)?.apply { alpha = 10 }
                ViewProxies.setViewVisibility(View.VISIBLE, this)
            }
            ViewProxies.setTextVisibility(findViewById<TuxTextView>(R.id.g9a), View.GONE)
        }

        if (countHigherThanOne) {
            Dimens.setTopMargin(Dimens.dpToPx(4), this)
        } else {
            Dimens.setTopMargin(Dimens.dpToPx(0), this)
        }
    }

    companion object {
        /**
         * populateProducts and calculateDisplayCount both return early unless this is 1.
         */
        var displayMode = 0
        var lastText = ""
    }
}
