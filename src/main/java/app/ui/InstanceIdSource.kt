/*
 * Wraps a nullable instance id as a DataSource2 with its own toString.
 */
package app.ui

data class InstanceIdSource(
    val instanceId: String?
) : DataSource2 {
    override fun toString(): String = "InstanceSource(instanceId=$instanceId)"
}
