/*
 * Exposes a display config through configLazy, whose lambda yields defaultConfig, which is built
 * from the values 0 and 3.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.InboxSkylightActivityDisplayConfigValue

object InboxSkylightActivityDisplayHolder {
    val configLazy = LazyFactory.create<InboxSkylightActivityDisplayConfigValue> {
        defaultConfig
    }
    val defaultConfig = InboxSkylightActivityDisplayConfigValue(0, 3)
}
