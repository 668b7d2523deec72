/*
 * Same fields as CompileSettingResult, and its toString prints that class's name for both fields.
 */
package app.ui

import com.ss.android.vesdk.VEVideoEncodeSettings

data class CompileSettingResultAlt(
    val compileSetting: VEVideoEncodeSettings? = null,
    val exception: Throwable? = null
) {
    override fun toString(): String =
        "CompileSettingResult(compileSetting=$compileSetting, exception=$exception)"
}
