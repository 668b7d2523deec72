/*
 * Generation state for a canceled task, holding the wrapped message and no result.
 */
package app.ui

data class Canceled(val generateInfo: MessageWrapper4) : GenerationState3<Nothing>
