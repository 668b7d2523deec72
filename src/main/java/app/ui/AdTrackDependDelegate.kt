/*
 * Forwards every IAdTrackDepend call to the implementation that ServiceManager returns, so callers
 * can use one object instead of looking the service up themselves.
 */
package app.ui

import android.content.SharedPreferences
import com.ss.android.ugc.aweme.commercialize.track.IAdTrackDepend
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object AdTrackDependDelegate : IAdTrackDepend {
    /**
     * Resolved once, when the object is first initialized; each override below delegates straight
     * to this instance and caches nothing.
     */
    val trackDepend: IAdTrackDepend = ServiceManager.get().getService(IAdTrackDepend::class.java)

    override fun getErrorCode(e: Exception): Int = trackDepend.getErrorCode(e)

    override fun formatUrl(url: String, host: String): String = trackDepend.formatUrl(url, host)

    override fun execute(task: () -> Unit) = trackDepend.execute(task)

    override fun getDeviceId(): String = trackDepend.getDeviceId()

    override fun getAppVersion(): String = trackDepend.getAppVersion()

    override fun isEnabled(): Boolean = trackDepend.isEnabled()

    override fun getSharedPreferences(): SharedPreferences = trackDepend.getSharedPreferences()
}
