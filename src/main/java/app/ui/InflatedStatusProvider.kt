/*
 * Inflates one layout holding a content area, a retry button and a loading indicator, then
 * switches that same root view between a loading state (getStatusView) and an error state
 * (getErrorView). attach and attachContext normally inflate it with the host context.
 * ensureInflated falls back to the application context and logs an event when neither ran first.
 * getView and getViewWithListener route to the two state methods, the latter wrapping the Lynx
 * view in a reload refresher. createAnimatedView builds a separate StatusAnimationView that is not
 * part of the inflated layout.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import spark.lynx.view.LiteLynxView

/**
 * Status provider that inflates its status view from a layout.
 *
 * Implements ContainerViewToken to provide the parent container.
 */
class InflatedStatusProvider(
    private val parentGroup: ViewGroup
) : SparkPageBase(), ContainerViewToken {

    /**
     * Cleared by release, and while it is null createAnimatedView returns null.
     */
    private var hostContext: Context? = null
    private var rootView: View? = null
    private var contentLayout: LinearLayout? = null
    private var retryButton: TuxButton? = null
    private var loadingView: LoadingDotsView? = null

    override fun attach(context: Context, hybridContext: HybridContext) {
        attachContext(context)
    }

    override fun attachContext(context: Context) {
        hostContext = context
        val inflater = ViewUtils5.layoutInflaterOf(context)
        // Passing parentGroup with attachToRoot false gives the root layout params from the parent
        // without adding it. getStatusView later casts those params to FrameLayout.LayoutParams,
        // so the parent must produce that type.
        rootView = ViewUtils5.inflate(inflater, R.layout.a36, parentGroup, false)
        // The image's drawable is built from R.drawable.ml using the image view's own context.
        rootView?.findViewById<ImageView>(R.id.cmq)?.let { imageView ->
            imageView.setImageDrawable(DrawableBuilder().apply {
                drawableRes = R.drawable.ml
            }.build(imageView.context))
        }
        contentLayout = rootView?.findViewById(R.id.cnr)
        retryButton = rootView?.findViewById(R.id.cnq)
        loadingView = rootView?.findViewById(R.id.cns)
    }

    /**
     * Only the context is dropped, and the inflated views stay for reuse. ensureInflated checks
     * rootView only, so it will not restore hostContext afterwards.
     */
    override fun release() {
        hostContext = null
    }

    /**
     * Ensures the inflated view is created.
     * Uses ComponentManager.instance() if not yet initialized.
     */
    fun ensureInflated() {
        // The check uses rootView alone, so the fallback inflation and its log event happen at
        // most once per instance.
        if (rootView == null) {
            hostContext = ComponentManager.instance().appContext()
            val inflater = ViewUtils5.layoutInflaterOf(ComponentManager.instance().appContext())
            rootView = ViewUtils5.inflate(inflater, R.layout.a36, parentGroup, false)
            rootView?.findViewById<ImageView>(R.id.cmq)?.let { imageView ->
                imageView.setImageDrawable(DrawableBuilder().apply {
                    drawableRes = R.drawable.ml
                }.build(imageView.context))
            }
            contentLayout = rootView?.findViewById(R.id.cnr)
            retryButton = rootView?.findViewById(R.id.cnq)
            loadingView = rootView?.findViewById(R.id.cns)
            AppLogHolder.reportEvent("hybrid_log_report", mapOf("scene" to "status_view_not_initialized_by_spark"))
        }
    }

    override fun getContainer(): ViewGroup = parentGroup

    override fun getView(): View? = getStatusView()

    override fun getViewWithListener(liteView: LiteLynxView): View? = getErrorView(ViewReloadRefresherA(liteView))

    override fun getStatusView(): View? {
        ensureInflated()
        // In the loading state the indicator is shown and animating while the content area is
        // hidden.
        loadingView?.let { ViewUtils5.setLoadingViewVisibility(it, View.VISIBLE) }
        loadingView?.startAnimation()
        contentLayout?.let { ViewUtils5.setVisibilityOf(View.GONE, it) }
        // The root is centered in its parent each time the loading view is requested.
        rootView?.let { view ->
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER
            ViewUtils5.setLayoutParams(view, params)
        }
        return rootView
    }

    override fun getErrorView(refresher: PageRefreshable): View? {
        ensureInflated()
        // The error state reverses the loading state. Each call installs a fresh click listener,
        // so retry reloads through the refresher from the latest call.
        contentLayout?.let { ViewUtils5.setVisibilityOf(View.VISIBLE, it) }
        retryButton?.isEnabled = true
        retryButton?.let { button ->
            ViewUtils5.setClickListener(button, View.OnClickListener { refresher.reload() })
        }
        loadingView?.stopAnimation()
        loadingView?.let { ViewUtils5.setLoadingViewVisibility(it, View.GONE) }
        return rootView
    }

    override fun createAnimatedView(
        file: File?,
        hasAnimation: Boolean?,
        fromAlpha: Float?,
        toAlpha: Float?,
        duration: Long?
    ): View? {
        val context = hostContext ?: return null
        // The two branches differ only in width ratio, -1f for right-to-left layouts and 1f
        // otherwise. A null hasAnimation counts as false.
        return if (RtlUtils5.isRtl(context)) {
            StatusAnimationView(context).apply {
                ViewUtils5.setWidthRatio(this, -1f)
                setHasAnimation(hasAnimation == true)
                setFromAlpha(fromAlpha)
                setToAlpha(toAlpha)
                setDuration(duration)
                loadFile(file)
                ViewUtils5.setAnimationViewVisibility(this, View.VISIBLE)
            }
        } else {
            StatusAnimationView(context).apply {
                ViewUtils5.setWidthRatio(this, 1f)
                setHasAnimation(hasAnimation == true)
                setFromAlpha(fromAlpha)
                setToAlpha(toAlpha)
                setDuration(duration)
                loadFile(file)
                ViewUtils5.setAnimationViewVisibility(this, View.VISIBLE)
            }
        }
    }
}
