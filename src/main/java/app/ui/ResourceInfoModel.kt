/*
 * Records one access key's resource usage alongside version and cleanup counts.
 */
package app.ui

data class ResourceInfoModel(
    val accessKey: String,
    val accessKeyResourceUsage: Long,
    val ChannelCount: Int,
    val businessVersion: String,
    val deleteOldDirCount:Int,
)
