/*
 * Runnable that maps a LoadingStatus onto the phone setting page by switching between the status
 * view with id yag and the page's hint, subtitle, page and caption views. run wraps applyStatus in
 * a trace and rethrows only the errors that shouldSwallow rejects.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.tiktok.lite.R

/**
 * Applies a loading status to the phone setting page content and its status view.
 */
class PhoneSettingStateTask(
    private val status: LoadingStatus,
    private val assem: UIAssem,
    private val settingAssem: PhoneSettingAssem,
    private val statusText: String
) : Runnable {
    fun applyStatus() {
        when (status) {
            LoadingStatus.LOADING -> {
                // Loading shows the status view and resets it, then hides the page content through
                // hideViews.
                setStatusVisibility(assem.rootView?.findViewById(R.id.yag), View.VISIBLE)
                assem.rootView?.findViewById<StatusView>(R.id.yag)?.reset()
                settingAssem.hideViews()
            }

            LoadingStatus.SUCCESS -> {
                // Success makes the four content views visible and then hides the status view.
                setViewVisibility(settingAssem.hintView, View.VISIBLE)
                setViewVisibility(settingAssem.subtitleView, View.VISIBLE)
                setLayoutVisibility(settingAssem.pageView, View.VISIBLE)
                setViewVisibility(settingAssem.captionView, View.VISIBLE)
                setStatusVisibility(assem.rootView?.findViewById(R.id.yag), View.GONE)
            }

            LoadingStatus.ERROR -> {
                settingAssem.hideViews()
                setStatusVisibility(assem.rootView?.findViewById(R.id.yag), View.VISIBLE)
                // On error the status view gets a model bound to statusText, and its action closes
                // the page through onClickPageClose; if the root view or the status view is not
                // found, no model is bound.
                assem.rootView?.findViewById<StatusView>(R.id.yag)?.let { statusView ->
                    val statusModel = StatusModel()
                    statusModel.bindStatus(statusText) {
                        settingAssem.onClickPageClose()
                    }
                    statusView.setStatus(statusModel)
                }
            }
        }
    }

    override fun run() {
        beginTrace("PhoneSettingAssem@3e8c.onViewCreated\$6\$2")
        try {
            applyStatus()
        } catch (e: Throwable) {
            // Errors that shouldSwallow accepts are dropped and endTrace still runs; all other
            // errors are rethrown.
            if (!shouldSwallow(e)) {
                throw e
            }
        }
        endTrace("PhoneSettingAssem@3e8c.onViewCreated\$6\$2")
    }
}
