/*
 * Holds either an encode setting or the exception raised while producing it.
 */
package app.ui

import com.ss.android.vesdk.VEVideoEncodeSettings

data class CompileSettingResult(
    val compileSetting: VEVideoEncodeSettings? = null,
    val exception: Throwable? = null
)
