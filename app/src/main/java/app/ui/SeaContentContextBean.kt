/*
 * Private value and observer map, visible only to the generated equals, hashCode and toString.
 */
package app.ui

data class SeaContentContextBean(
    private val value: Any?,
    private val observers: HashMap<String, Any?>
)
