/*
 * Pairs allow and deny callbacks, and the only public constructor fixes source to "js_injection"
 * and requires a deny callback.
 */
package app.ui

data class TaskEntry2 private constructor(
    val source: String,
    val onAllowed: () -> Unit,
    val onDenied: (() -> Unit)?
) {
    constructor(onAllowed: () -> Unit, onDenied: () -> Unit) : this("js_injection", onAllowed, onDenied)

    override fun toString(): String =
        "TaskEntry(source=$source, onAllowed=$onAllowed, onDenied=$onDenied)"
}
