/*
 * Lazily supplies a fixed unknown interaction type and the name "unknown".
 */
package app.ui

object InteractionTypeHelper {
    val typeLazy = lazy { InteractionType.TYPE_UNKNOWN }
    val nameLazy = lazy { "unknown" }
}
