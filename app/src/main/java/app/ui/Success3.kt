/*
 * Action carrying a CategoryInfoModel that may be null, and toString prints it as Success.
 */
package app.ui

public data class Success3(val categoryInfoModel: CategoryInfoModel?) : ActionMarker {
    override fun toString(): String = "Success(categoryInfoModel=$categoryInfoModel)"
}
