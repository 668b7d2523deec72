/*
 * Holds a required operation string, which toString prints under the label Extra.
 */
package app.ui

/**
 * @property operation 操作详情
 */
data class OperationExtra(val operation: String) {
    override fun toString(): String = "Extra(operation=$operation)"
}
