/*
 * Stops the co-host chain when CohostUtils.isEnoughSlots reports the current co-host user count as
 * full: it logs a tracking event, shows one of two toasts and calls blockedAction; otherwise the
 * chain proceeds.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class LinkMicPositionInterceptor : Interceptor2 {
    override fun intercept(chain: InterceptorChain) {
        val coHostUserSize =
            LiveInteractServices.getMultiHostService()
                .getCoHostUsers(true)
                .size
        val inviteNum =
            LiveInteractServices.getMultiHostService().getUserList().filter {
                (it.linkState == LinkState.INVITING || it.linkState == LinkState.INVITED) && it.isActive()
            }.size
        logDebug(
            "LinkMicPositionInterceptor", "LinkMicPositionInterceptor intercept coHostUserSize" + " = $coHostUserSize" + " coHostUserList = ${LiveInteractServices.getMultiHostService().getUserList()}"
        )
        if (CohostUtils.isEnoughSlots(coHostUserSize, 0)) {
            trackEvent("maximum_number_reached")
            // The first toast needs no active inviting or invited user and isSelf false on the
            // quick co-host service; any open invite selects the second.
            if (inviteNum <= 0 && !LiveInteractServices.getQuickCoHostService().isSelf()) {
                ToastUtils.showToast(R.string.nk4)
            } else {
                ToastUtils.showToast(R.string.nk5)
            }
            chain.blockedAction?.invoke()
            return
        }
        chain.proceed()
    }
}
