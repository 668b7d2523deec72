/*
 * Turns an interactive sticker struct into a sticker that hands its touch and drag input to an
 * InteractStickerPresenter, passing both this container and its callback to it. The container's
 * view is a FrameLayout sized to match its parent, built on the first getView call and reused
 * afterward.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 * Poi贴纸的真正容器
 * @see InteractStickerPresenter
 */
class InteractStickerContainer(
    index: Int,
    context: Context,
    stickerCallbacks: StickerCallbacks2,
    struct: InteractStickerStruct,
    stickerContext: StickerContext2,
    callback: InteractStickerCallback
) : StickerBase2(context, stickerCallbacks, struct, stickerContext) {

    val callback: InteractStickerCallback = callback

    // Touch and drag handling is delegated to the presenter, created on first use
    val delegate = LazyFactory2.create {
        // The presenter gets this container, which it uses later to reach container.view for click
        // throttling.
        InteractStickerPresenter(
            context,
            this@InteractStickerContainer,
            struct,
            stickerContext,
            this@InteractStickerContainer.callback
        )
    }
    override fun createView(): View {
        return View(context)
    }

    override fun onAttach() {

    }

    override fun onHide() {

    }


    override fun onDismiss() {

    }

    override fun onReset() {
    }

    override fun handleTouch(x: Float, y: Float, pointerId: Int, time: Long): Boolean {
        // Returns false whenever the presenter rejects the touch, for example while the POI
        // service is not ready.
        return delegate.value.canHandleTouch(x, y, pointerId, time)
    }

    override fun handleDrag(
        dur: Long,
        index: Int,
        x: Float,
        y: Float,
        visibilityCallback: VisibilityCallback5?
    ): Boolean {
        // The drag result comes straight from the presenter, so this container keeps no drag state
        // of its own.
        return delegate.value.handleDrag(
            dur,
            index,
            x,
            y,
            visibilityCallback
        )    }

    override fun getStickerType(): Int {
        return 22
    }

    /**
     * Stays null until the first getView call, then holds the same layout for every later call.
     */
    var rootView: View? = null

    override fun getView(): View {
        if (rootView == null) {
            val layout = FrameLayout(context)
            this.rootView = layout
            // MATCH_PARENT in both dimensions makes the layout fill whatever parent ViewUtils5
            // attaches these params for.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            this.rootView?.let { ViewUtils5.applyLayoutParams(it, params) }
        }
        // The assertion holds because the branch above assigns rootView whenever it was null.
        return rootView!!
    }

}
