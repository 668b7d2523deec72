/*
 * Holds one writing result: a zero error code with a prompt, or a nonzero code.
 */
package app.ui

data class Resp(
    val errorCode: Int = 0,
    val prompt: String? = null
)
