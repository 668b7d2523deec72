/*
 * Passes the tag, media list, intent, flag and edit model unchanged to the host's
 * preDownloadAtLoading and returns its result.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

suspend fun preDownloadLoadingTask(handler: AlbumPanelInfoHost, tag: String, list: List<MediaModel>, intent: Intent, flag: Boolean, model: VideoPublishEditModel) = handler.preDownloadAtLoading(tag, list, intent, flag, model)
