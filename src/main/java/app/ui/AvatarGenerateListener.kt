/*
 * Reacts to avatar updates for one GuestAvatarTask; the style and report-deleted callbacks do
 * nothing. An update counts only when the task is not mocked, the avatar is non-null and its
 * resolved URL equals task.avatarUrl. In that case status 1 reports progress 100 and success,
 * statuses 3 to 7 and 9 report failure, and both paths log stats with the elapsed seconds. The
 * task is released after any matching update.
 */
package app.ui

import webcast.data.multi_guest_social_data.Avatar

class AvatarGenerateListener(val task: GuestAvatarTask) : AvatarListener {
    override fun onStyleResult(result: StyleResult) {}

    override fun onAvatarReportDeleted(result: ReportResult) {}

    override fun onAvatarUpdated(avatar: Avatar?) {
        if (task.isMocked) return

        if (avatar != null) {
            val useCdn = AvatarCache2.isEnable
            val imageUri = avatar.image?.uri ?: ""
            // resolveUrl combines styleId with the image uri, and a missing uri is passed as the
            // empty string.
            val resultAvatar = AvatarCache2.resolveUrl(avatar.styleId, imageUri)

            Logger.info(
                "AvatarGenerateTask", "ignore generate avatar message currentAvatar=${task.avatarUrl}, resultAvatar=$resultAvatar"
            )
            // Updates for other avatars are ignored. Because release sits outside the when, a
            // matching status other than 1, 3 to 7 or 9 ends the task with no callback.
            if (task.avatarUrl == resultAvatar) {
                when (avatar.status) {
                    1 -> {
                        task.callback.onProgress(100)
                        task.callback.onSuccess(avatar)

                        // Whole seconds since task.startTime: 12_500 ms elapsed gives 12.
                        val costTime = (System.currentTimeMillis() - task.startTime) / 1000
                        AvatarStatsReporter.reportCreateAvatar(task.userId, avatar.avatarId, task.guestId, costTime.toInt(), true, 0, "", false)
                    }

                    9, 3, 4, 5, 6, 7 -> {
                        task.callback.onFailure(avatar.status, avatar)
                        val costTime = (System.currentTimeMillis() - task.startTime) / 1000
                        AvatarStatsReporter.reportCreateAvatar(task.userId, avatar.avatarId, task.guestId, costTime.toInt(), false, avatar.status, avatar.failedReason, false)
                    }
                }
                task.release()
            }
        }
    }
}
