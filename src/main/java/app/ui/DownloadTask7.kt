/*
 * Holds the settings of one package download task, plus start and end timestamps and a listener
 * that can be replaced. Equality, hashing and the string form are written by hand over all
 * thirteen stored values.
 */
package app.ui

/**
 * appDirPath is the only constructor parameter without a default, so callers must always pass it;
 * the other strings default to empty and isPluginPkg defaults to false.
 */
class DownloadTask7(
    val taskUrl: String = "",
    val taskMd5: String = "",
    val fileName: String = "",
    val path: String = "",
    val taskId: String = "",
    val oriPkgName: String = "",
    val oriMinisPkgJson: String = "",
    var taskListener: SchemaCallback2? = null,
    val appDirPath: String,
    val decompressDirPath: String = "",
    val isPluginPkg: Boolean = false
) {

    /**
     * The timestamps are set after construction, and equals and hashCode include them, so setting
     * either one changes the task's hash while it sits in a hash-based set or map.
     */
    var startTime: Long = 0
    var endTime: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadTask7) return false

        if (taskUrl != other.taskUrl) return false
        if (taskMd5 != other.taskMd5) return false
        if (fileName != other.fileName) return false
        if (path != other.path) return false
        if (taskId != other.taskId) return false
        if (oriPkgName != other.oriPkgName) return false
        if (oriMinisPkgJson != other.oriMinisPkgJson) return false
        if (taskListener != other.taskListener) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (appDirPath != other.appDirPath) return false
        if (decompressDirPath != other.decompressDirPath) return false
        if (isPluginPkg != other.isPluginPkg) return false

        return true
    }

    /**
     * Folds the same thirteen values that equals compares, each as 31 * result plus its hash, so
     * equal tasks always hash equally; a null listener adds 0.
     */
    override fun hashCode(): Int {
        var result = taskUrl.hashCode()
        result = 31 * result + taskMd5.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + oriPkgName.hashCode()
        result = 31 * result + oriMinisPkgJson.hashCode()
        result = 31 * result + (taskListener?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + appDirPath.hashCode()
        result = 31 * result + decompressDirPath.hashCode()
        result = 31 * result + isPluginPkg.hashCode()
        return result
    }

    /**
     * Prints the values in the same order that equals and hashCode use.
     */
    override fun toString(): String {
        return "MinisDownlaodTask(taskUrl=$taskUrl, taskMd5=$taskMd5, fileName=$fileName, path=$path, taskId=$taskId, oriPkgName=$oriPkgName, oriMinisPkgJSON=$oriMinisPkgJson, taskListener=$taskListener, startTime=$startTime, endTime=$endTime, appDirPath=$appDirPath, decompressDirPath=$decompressDirPath, isPluginPkg=$isPluginPkg)"
    }
}
