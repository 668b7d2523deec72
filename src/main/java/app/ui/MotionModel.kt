/*
 * Immutable spring motion description whose toString reports it under the TuxMotionModel name.
 */
package app.ui

data class MotionModel(
    val curveType: SpringType,
    val params: AnimParam2,
    val stateParams: List<MotionState>
) {
    override fun toString(): String =
        "TuxMotionModel(curveType=$curveType, params=$params, stateParams=$stateParams)"
}
