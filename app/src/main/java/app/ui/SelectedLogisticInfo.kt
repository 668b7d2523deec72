/*
 * Holds the logistic service id a user chose, null by default.
 */
package app.ui

public data class SelectedLogisticInfo(
    val selectedLogisticServiceId: String? = null,
)
