/*
 * Defines two event parameter keys, each with a lambda that pulls its value from the given object.
 */
package app.ui

object ComponentKeys : BaseEventParams() {
    val componentId = ParamFactory.stringKey("component_id") { it.compositeComponentId }
    val componentType = ParamFactory.typedKey<String?>("component_type") { it.displayName }
}
