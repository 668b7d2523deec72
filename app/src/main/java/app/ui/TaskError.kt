/*
 * Holds a task failure's numeric code, optional message and extra string key-value details.
 */
package app.ui

data class TaskError(
    val errorCode: Int = 0,
    val errorMsg: String? = "",
    val extraMap: Map<String, String> = mutableMapOf(),
) {
    override fun toString(): String {
        return "TaskError(errorCode=$errorCode, errorMsg='$errorMsg', extraMap=$extraMap)"
    }
}
