/*
 * Hands the info and segments to the layout handler's resizeImages with its third argument fixed
 * to true.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment

suspend fun layoutCompileResizeImageTask(handler: LayoutCutOptimizedChosenHandler, info: CreativeInfo, list: ArrayList<VideoSegment>) = handler.resizeImages(info, list, true)
