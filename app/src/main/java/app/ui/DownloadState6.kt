/*
 * Plain class with value-style equality for a download task's progress and byte counts. equals and
 * hashCode cover the same four fields, so equal states always hash alike.
 */
package app.ui

class DownloadState6(
    val progress: Float,
    val taskId: Int,
    val totalBytesWritten: Long,
    val totalBytesExpectedToWrite: Long
) {
    override fun hashCode(): Int {
        // Seeded with taskId and folded with the usual 31 multiplier, in the same field order that
        // equals checks.
        var result = taskId
        result = 31 * result + progress.hashCode()
        result = 31 * result + totalBytesWritten.hashCode()
        result = 31 * result + totalBytesExpectedToWrite.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadState6) {
            return false
        }
        if (taskId != other.taskId) {
            return false
        }
        // Float compareTo counts NaN as equal to NaN and -0.0f as differing from 0.0f, which
        // matches Float.hashCode.
        if (progress.compareTo(other.progress) != 0) {
            return false
        }
        if (totalBytesWritten != other.totalBytesWritten) {
            return false
        }
        if (totalBytesExpectedToWrite != other.totalBytesExpectedToWrite) {
            return false
        }
        return true
    }

    /**
     * Prints as DownloadState, without the suffix.
     */
    override fun toString(): String {
        return "DownloadState(taskId=$taskId, progress=$progress, totalBytesWritten=$totalBytesWritten, totalBytesExpectedToWrite=$totalBytesExpectedToWrite)"
    }
}
