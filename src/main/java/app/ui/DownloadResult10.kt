/*
 * Carries the outcome of one download and is the type that DownloadTask8's onFinish callback
 * receives. The primary constructor takes every field, covering both success and failure. The
 * secondary constructor builds a success result.
 */
package app.ui

data class DownloadResult10(
    val isSuccess: Boolean,
    val taskId: Int,
    val statusCode: Int?,
    val filePath: String?,
    val tempFilePath: String?,
    val header: Headers3?,
    val throwable: Throwable?,
    val errMsg: String?,
    val errNo: Int?,
    val errCode: Int?
) {
    /**
     * Success shortcut: isSuccess is true, only taskId, statusCode, tempFilePath and header are
     * set, and filePath and all error fields stay null.
     */
    constructor(
        taskId: Int,
        statusCode: Int?,
        tempFilePath: String?,
        header: Headers3?
    ) : this(
        isSuccess = true,
        taskId = taskId,
        statusCode = statusCode,
        filePath = null,
        tempFilePath = tempFilePath,
        header = header,
        throwable = null,
        errMsg = null,
        errNo = null,
        errCode = null
    )

    /**
     * Prints the name DownloadResult rather than the class name, listing all ten fields.
     */
    override fun toString(): String =
        "DownloadResult(isSuccess=$isSuccess, taskId=$taskId, statusCode=$statusCode, filePath=$filePath" +
                ", tempFilePath=$tempFilePath, header=$header, throwable=$throwable, errMsg=$errMsg, errNo=" +
                "$errNo, errCode=$errCode)"
}
