/*
 * Holds optional string parameters for starting template creation, each defaulting to null.
 */
package app.ui

data class StartCreateTemplateParams(
    val shootWay: String? = null,
    val enterFrom: String? = null,
    val enterMethod: String? = null,
    val productPath: String? = null,
    val successFlag: String? = null,
    val failFlag: String? = null,
)
