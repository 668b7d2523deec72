/*
 * Groups three optional string lists for page, module and element, each defaulting to null.
 */
package app.ui

data class SpmNodeList(
    val pageList : List<String>? = null,
    val moduleList : List<String>? = null,
    val elementList : List<String>? = null
)
