/*
 * Looks up the IHomePageExService plugin once, on first access to the object, and keeps the
 * nullable result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.IHomePageExService

internal object HomePageExServiceHolder {
    val instance: IHomePageExService? =
        IHomePageExService::class.java.pluggableSpi<IHomePageExService>()
}
