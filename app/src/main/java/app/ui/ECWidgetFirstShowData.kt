/*
 * Plain data holder of three optional identifiers, each null by default.
 */
package app.ui

data class ECWidgetFirstShowData(
    val serviceName: String? = null,
    val authorId: String? = null,
    val roomId: String? = null
)
