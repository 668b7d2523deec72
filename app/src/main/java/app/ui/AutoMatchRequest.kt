/*
 * Holds one auto-match request's parameters as an immutable value, with a custom text form.
 */
package app.ui

data class AutoMatchRequest(
    val actionType: String,
    val scene: Number,
    val autoMatchScene: Number?,
    val autoMatchEntrance: Number,
    val poolId: String?,
    val extra: Map<String, Any>
) {
    /**
     * Prints under the label Request, not the class name, and shows extra through the map's own
     * toString.
     */
    override fun toString(): String {
        return "Request(actionType=$actionType, scene=$scene, autoMatchScene=$autoMatchScene, " +
            "autoMatchEntrance=$autoMatchEntrance, poolId=$poolId, extra=$extra)"
    }
}
