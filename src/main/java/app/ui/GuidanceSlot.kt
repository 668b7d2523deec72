/*
 * View state of the guidance slot. It inflates the card layout, fills it with guidance text and up
 * to three bitmaps, and toggles the slot's visibility through its view model. showGuidance stores
 * the data and makes the slot visible, and getEnterAnimation later writes that stored data into
 * the views. For the card to be filled, createView must have set rootView and showGuidance must
 * have run first. onFail and clear both hide the slot, and onFail also posts a pop card change
 * event.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import app.lambda.SharedRunnable

class GuidanceSlot : IFrameSlot, GuidanceCallback {

    var viewModel: IFrameSlot.SlotViewModel? = null
    var guidanceData: GuidanceData? = null
    /**
     * Set by createView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    var animatorHolder: AnimatorHolder? = null
    var room: Room? = null

    override fun createView(context: Context): View? {
        val wrappedContext = ViewUtils.wrapContext(context)
        // Inflated with no parent. The view with id iw1 gets an 8 dp rounded background built from
        // the theme attribute.
        rootView = ViewUtils.inflate(wrappedContext, R.layout.bxg, null, false).apply {
            findViewById<View>(R.id.iw1).background = GradientDrawableBuilder().apply {
                backgroundAttr = R.attr.zy
                radius = DimensionUtils.dp(8).toFloat()
            }.build(this.context)
        }
        return rootView
    }

    override fun setScheme(scheme: String?) {
    }

    override fun onHide() {
    }

    override fun getScheme(): String? = null

    override fun getEnterAnimation(): Animation? {
        // Without stored guidance data, nothing is bound or posted. The method always returns
        // null, so no Animation object drives the entry.
        guidanceData?.let { data ->
            (rootView.findViewById<View>(R.id.iw5) as TextView).text = data.message
            
            // Images map by index to three image views. A missing index or a non-Bitmap entry
            // leaves that view unchanged; for example, two images leave ivy as inflated.
            rootView.findViewById<ImageView>(R.id.ivt)?.let { imageView ->
                (data.images.getOrNull(0) as? Bitmap)?.let { bitmap ->
                    imageView.setImageBitmap(bitmap)
                }
            }
            
            rootView.findViewById<ImageView>(R.id.ivv)?.let { imageView ->
                (data.images.getOrNull(1) as? Bitmap)?.let { bitmap ->
                    imageView.setImageBitmap(bitmap)
                }
            }
            
            rootView.findViewById<ImageView>(R.id.ivy)?.let { imageView ->
                (data.images.getOrNull(2) as? Bitmap)?.let { bitmap ->
                    imageView.setImageBitmap(bitmap)
                }
            }
            
            // Posted to the view's message queue, so it runs after this call returns.
            HandlerHook.viewPost(rootView, SharedRunnable(this, 127))
        }
        return null
    }

    override fun getExitAnimation(): Animation? = null

    override fun getAnimationHandle(): AnimationHandle? = null

    override fun showGuidance(guidanceData: GuidanceData) {
        this.guidanceData = guidanceData
        // Without a bound view model the data is kept but the visibility is not changed.
        viewModel?.let {
            LiveECommerceHelper.updateVisibility(it, true)
        }
    }

    override fun onFail() {
        viewModel?.let {
            LiveECommerceHelper.updateVisibility(it, false)
        }
        // The event is posted even when no view model is bound.
        EventBus.post(ECPopCardChangeEvent(7, false))
    }

    override fun clear() {
        // Only a running animator set is cancelled.
        animatorHolder?.animatorSet?.takeIf { it.isRunning }?.cancel()
        
        // When the first element of the state pair is true, the room's show animation is dismissed
        // through the cached controller.
        viewModel?.stateData?.value?.let { pair ->
            val isTrue = (pair as Pair<*, *>).first == true
            if (isTrue) {
                AnimRoomCache.getController(room?.id)?.dismissAnim("show_anim", "screen_clear", false)
            }
        }
        
        // Visibility is turned off whether or not the pair check dismissed anything.
        viewModel?.let {
            LiveECommerceHelper.updateVisibility(it, false)
        }
    }
}
