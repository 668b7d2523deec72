/*
 * Runs segment compression on the album panel host with only the two leading options set by the
 * caller.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment

/**
 * Every argument after the second option is fixed to false or null.
 */
suspend fun compileForEditorProCompressTask(handler: AlbumPanelInfoHost, info: CreativeInfo, list: ArrayList<VideoSegment>, firstOption: Boolean, secondOption: Boolean) = handler.compressVideoSegments(info, list, firstOption, secondOption, false, false, false, false, false, false, false, null, null, false, null)
