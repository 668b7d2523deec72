/*
 * Holds an audio file's local path, optional remote URL, download name and refresh flag, printed
 * as AudioFile.
 */
package app.ui

data class AudioFileInfo2(
    val localPath: String,
    val remoteUrl: String?,
    val downloadFileName: String,
    val refreshEnabled: Boolean
) {
    override fun toString(): String {
        return "AudioFile(localPath=$localPath, remoteUrl=$remoteUrl, downloadFileName=$downloadFileName, refreshEnabled=$refreshEnabled)"
    }
}
