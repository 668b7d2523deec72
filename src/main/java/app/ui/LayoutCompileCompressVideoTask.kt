/*
 * Compresses video segments through the layout handler with no options enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment

/**
 * All thirteen trailing arguments are fixed to false or null.
 */
suspend fun layoutCompileCompressVideoTask(handler: LayoutCutOptimizedChosenHandler, info: CreativeInfo, list: ArrayList<VideoSegment>) = handler.compressVideoSegments(info, list, false, false, false, false, false, false, false, false, false, null, null, false, null)
