/*
 * Has the same three nullable fields as ECWidgetFirstShowData but is a distinct type, so instances
 * never equal that class.
 */
package app.ui

data class ECWidgetFirstShowDataAlt(
    val serviceName: String? = null,
    val authorId: String? = null,
    val roomId: String? = null
)
