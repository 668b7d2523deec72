/*
 * Serializable holder for the values a Tako share entry is opened with; every field is nullable,
 * and the no-argument constructor fills empty strings and zeros.
 */
package app.ui

import java.io.Serializable

data class EnterTakoShareParams(
    val enterFrom: String?,
    val enterMethod: String?,
    val processId: String?,
    val shareId: String?,
    val nickName: String?,
    val botId: Long?,
    val botSource: Int?
): Serializable {

    constructor() : this(
        enterFrom = "",
        enterMethod = "",
        processId = "",
        shareId = "",
        nickName = "",
        botId = 0,
        botSource = 0,
    )
}
