/*
 * Supplies the second task of downloadFiles, which passes the avatar's dynamic video, the shared
 * counters, error holder and callback to AvatarResourceManager.downloadVideo with 1 as the first
 * argument and returns that call's result.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import webcast.data.multi_guest_social_data.Avatar

/**
 * Speak task of downloadFiles: downloads the avatar's dynamic video.
 */
internal suspend fun runSpeakTask(
    avatar: Avatar,
    videoProgress: AtomicInteger,
    staticProgress: AtomicInteger,
    specialProgress: AtomicInteger,
    errorMsg: AtomicReference<String>,
    callback: AvatarProgressCallback?
): Any? {
    return AvatarResourceManager.downloadVideo(
        1,
        callback,
        videoProgress,
        staticProgress,
        specialProgress,
        errorMsg,
        avatar.videoDynamic
    )
}
