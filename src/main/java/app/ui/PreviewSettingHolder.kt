/*
 * Process-wide holder of nullable preview settings: a flag, four string-supplying lambdas and a
 * callback, each null until assigned.
 */
package app.ui

import kotlin.jvm.internal.AwS85S1000000_6

object PreviewSettingHolder {
    @JvmField var flag: Boolean? = null
    @JvmField var titleProvider: (() -> String)? = null
    @JvmField var hintProvider: (() -> String)? = null
    @JvmField var descriptionProvider: (() -> String)? = null
    @JvmField var labelProvider: (() -> String)? = null
    @JvmField var callbackProvider: AwS85S1000000_6? = null
}
