/*
 * Holds a nullable local path plus an error code and message, which default to 0 and null.
 */
package app.ui

data class AEDModelResult(

    @JvmField
    val localPath: String?,
    @JvmField
    val errorCode: Int = 0,
    @JvmField
    val errorMsg: String? = null,
)
