/*
 * Holds a lazily created error helper whose initializer always yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.analytics.IIMErrorUtilsHelper

object IMErrorUtilsHolder {
    val helper: Lazy<IIMErrorUtilsHelper?> = lazy { null }
}
