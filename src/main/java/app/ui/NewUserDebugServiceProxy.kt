/*
 * A singleton that forwards every INewUserDebugService call unchanged to a delegate, so callers
 * use one object whether or not a plugin implementation is installed. The delegate is chosen once,
 * when the object is initialized. It is the pluggable SPI implementation if one is present,
 * otherwise the default implementation. No method adds logic, caching or null handling, so
 * nullable results pass straight through from the delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.gp.newuser.DefaultNewUserDebugServiceImpl
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService

object NewUserDebugServiceProxy : INewUserDebugService {
    /**
     * Resolved at object initialization, so a plugin registered afterwards is not picked up.
     */
    val delegate: INewUserDebugService =
        pluggableSpi(INewUserDebugService::class.java) ?: DefaultNewUserDebugServiceImpl()

    override fun resetDebugState() {
        delegate.resetDebugState()
    }

    /**
     * Null comes straight from the delegate; the proxy supplies no default.
     */
    override fun getVersion(): Int? {
        return delegate.getVersion()
    }

    override fun getMode(): Int? {
        return delegate.getMode()
    }

    override fun getLimit(): Int? {
        return delegate.getLimit()
    }

    override fun applyOverride(version: Int, enabled: Boolean) {
        delegate.applyOverride(version, enabled)
    }

    override fun getEnabledFlag(): Boolean? {
        return delegate.getEnabledFlag()
    }

    override fun setPreference(key: String, value: String) {
        delegate.setPreference(key, value)
    }

    override fun getLabel(): String {
        return delegate.getLabel()
    }

    override fun getTimeoutMs(): Int? {
        return delegate.getTimeoutMs()
    }

    override fun isEligible(): Boolean {
        return delegate.isEligible()
    }

    override fun handleConfig(config: ErrorResponse) {
        delegate.handleConfig(config)
    }

    override fun getRetryCount(): Int? {
        return delegate.getRetryCount()
    }

    override fun clearCache() {
        delegate.clearCache()
    }

    override fun recordEvent(key: String, value: String) {
        delegate.recordEvent(key, value)
    }

    override fun isReady(): Boolean {
        return delegate.isReady()
    }

    override fun getCachedResult(): Boolean? {
        return delegate.getCachedResult()
    }

    override fun removeKey(key: String) {
        delegate.removeKey(key)
    }

    override fun saveValue(key: String, value: String) {
        delegate.saveValue(key, value)
    }

    override fun logTrace(tag: String, event: String, message: String) {
        delegate.logTrace(tag, event, message)
    }

    override fun sendMessage(channel: String, message: String) {
        delegate.sendMessage(channel, message)
    }

    override fun getSessionId(): String {
        return delegate.getSessionId()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun isOpen(): Boolean {
        return delegate.isOpen()
    }
}
