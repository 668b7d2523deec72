/*
 * Generation state for a reply still pending on the wrapped message; it carries no result value.
 */
package app.ui

data class AwaitingGeneration(val generateInfo: MessageWrapper4) : GenerationState3<Nothing>
