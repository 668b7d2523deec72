/*
 * Forwards page-view events to helpers that it looks up by class in the browser's logicLookup.
 * Every lookup is null-safe, so a helper that is not registered just skips its step. URL changes
 * are checked against the AdWebModel found in the lookup, not the constructor's model, which is
 * used only for ad event reports. Enum values are mapped to fixed strings before they reach
 * WebViewCallback.
 */
package app.ui

class CheckoutWebListener(val browser: AdSparkPageView, val model: AdWebModel) : EllipsisListener() {
    override fun onUrlChanged(url: String, isSilent: Boolean) {
        val currentModel = browser.logicLookup.find(AdWebModel::class.java)
        // If no AdWebModel is registered, currentModel is null and null != url is true, so the
        // helpers below run on every call instead of only on a real change.
        if (currentModel?.changeToUrl != url) {
            currentModel?.changeToUrl = url
            // Silent changes skip re-attaching AdWebListener, but it is still notified of the URL
            // below.
            if (!isSilent) {
                browser.logicLookup.find(AdWebListener::class.java)?.attach(browser.logicLookup)
            }
            browser.logicLookup.find(JsBridgeListener::class.java)?.checkUrl(url)
            browser.logicLookup.find(CheckoutNavigator2::class.java)?.checkUrl(url)
            browser.logicLookup.find(AdWebNavigation::class.java)?.resetNavigation()
            browser.logicLookup.find(AdWebListener::class.java)?.notifyUrl(url)
        }
    }

    override fun onCacheChanged(enabled: Boolean) {
        browser.logicLookup.find(WebViewCallback::class.java)?.setCacheEnabled(enabled)
    }

    override fun onTitleClicked(type: TitleClickType) {
        // Any other type is sent as an empty string.
        val typeString = when (type) {
            TitleClickType.LOCK_ICON -> "lock_icon"
            TitleClickType.URL -> "url"
            TitleClickType.TITLE -> "title"
            else -> ""
        }
        browser.logicLookup.find(WebViewCallback::class.java)?.onTitleChanged(typeString)
    }

    override fun onDismissed(reason: DismissReason4, duration: Long) {
        val reasonString = when (reason) {
            DismissReason4.EXIT_BUTTON -> "exit_button"
            DismissReason4.OTHER_AREA -> "other_area"
            else -> ""
        }
        browser.logicLookup.find(WebViewCallback::class.java)?.onTimeRecorded(duration, reasonString)
    }

    override fun canBackPress(): Boolean {
        // The meaning of 11 is not defined here, and the same state is set in onBackPressed.
        browser.logicLookup.find(AutofillBannerHost::class.java)?.setMenuState(11)
        browser.gestureController?.reset()
        // Returns true only when a gesture controller exists and is not disabled, so a missing
        // controller gives false. Unlike onBackPressed, this resets the controller first.
        return browser.gestureController?.let { !it.disabled } ?: false
    }

    override fun onWebViewVisibilityChanged(visible: Boolean) {
        browser.logicLookup.find(WebViewCallback::class.java)?.setLoadingEnabled(visible)
    }

    override fun onBackPressed(): Boolean {
        browser.logicLookup.find(AutofillBannerHost::class.java)?.setMenuState(11)
        return browser.gestureController?.let { !it.disabled } ?: false
    }

    override fun onTypeChanged(eventSource: EventSource, duration: Long) {
        browser.logicLookup.find(WebViewCallback::class.java)?.reportAdEvent(
            model,
            duration,
            if (eventSource == EventSource.URL) "url" else "title"
        )
    }
}
