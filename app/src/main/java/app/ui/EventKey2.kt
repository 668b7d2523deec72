/*
 * Mutable event key: its name can be extended, and its string form joins the scope id, name and
 * value.
 */
package app.ui

data class EventKey2(
	val scope: ViewEventType,
	var name: String,
	var value: Any = "?",
	val sticky: Boolean = false,
	val flagOverride: Boolean? = null,
	var count: Int = DEFAULT_PRIORITY,
	var flagged: Boolean = false,
) {
	fun appendSuffix(suffix: String?) {
        if (suffix.isNullOrEmpty()) { return }
        // Suffix "x" turns name "a" into "a_x"; a null or empty suffix leaves the name as it is.
        name = buildString { append(name); append('_'); append(suffix) }
    }
	override fun toString(): String = "${scope.id}/$name/$value${if (flagOverride == true) "/$count" else ""}"
	companion object {
        const val DEFAULT_PRIORITY = 0
    }
}
