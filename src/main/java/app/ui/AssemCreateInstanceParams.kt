/*
 * BaseParams subclass that carries an optional host list with elements of any type.
 */
package app.ui

data class AssemCreateInstanceParams(
    val host: List<Any>?,
) : BaseParams()
