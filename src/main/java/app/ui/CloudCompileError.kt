/*
 * A failed CloudCompileResult. error defaults to -1 and msg to null.
 */
package app.ui

data class CloudCompileError(
    val error: Int = -1,
    val ext: Int = 0,
    val f: Float = 0f,
    val msg: String? = null
) : CloudCompileResult()
