/*
 * Ties a CTA button to the download state of the host context's package. Clicks are logged and
 * answered according to the status that the session manager reports. bindDownload registers a
 * status listener that onDetach later removes. showProgress swaps the button and arrow for a
 * progress view.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS578S0100000_16

class CtaButtonController(
    val host: AnoleCtaComponent,
    val sessionManager: AdSessionManager
) : CtaColorState {

    val ctaText: TuxTextView? = host.hostView?.findViewById(R.id.aw4)
    val ctaButton: View? = host.hostView?.findViewById(R.id.aw3)
    val progressView: View? = host.hostView?.findViewById(R.id.ezp)
    val arrowView: View? = host.hostView?.findViewById(R.id.avz)

    /**
     * Kept as a field so that the same listener instance is passed to both bind and unbind.
     */
    val onDownloadStatusChanged = AwS578S0100000_16(this, 164)

    override fun handleClick(): Boolean {
        // Without a package name, nothing is logged and the click is reported as not handled.
        val pkgName = host.componentHost.context.packageName ?: return false
        return when (sessionManager.getDownloadStatus(pkgName)) {
            // For stopped, failed or installed states, the click is logged as cip_open if the
            // package is installed, otherwise as cip_download, and false is returned.
            DownloadStatus2.DOWNLOAD_PAUSED, DownloadStatus2.FAILED, DownloadStatus2.DOWNLOAD_CANCELED, DownloadStatus2.INSTALL_SUCCESS -> {
                val button_name = if (AppInstallChecker.isAppInstalled(app.ui.ItemViewTypeResolver, pkgName)) {
                    "cip_open"
                } else {
                    "cip_download"
                }
                val creative = host.model
                sessionManager.getLogger(host.componentHost.context).logOtherClickButton(creative.id, creative.logInfo?.tag, creative.type, button_name)
                false
            }
            // A waiting or running download is cancelled, logged as cip_cancel and reported as
            // handled.
            DownloadStatus2.DOWNLOAD_WAITING, DownloadStatus2.DOWNLOAD_STARTED -> {
                sessionManager.cancelDownload(pkgName)
                val creative = host.model
                sessionManager.getLogger(host.componentHost.context).logOtherClickButton(creative.id, creative.logInfo?.tag, creative.type, "cip_cancel")
                true
            }
            // While an install runs, the click is reported as handled without logging.
            DownloadStatus2.INSTALL_STARTED -> true
        }
    }

    override fun bindDownload() {
        val pkgName = host.componentHost.context.packageName ?: return
        // The service is preloaded before the listener is bound.
        sessionManager.preloadService()
        sessionManager.bindDownloadListener(pkgName, onDownloadStatusChanged)
    }

    override fun isDownloading(): Boolean {
        val pkgName = host.componentHost.context.packageName ?: return false
        return when (sessionManager.getDownloadStatus(pkgName)) {
            // These are the same states in which handleClick reports the click as handled.
            DownloadStatus2.DOWNLOAD_WAITING, DownloadStatus2.DOWNLOAD_STARTED, DownloadStatus2.INSTALL_STARTED -> true
            else -> false
        }
    }

    override fun onDetach() {
        sessionManager.unbindDownloadListener(onDownloadStatusChanged)
    }

    // Swaps the CTA button and arrow for the progress view while a download runs.
    fun showProgress(show: Boolean) {
        if (show) {
            ctaButton?.let { ViewUtils5.setVisibility(View.GONE, it) }
            arrowView?.let { ViewUtils5.setVisibility(View.GONE, it) }
            progressView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        } else {
            ctaButton?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
            arrowView?.let {
                // The arrow comes back only when the CTA data asks for one; missing data keeps it
                // hidden.
                val hasArrow = host.ctaData?.ctaButtonData?.haveArrow == true
                ViewUtils5.setVisibility(if (hasArrow) View.VISIBLE else View.GONE, it)
            }
            progressView?.let { ViewUtils5.setVisibility(View.GONE, it) }
        }
    }
}
