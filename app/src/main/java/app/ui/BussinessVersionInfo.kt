/*
 * Version record with volatile fields, defaulting to -1 and an empty name.
 */
package app.ui

data class BussinessVersionInfo(
    @Volatile
    var versionCode: Long = -1L,
    @Volatile
    var versionName: String = "",
    @Volatile
    var updateVersionCode: Long = -1L
)
