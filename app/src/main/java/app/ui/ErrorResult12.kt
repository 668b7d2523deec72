/*
 * Holds an error code and message; the mutable detail and elapsedTime sit outside the constructor,
 * so they are left out of equality and the printed form.
 */
package app.ui

data class ErrorResult12(
    val errorCode: Int,
    val errorMsg: String

) {
    var detail: String? = null
    var elapsedTime: Long = -1L

    override fun toString(): String {
        return "Result(errorCode=$errorCode, errorMsg=$errorMsg)"
    }
}
