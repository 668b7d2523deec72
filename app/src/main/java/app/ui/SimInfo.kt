/*
 * Immutable snapshot of SIM and network operator codes and names, the roaming flag and type
 * strings.
 */
package app.ui

data class SimInfo(
    val simOperator: String,
    val networkOperator: String,
    val simOperatorName: String,
    val networkOperatorName: String,
    val isRoaming: Boolean,
    val types: List<String>
)
