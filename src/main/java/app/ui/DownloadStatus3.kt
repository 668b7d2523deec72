/*
 * Immutable snapshot of one avatar's download state and progress, including whether the download
 * runs silently.
 */
package app.ui

import webcast.data.multi_guest_social_data.Avatar

data class DownloadStatus3(
    val avatar: Avatar,
    val state: DownloadState5,
    val progress: Int,
    val isSilent: Boolean
) {
    override fun toString(): String =
        "DownloadStatus(avatar=$avatar, state=$state, progress=$progress, isSilent=$isSilent)"
}
