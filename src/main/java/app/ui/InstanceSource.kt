/*
 * Wraps a nullable instance id as a DataSource2 data class.
 */
package app.ui

data class InstanceSource(
    val instanceId: String?
) : DataSource2
