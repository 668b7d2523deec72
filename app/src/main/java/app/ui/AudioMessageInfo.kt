/*
 * Carries one voice preload task: its audio id, the target file name, an optional download URL and
 * the source message.
 */
package app.ui

internal data class AudioMessageInfo(
    val audioId: String,
    val downloadFileName: String,
    val remoteUrl: String?,
    val message: Message?,
) {
    override fun toString(): String =
        "AudioTask(audioId=$audioId, downloadFileName=$downloadFileName, remoteUrl=$remoteUrl, message=$message)"
}
