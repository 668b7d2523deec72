/*
 * Hosts a product explanation card in a live-room frame slot, for either a watcher or the anchor.
 * updateCardData records the pinned product and pushes it into a card that already exists.
 * createContentView lazily builds and caches the card from that same pinned state. clearView
 * recycles the card while keeping the pinned data. The show and hide animations scale around the
 * icon slot's centre when getSlotRect finds one.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.hybrid.spark.SparkContext
import com.google.gson.k
import com.google.gson.n
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.localservice.live.common.config.TtlsLiveConfigSettings
import org.json.JSONObject

class ExplanationCardLiveSlot internal constructor(
	private val forWatcher: Boolean,
	private val slotType: SlotType2?,
	private val ptInfoProvider: (() -> JSONObject)?,
) : IFrameSlot {

	/**
	 * Last accepted product and its pin duration. Both stay null until updateCardData accepts a
	 * product, and createContentView returns null while pinedProduct is null.
	 */
	private var pinedProduct: k? = null
	private var pinSecondDuration: Int? = null

	private var contentView: SparkView? = null

    override fun getScheme(): String? = null

    /**
     * Null when there is no slot type, no built view or no icon slot service. A rect whose exact
     * centre x is 0 is also dropped, so the animations fall back to the self-relative pivot.
     */
    fun getSlotRect(): Rect? = if (slotType == null) null else contentView?.let {
        pluggableSpi(ILiveOuterService::class.java)?.getIconSlotService()?.getIconSlotLocation(it.context, slotType)
    }.takeIf { it?.exactCenterX() != 0f }


	override fun onHide() {

	}

	override fun createAnimationHandler(): AnimationHandle? {
		return null
	}

    fun updateCardData(product: k?, duration: Int?) {
        try {
            if (product == null) {
                return
            }
            val productId = product.LJIILIIL().LJJIIJ("product_id")?.LJIJ()
            // only accept data for the product that is currently pinned, or any product when none is pinned yet
            val pin = pinedProduct == null || productId == currentProductId()
            if (pin) {
                this.pinedProduct = product
                this.pinSecondDuration = duration
                // This only reaches a card that already exists; before createContentView runs, the
                // stored fields feed initData instead.
                contentView?.kitView?.updateData(n().apply {
                    LJJ("pined_product", product)
                    if (duration != null) {
                        this.LJJIFFI(duration, "pin_second_duration")
                    }
                }.toString())
            }
        } catch (e: Exception) {
            TtlsLog.logException(
                "ttls-live", e, "ExplanationCardLiveSlot",
                "updateCardData===forWatcher=$forWatcher===productId=${currentProductId()}"
            )
        }
    }

    override fun createContentView(context: Context): View? {
        if (this.pinedProduct == null) {
            return null // 没讲解商品，不显示
        }
        // Reuses the cached card, so repeated calls return the same view until clearView.
        if (contentView != null) {
            return contentView
        }
        try {
            val schemeBase = if (forWatcher) {
                TtlsLiveConfigSettings.getConfig().popCardConfig?.audienceProductCardSchema
                    ?: "aweme://roma_redirect/?spark_page=poi_live_pop_product_card&live_scene=0"
            } else {
                TtlsLiveConfigSettings.getConfig().popCardConfig?.anchorProductCardSchema
                    ?: "aweme://roma_redirect/?spark_page=poi_live_pop_product_card&live_scene=1"
            }
            val sparkContext = SparkContext().apply {
                // pt_info is the provider's JSON in string form, or {} when there is no provider.
                // It is appended with & after the scheme from config or the built-in default.
                val ptInfoString = ptInfoProvider?.invoke()?.let { ViewUtils.toJsonString(it) } ?: "{}"
                setScheme("$schemeBase&pt_info=${ptInfoString}")
                // 设置默认参数
                initData = n().apply {
                    LJJ("pined_product", pinedProduct)
                    if (pinSecondDuration != null) {
                        this.LJJIFFI(pinSecondDuration!!, "pin_second_duration")
                    }
                }.toString()
            }
            val cardView = SparkLauncher.fromContext(context, sparkContext).createView(false)
            // The card is full width, 90dp tall and inset 12dp from the start edge; the animations
            // subtract the left margin from the slot centre.
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MathUtils.roundToInt(DimenUtils.dp2px(90)))
            params.marginStart = MathUtils.roundToInt(DimenUtils.dp2px(12))
            ViewUtils.setLayoutParams(cardView, params)
            cardView.onPrepare()
            contentView = cardView
            return contentView
        } catch (e: Exception) {
            TtlsLog.e("ttls-live", "ExplanationCardLiveSlot====getContentView===", e)
            return null
        }
    }

	/**
	 * Returns an empty string when nothing is pinned or reading the id throws, so callers always
	 * get a non-null value.
	 */
	fun currentProductId(): String {
		val productId = try {
			pinedProduct?.LJIILIIL()?.LJJIIJ("product_id")?.LJIJ()
		} catch (e: Exception) {
			null
		}
		return productId ?: ""
	}

    override fun createShowAnimation(): Animation? {
        val rect = getSlotRect()
        // Pivot types follow the Animation constants: 1 is RELATIVE_TO_SELF and 0 is ABSOLUTE.
        // With no slot rect, x pivots at 0f of the view's own width, its left edge. With a rect,
        // for example a centre at 200px and a 36px margin, x pivots at 164px. Y pivots at the
        // bottom edge.
        val x = if (rect == null) 1 else 0
        val y = 1
        val pivotX = if (rect == null) 0f else rect.exactCenterX() - ((contentView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        val pivotY = 1f
        val scaleAnim = ScaleAnimation(0f, 1f, 0f, 1f, x, pivotX, y, pivotY).apply {
            duration = 320
            interpolator = InterpolatorFactory.cubicBezier(0.17f, 0f, 0.26f, 1f)
        }

        return AnimationSet(true).apply {
            addAnimation(scaleAnim)
        }
    }

    override fun createHideAnimation(): Animation? {
        val rect = getSlotRect()
        val x = if (rect == null) 1 else 0
        val y = 1
        val pivotX = if (rect == null) 0f else rect.exactCenterX() - ((contentView?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        val pivotY = 1f
        // Mirrors the show animation: the card shrinks to zero toward the same pivot over 320 ms.
        val scaleAnim = ScaleAnimation(1f, 0f, 1f, 0f, x, pivotX, y, pivotY).apply {
            duration = 320
            interpolator = InterpolatorFactory.cubicBezier(0.17f, 0f, 0.26f, 1f)
        }
        return AnimationSet(true).apply {
            addAnimation(scaleAnim)
        }
    }

    override fun clearView(reason: String) {
        // Drops the cached view so the next createContentView builds a new card; the pinned
        // product is kept.
        contentView?.recycle(true)
        contentView = null
    }
}
