/*
 * Reports typed progress as a float, with an optional code, message and parameter map.
 */
package app.ui

data class Info(
    val type: ProgressType,
    val progress: Float,
    val code: Int = 0,
    val msg: String? = null,
    override val params: Map<String, String>
) : ParamMapHolder(params)
