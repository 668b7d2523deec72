package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/**
 * The share helpers that the share panels and long-press menus call. A share package names the
 * video that it shares by its "aid" extra; the video itself comes from the app's video service.
 */
object ShareServiceHolder {
    @JvmStatic
    val instance: ShareServiceHolder
        get() = this

    /** The video that the package shares, or null for no package, no id or a video that the service doesn't hold. */
    fun getAwemeFromPackage(sharePackage: SharePackage?): Aweme? {
        val aid = sharePackage?.extras?.getString("aid") ?: return null
        return ServiceManager.get().getService(IAwemeService::class.java)?.getAwemeById(aid)
    }

    fun getAweme(sharePackage: SharePackage?): Aweme? = getAwemeFromPackage(sharePackage)

    fun resolveAweme(sharePackage: SharePackage?): Aweme? = getAwemeFromPackage(sharePackage)

    fun findAweme(sharePackage: SharePackage?): Aweme? = getAwemeFromPackage(sharePackage)
}
