/*
 * Singleton holding an IIMDebugNetTypeOptions obtained through the getLazyFromIOC property
 * delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.im.debug.api.IIMDebugNetTypeOptions

object IMDebugNetTypeOptionsHolder {

    private val netTypeOptionsFactory by getLazyFromIOC<IIMDebugNetTypeOptions>()
}
