/*
 * Builds an anchor bar that sits at the bottom of its parent. It inflates one layout into this
 * frame, then lets host services restyle the content row and decide whether to recycle it. Each
 * dependency service is fetched the same way. With the SaaS config enabled it is created through a
 * plugin factory, and its load is reported. Otherwise it comes from the ServiceLocator9 registry.
 * Child views are found by id on first use and cached in nullable fields, and public setters can
 * replace them. AnchorBaseView reads the title, pre-title and icons through the overrides.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.commonfeed.CommonFeedDependService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonfeed.ICommonFeedDependService
import com.ss.android.ugc.tiktok.lite.R

class AnchorView6(context: Context) : AnchorBaseView(context, null) {

    private var anchorContentView: LinearLayout? = null
    private var anchorTitleView: TuxTextView? = null
    private var anchorPreTitleView: TuxTextView? = null
    private var anchorTitleDivView: TuxTextView? = null
    private var anchorImgView: TuxIconView? = null
    private var anchorBubbleImgView: SmartImageView? = null

    init {
        // The elapsed realtime taken before the factory call marks the start of the load. The
        // report carries the interface name, the implementing class name (or null) and whether
        // creation returned a service.
        val anchorDependService: IECommerceHostService? = if (EcomSaasConfig.isEcomSaasEnabled()) {
            ServiceLocator9.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportServiceLoad(
                elapsedRealtime,
                1,
                IAnchorDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator9.instance.ensureInitialized()
            ServiceLocator9.registry.getService(IAnchorDependencyService::class.java)
        }
        // The cast requires the lookup to yield a non-null IAnchorDependencyService. The preloaded
        // inflation is used only when that option is on and an activity can be found from the
        // context. Otherwise a plain inflate attaches the layout to this view.
        if ((anchorDependService as IAnchorDependencyService).anchorInflaterOptEnable() && TuxDialogHelper.findActivity(context) != null) {
            ViewPreloader.inflateInto(R.layout.ahn, TuxDialogHelper.findActivity(context), this, true)
        } else {
            FrameLayout.inflate(context, R.layout.ahn, this)
        }
        // -2 is WRAP_CONTENT for width and height, and 80 is Gravity.BOTTOM, so the bar wraps its
        // content and is placed at the bottom of its parent.
        val params = FrameLayout.LayoutParams(-2, -2).apply { gravity = 80 }
        ViewAttachTracker.attach(this as View)
        setLayoutParams(params)

        // Fetched the same way as the anchor service above. This service receives the content row,
        // looked up by id in the freshly inflated layout, and the value 4 for the rounded
        // background.
        val commonFeedService: IECommerceHostService? = if (EcomSaasConfig.isEcomSaasEnabled()) {
            ServiceLocator9.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = CommonFeedDependService.createICommonFeedDependServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportServiceLoad(
                elapsedRealtime,
                1,
                ICommonFeedDependService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator9.instance.ensureInitialized()
            ServiceLocator9.registry.getService(ICommonFeedDependService::class.java)
        }
        (commonFeedService as ICommonFeedDependService).tryAnchorChangeBackgroundWithRadiusV2(
            findViewById<View>(R.id.aqm),
            4
        )

        // Fetched the same way again. It is given the cached content row and the layout id, along
        // with a callback that clears this view's children.
        val anchorDependService2: IECommerceHostService? = if (EcomSaasConfig.isEcomSaasEnabled()) {
            ServiceLocator9.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportServiceLoad(
                elapsedRealtime,
                1,
                IAnchorDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator9.instance.ensureInitialized()
            ServiceLocator9.registry.getService(IAnchorDependencyService::class.java)
        }
        (anchorDependService2 as IAnchorDependencyService).tryAnchorInflaterOptRecycleEnable(
            getAnchorContentFromXml(),
            R.layout.ahn
        ) {
            // If this callback runs, anchorContentView still holds the row cached above. It keeps
            // pointing at that detached row until setAnchorContentFromXml replaces it.
            this@AnchorView6.removeAllViews()
        }
    }

    override fun getIconView(): TuxIconView {
        return getAnchorImgFromXml()
    }

    override fun getBubbleIconView(): SmartImageView {
        return getAnchorBubbleImgFromXml()
    }

    /**
     * A null title leaves the current title text unchanged. The pre-title is always passed on, and
     * setPreTitle ignores null or empty values.
     */
    override fun setTitle(charSequence: CharSequence?, charSequence2: CharSequence?) {
        charSequence?.let {
            getAnchorTitleFromXml().setText(it)
        }
        setPreTitle(charSequence2)
    }

    override fun setSuffix(i: Int) {
    }

    /**
     * Reports whether the title's last line is ellipsized and how many characters remain visible.
     * Before layout, lineCount is 0, giving (false, 0). Example: a 30-character title with 8
     * characters ellipsized on its last line gives (true, 22). Without ellipsis it gives (false,
     * 30).
     */
    internal fun getTitleShowStateInfo(): Pair<Boolean, Int> {
        val lineCount = getAnchorTitleFromXml().lineCount
        if (lineCount <= 0) return Pair(false, 0)
        val layout = getAnchorTitleFromXml().layout
        if (layout != null) {
            val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
            if (ellipsisCount > 0) {
                return Pair(true, getAnchorTitleFromXml().text.length - ellipsisCount)
            }
        }
        return Pair(false, getAnchorTitleFromXml().text.length)
    }

    /**
     * A null or empty pre-title returns early, so neither view is shown and any earlier pre-title
     * text stays. Otherwise the pre-title and its divider are both made visible.
     */
    override fun setPreTitle(charSequence: CharSequence?) {
        if (charSequence.isNullOrEmpty()) return
        getAnchorPreTitleFromXml().setText(charSequence)
        ViewVisibilityUtils3.showView(getAnchorPreTitleFromXml())
        ViewVisibilityUtils3.showView(getAnchorTitleDivFromXml())
    }

    /**
     * Each getter searches by id only while its field is null, then caches the result. It expects
     * the inflated layout to contain that id.
     */
    fun getAnchorContentFromXml(): LinearLayout {
        return anchorContentView ?: findViewById<LinearLayout>(R.id.aqm).also { anchorContentView = it }
    }

    /**
     * A replaced row is returned by later getter calls without any search.
     */
    fun setAnchorContentFromXml(linearLayout: LinearLayout) {
        anchorContentView = linearLayout
    }

    fun getAnchorTitleFromXml(): TuxTextView {
        return anchorTitleView ?: findViewById<TuxTextView>(R.id.au6).also { anchorTitleView = it }
    }

    fun setAnchorTitleFromXml(tuxTextView: TuxTextView) {
        anchorTitleView = tuxTextView
    }

    fun getAnchorPreTitleFromXml(): TuxTextView {
        return anchorPreTitleView ?: findViewById<TuxTextView>(R.id.ask).also { anchorPreTitleView = it }
    }

    fun setAnchorPreTitleFromXml(tuxTextView: TuxTextView) {
        anchorPreTitleView = tuxTextView
    }

    fun getAnchorTitleDivFromXml(): TuxTextView {
        return anchorTitleDivView ?: findViewById<TuxTextView>(R.id.au7).also { anchorTitleDivView = it }
    }

    fun setAnchorTitleDivFromXml(tuxTextView: TuxTextView) {
        anchorTitleDivView = tuxTextView
    }

    /**
     * getIconView returns this view, so AnchorBaseView sees whatever icon is cached here.
     */
    fun getAnchorImgFromXml(): TuxIconView {
        return anchorImgView ?: findViewById<TuxIconView>(R.id.ar3).also { anchorImgView = it }
    }

    fun setAnchorImgFromXml(tuxIconView: TuxIconView) {
        anchorImgView = tuxIconView
    }

    fun getAnchorBubbleImgFromXml(): SmartImageView {
        return anchorBubbleImgView ?: findViewById<SmartImageView>(R.id.aqc).also { anchorBubbleImgView = it }
    }

    /**
     * Replacing the bubble view changes what getBubbleIconView hands to AnchorBaseView from then
     * on.
     */
    fun setAnchorBubbleImgFromXml(smartImageView: SmartImageView) {
        anchorBubbleImgView = smartImageView
    }
}
