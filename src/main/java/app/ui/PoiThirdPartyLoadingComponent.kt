/*
 * Supplies the loading and status views for a POI third-party web page, all drawn on one
 * StatusView4. The page's view model is looked up from the Spark context. Loading is shown only
 * for urls whose host matches a configured domain. A failed load turns the same view into an error
 * page or a no-network page with a retry. createStatusView must run before the show and build
 * calls, since they dereference loadingView with !!. Each state change is also pushed to the view
 * model when one was found.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.poi.thirdparty.exp.PoiThirdPartyLoadingViewOpt
import com.ss.android.ugc.aweme.poi.thirdparty.provider.viewmodel.PoiThirdPartyViewModel
import com.ss.android.ugc.tiktok.lite.R

class PoiThirdPartyLoadingComponent(val lifecycleObserver: PoiWebViewLifecycleObserver, val url: String) :
    SparkStatusViewProvider() {
    var loadingView: StatusView4? = null
    var context: Context? = null
    var viewModel: PoiThirdPartyViewModel? = null


    override fun bindSparkContext(sparkContext: SparkContext?) {
        val sparkActivity = sparkContext?.getSparkActivity()
        // Only a HostActivity yields a view model; otherwise it stays null and every status update
        // below is skipped.
        viewModel = if (sparkActivity is HostActivity) {
            ViewModelProviders.of(sparkActivity).get(PoiThirdPartyViewModel::class.java)
        } else {
            null
        }
    }

    override fun createStatusView(context: Context) {
        this.context = context
        loadingView = StatusView4(context)
        loadingView!!.setLayoutVariant(0)
    }


    override fun showLoadingIfThirdParty(): View? {
        val config = PoiThirdPartyLoadingViewOpt.config
        // The config value is asserted non-null here, and a disabled config shows no loading view.
        val enable = (config.value as PoiThirdPartyLoadingViewOpt.Config?)!!.enable
        if (!enable) {
            return null
        }

        try {
            var isMatch = false
            // Matching is by substring, so any host containing a listed domain matches, and the
            // first hit ends the loop.
            val host = UriProtector.parse(url).host ?: ""
            // A null domain list shows no loading view.
            val list = (config.value as PoiThirdPartyLoadingViewOpt.Config?)!!.list ?: return null
            for (domain in list) {
                if (host.contains(domain)) {
                    isMatch = true
                    break
                }
            }
            if (!isMatch) {
                return null
            }
        } catch (e: Throwable) {
            // An unparsable url still shows the loading view.
        }
        viewModel?.updateStatus(IabStatus.LOADING)
        loadingView!!.showLoading()
        ViewUtils.setVisibility(loadingView!!, View.VISIBLE)
        loadingView!!.setBackgroundColor(UIUtils.getColor(loadingView!!.context, android.R.color.transparent))
        return loadingView
    }


    override fun buildStatusView(pageLoader: PageRefreshable): View? {
        // A network check that throws counts as not connected, which leads to the no-network page.
        var isConnected = false
        try {
            isConnected = NetworkMonitor.getInstance().isConnected()
        } catch (e: Exception) {
        }
        if (isConnected) {
            // When connected, the failure is treated as a page error and is reported together with
            // the view model's error and origin codes.
            viewModel?.updateStatus(IabStatus.ERROR)
            val model = StatusModel()
            val onRetryListener = View.OnClickListener {
                // This retry shows loading again and reloads the page.
                loadingView!!.showLoading()
                pageLoader.refreshPage()
            }
            model.setTitle(context?.getString(R.string.a7s) ?: "")
            model.setDescription(context?.getString(R.string.a7r) ?: "")
            val iconDrawable = IconDrawableBuilder()
            iconDrawable.setResId(R.raw.icon_large_error_robot)
            iconDrawable.setColorAttr(R.attr.a0z)
            model.setType(0)
            model.setIcon(iconDrawable)
            model.setOnRetry(onRetryListener)
            loadingView!!.setStatus(model)


            val paramsMap = mutableMapOf<String, String>()
            // With no view model, the codes become the text null, while the reasons fall back to
            // empty strings.
            paramsMap["error_code"] = viewModel?.errorCode.toString()
            paramsMap["error_reason"] = viewModel?.errorReason ?: ""
            paramsMap["origin_code"] = viewModel?.originCode.toString()
            paramsMap["origin_reason"] = viewModel?.originReason ?: ""
            paramsMap["url"] = lifecycleObserver.getSparkContext()?.getPageUrl() ?: ""
            EventReporter.report("poi_third_party_page_not_found", paramsMap, null)
        } else {
            viewModel?.updateStatus(IabStatus.NOT_NET)
            val model = StatusModel()
            // Unlike the error retry, this one reloads without showing loading first.
            val onRetryListener = View.OnClickListener {
                pageLoader.refreshPage()
            }
            model.setTitle(context?.getString(R.string.a7q) ?: "")
            model.setDescription(context?.getString(R.string.a7p) ?: "")
            val iconDrawable = IconDrawableBuilder()
            iconDrawable.setResId(R.raw.icon_large_wifi_slash)
            iconDrawable.setColorAttr(R.attr.a0z)
            model.setType(0)
            model.setIcon(iconDrawable)
            model.setOnRetry(onRetryListener)
            loadingView!!.setStatus(model)
        }
        val contextIns = context
        if (contextIns != null) {
            // The themed background is applied only while the context is still held and the color
            // resolves.
            val color = ThemeColorUtils.getColor(R.attr.bw, contextIns)
            if (color != null) {
                loadingView!!.setBackgroundColor(color)
            }
        }
        ViewUtils.setVisibility(loadingView!!, View.VISIBLE)
        return loadingView
    }


    override fun release() {
        // Only the context is dropped, while loadingView and viewModel are kept.
        context = null
    }
}
