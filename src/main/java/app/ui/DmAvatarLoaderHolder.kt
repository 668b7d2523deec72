/*
 * Lazily fetches the IM host avatar loader instance on first access and shares it as a nullable
 * reference.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostAvatarLoaderApi

/** Singleton holder for IMHostAvatarLoaderApi. */
object DmAvatarLoaderHolder {
    val loaderApi: IMHostAvatarLoaderApi? by lazyFast {
        IMHostAvatarLoaderApi.getInstance()
    }
}
