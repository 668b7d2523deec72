/*
 * Holds a container's name, type, optional template and reuse id.
 */
package app.ui

data class ContainerInfo(
    val name: String,
    val type: String,
    val template: String?,
    val reUseID: String
)
