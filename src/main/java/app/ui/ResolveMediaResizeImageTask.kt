/*
 * Resizes images on the host with its second positional argument false and the caller's long-side,
 * gray and pre-cut options named.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * The flag holder is read once, at call time, and its value becomes shouldFixImageSize.
 */
suspend fun resolveMediaResizeImageTask(handler: AlbumPanelInfoHost, info: CreativeInfo, list: ArrayList<VideoSegment>, callbackIfLongSide: Boolean, isGrayImage: Boolean, forcePreCut: Boolean, flag: BooleanRef) = handler.resizeImages(info, list, false, callbackIfLongSide = callbackIfLongSide, isGrayImage = isGrayImage, forcePreCut = forcePreCut, shouldFixImageSize = flag.element)
