/*
 * Progress report for an avatar generation task; avatar and errorCode default to null when not
 * given.
 */
package app.ui

import webcast.data.multi_guest_social_data.Avatar

data class GenerateProgress(
    val task: AvatarGenerateTask,
    val state: DownloadState5,
    val progress: Int,
    val avatar: Avatar? = null,
    val errorCode: String? = null
)
