/*
 * Holds the FPS monitor helper, resolved through pluggableSpi inside a LazyFactory block and
 * exposed as a static field to Java. The value may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.performance.IFpsMonitorHelper

object FpsMonitorHolder {
    @JvmField
    val monitorHelper: LazyValue<IFpsMonitorHelper?> =
        LazyFactory.create { pluggableSpi(IFpsMonitorHelper::class.java) }
}
