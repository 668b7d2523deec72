/*
 * A KeyedValue that stores a nullable resource id under the fixed key "last_resource_id".
 */
package app.ui

data class ResourceId(override val value: String?) : KeyedValue {
    override val key: String
        get() = "last_resource_id"
}
