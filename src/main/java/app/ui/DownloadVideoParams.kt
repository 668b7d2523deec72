/*
 * Bundles a video and its download config as the single argument the remote download task
 * receives.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader

internal data class DownloadVideoParams(val forwardVideo: ForwardVideo, val downloadConfig: ForwardMediaDownloader.DownloadConfig)
