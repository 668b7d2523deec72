/*
 * Holds an aid, a Long versionCode and a nullable cpuModel together as one value.
 */
package app.ui

data class PlatformInfo(
    val aid: String,
    val versionCode: Long,
    val cpuModel: String?,
)
