/*
 * Base FrameLayout for elements placed in a guest spot view, and its own LifecycleOwner. Attaching
 * sets the lifecycle to STARTED and inflates layoutId. findLazyViewById inflates layoutIdLazy on
 * demand, and the shared inflated flag lets only the first of these inflations happen. Detaching
 * clears compositeDisposable and moves the lifecycle to DESTROYED. Subclasses supply the element
 * type, layouts and priority, and may give externalHiddenViewWidth real storage.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

abstract class LayoutBizViewElement(
    context: Context,
    open val dataChannel: DataChannel,
    var window: MultiGuestSpotView,
) : FrameLayout(context), LifecycleOwner, MaskConstantsHolder {

    /**
     * Holds subscriptions owned by the element; emptied on every detach.
     */
    val compositeDisposable = DisposableBag()

    /**
     * Set just before inflating. Once true, neither layoutId nor layoutIdLazy is inflated again.
     */
    var inflated = false

    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this@LayoutBizViewElement)
    }

    var inflateView: View? = null

    abstract val elementType: ElementType

    abstract val layoutId: Int?

    open val layoutIdLazy: Int? get() = null

    open val layoutBizViewThemeMode: Int
        get() = 0

    open val elementWidth: Int
        get() = width

    /**
     * The base getter always returns null and the setter drops the value, so the layout listener's
     * writes only take effect in subclasses that override it.
     */
    open var externalHiddenViewWidth: Int?
        get() = null
        set(value) {}

    final fun <T : View> findLazyViewById(id: Int) : T? {
        inflateLayout(layoutIdLazy)
        return findViewById<T>(id)
    }

    /**
     * A null id or an already inflated element does nothing. With the preview setting off, the
     * plain inflater is always used. Otherwise theme mode 0 uses the plain inflater, 1 the dark
     * wrapper and 2 the alternate theme. Any other mode inflates nothing and leaves inflated
     * false, so a later call can still inflate.
     */
    fun inflateLayout(layoutId: Int?) {
        layoutId?.takeIf {
            !inflated
        }?.let { lid->
            if(!LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()){
                inflated = true
                inflateView = inflate(getInflater(context), lid, this, true)
                return
            }else{
                 when(layoutBizViewThemeMode) {
                     0 -> {
                         inflated = true
                         inflateView = inflate(getInflater(context), lid, this, true)
                     }
                     1 -> {
                         inflated = true
                         inflateView = inflate(getInflater(context).wrapWithDarkTheme(), lid, this, true)
                     }
                     2 -> {
                         inflated = true
                         inflateView = inflate(getInflater(context).inflaterWithAltTheme(), lid, this, true)
                     }
                 }
            }

        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    open val priority: PriorityInfo
        get() = MaskConstantsHolder.DEFAULT_PRIORITY

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logDebug("LayoutBizViewElement_${window.posIdentity?.value}", "onAttachedToWindow")
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        inflateLayout(layoutId)
    }

    override fun onDetachedFromWindow() {
        logDebug("LayoutBizViewElement_${window.posIdentity?.value}", "onDetachedFromWindow")
        compositeDisposable.clear()
        // An element still in INITIALIZED is below CREATED and is left as is; one already
        // DESTROYED is not set again.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)
            && lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        super.onDetachedFromWindow()
    }



    /**
     * Includes the position identity value, so log lines from the same element type in different
     * spots can be told apart.
     */
    val realTag: String
        get() = "LayoutBizViewElement_${elementType}_${window.posIdentity?.value}"


    // Width of the window minus the paddings and margins of the enclosing spot views, at most 11 levels up
    val maxWidth: Int
        get() {
            var maxWidth = (window.shapeDescriptor.topLeft.width())
            if (maxWidth <= 0) {
                return 0
            }
            var currentView: ViewParent? = this.parent
            var dep = 0
            // Example: a window 200 wide inside one spot view with padding 8+8 and margins 4+4
            // gives 176. The walk stops at the first parent that is not a MultiGuestSpotView.
            while (currentView is View && currentView is MultiGuestSpotView) {
                maxWidth -= currentView.paddingStart + currentView.paddingEnd
                dep++
                val layoutParams = currentView.layoutParams

                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    maxWidth -= layoutParams.marginStart + layoutParams.marginEnd
                }

                currentView = currentView.parent
                if (dep > 10 || maxWidth <= 0) {
                    break
                }
            }
            return maxWidth
        }

}
