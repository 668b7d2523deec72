/*
 * Holds the success and total counts, overall flag and error message of a download batch.
 */
package app.ui

data class DownloadResult5(
    val successCount: Int,
    val totalCount: Int,
    val totalSuccess: Boolean,
    val errorMsg: String
) {
    override fun toString(): String =
        "DownloadResult(successCount=$successCount, totalCount=$totalCount, totalSuccess=$totalSuccess, errorMsg=$errorMsg)"
}
