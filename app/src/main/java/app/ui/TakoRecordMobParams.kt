/*
 * Immutable, serializable record of entry source, entry method and process id, each defaulting to
 * an empty string.
 */
package app.ui

import java.io.Serializable

data class TakoRecordMobParams(
    val enterFrom: String = "",
    val enterMethod: String = "",
    val processId: String = "",
) : MarkerInterfaceA, Serializable
