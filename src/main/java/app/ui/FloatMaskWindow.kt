/*
 * Holder for a floating mask card that is also its own LifecycleOwner. onBind resumes the
 * lifecycle, looks up the container, placeholder, cover and mic views, shows the container, adds a
 * global layout listener and sets the background. unbind detaches through the base class and then
 * destroys the lifecycle, which ends theme observation tied to this owner. showContainer and
 * showPlaceholder switch which of the two views is visible.
 */
package app.ui

import Y.AObserverS177S0200000_13
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.ss.android.ugc.tiktok.lite.R

open class FloatMaskWindow(
    val themeData: MutableLiveData<MultiGuestThemeViewModel>?,
    open var layoutInfo: LinkMicLayoutController?,
    val pageType: CardType4
) : BaseViewHolder8(), LifecycleOwner {
    
    /**
     * In this class the registry moves only in onBind, to RESUMED, and in unbind, to DESTROYED.
     */
    val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    
    override fun getLayoutTag(): String = ""
    
    override fun layoutResId(): Int = R.layout.hbv
    
    var container: ViewGroup? = null
    
    var placeholderView: View? = null
    
    var coverImage: ImageView? = null
    
    var micView: ScalableTextView2? = null
        
    override fun onBind(root: ViewGroup?) {
        // 设置Lifecycle状态为RESUMED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        
        container = root?.findViewById(R.id.mqy)
        placeholderView = root?.findViewById(R.id.kuy)
        coverImage = root?.findViewById(R.id.goo)
        micView = root?.findViewById(R.id.smr)
        // A fresh bind starts with the container shown and the placeholder hidden.
        container?.let { ViewVisibility.setVisibility(0, it) }
        placeholderView?.let { ViewHider.hide(it) }
        
        root?.let {
            val viewTreeObserver = it.getViewTreeObserver()
            if (viewTreeObserver != null) {
                // The listener is added to the tree observer and is also recorded in
                // ViewTreeObserverRegistry under the OnGlobalLayoutListener type.
                val observer = ViewLayoutDispatcher(it, this, 3)
                viewTreeObserver.addOnGlobalLayoutListener(observer)
                ViewTreeObserverRegistry.registerObserver(
                    viewTreeObserver, 
                    observer, 
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
        applyBackground(root)
    }
    
    /**
     * 重写unbind方法来正确销毁Lifecycle
     */
    override fun unbind() {
        super.unbind()
        // Destroying after super.unbind ends LiveData observation registered with this owner;
        // because the reuse path of attachTo skips onBind, a reattached instance is not resumed
        // again.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
    
    open fun showContainer() {
        container?.let { ViewVisibility.setVisibility(0, it) }
        placeholderView?.let { ViewHider.hide(it) }
    }
    
    open fun showPlaceholder() {
        container?.let { ViewHider.hide(it) }
        placeholderView?.let { ViewVisibility.setVisibility(0, it) }
    }
    
    fun applyBackground(root: ViewGroup?) {
        // The background is set only when the root carries the hs4 id; otherwise setBackground is
        // not called here.
        if (root?.getId() == R.id.hs4) {
            val layoutBusinessType = layoutInfo?.layoutConfig?.layoutBusinessType
            // FLOAT and ZOOM_PANEL_FLOAT_GUEST layouts get a flat colour from theme attribute c6w
            // and no theme observer, while any other type takes the drawable branch.
            if (layoutBusinessType == LayoutBusinessType.FLOAT.businessType || 
                layoutInfo?.layoutConfig?.layoutBusinessType == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST.businessType) {
                root.setBackground(ColorDrawable(DisplayUtils3.getThemedColor(R.attr.c6w, root.context)))
            } else {
                if (LinkMicViewHelper.isFloatBgEnabled()) {
                    root.setBackground(DisplayUtils3.getDrawableResource(R.drawable.f5j))
                } else {
                    root.setBackground(DisplayUtils3.getDrawableResource(R.drawable.f5l))
                }
                // The observer is bound to this lifecycle, so it receives theme updates while
                // resumed and is dropped on destroy.
                themeData?.observe(this, AObserverS177S0200000_13(root, this, 7))
            }
        }
    }
}
