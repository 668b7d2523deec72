/*
 * Resolves IMLegacyBridgeApi once on first access; the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.legacy.IMLegacyBridgeApi

object IMLegacyBridgeHolder {
    val legacyApi by lazy { provideServiceOrNull<IMLegacyBridgeApi>() }
}
