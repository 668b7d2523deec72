/*
 * Bundles a downloader record with the accompaniment it belongs to, as one serializable value.
 */
package app.ui

import com.bytedance.android.live.effect.music.entity.Accompaniment
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.Serializable

data class AccompanimentDownloadInfo(
    val downloadInfo: DownloadInfo,
    val accompaniment: Accompaniment
) : Serializable
