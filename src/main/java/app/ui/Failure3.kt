/*
 * Carries a failure's numeric code and message, plus a string parameter map handed to
 * ParamMapHolder.
 */
package app.ui

data class Failure(
    val code: Int,
    val msg: String,
    override val params: Map<String, String>
) : ParamMapHolder(params)
