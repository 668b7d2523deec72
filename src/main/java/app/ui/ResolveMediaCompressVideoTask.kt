/*
 * Builds a compressVideoSegments call on the host from plain arguments and the current contents of
 * several shared reference holders.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Each holder's element is read once, when the call is made, so later changes to a holder do not
 * reach this call. isPreview feeds shouldFixImageSize, the first two options are false, and the
 * creative model comes from the intent.
 */
suspend fun resolveMediaCompressVideoTask(isPreview: BooleanRef, isCompressed: BooleanRef, sizesRef: ObjectRef<List<Pair<Int, Int>>>, isLoading: BooleanRef, callbackFlag: BooleanRef, intent: Intent, handler: AlbumPanelInfoHost, info: CreativeInfo, list: ArrayList<VideoSegment>, forcePreCut: Boolean, callbackIfLongSide: Boolean, callback: (String) -> Unit, needCheckCrop: Boolean) = handler.compressVideoSegments(info, list, false, false, forcePreCut = forcePreCut, isVideo2Sticker = false, callbackIfLongSide = callbackIfLongSide, shouldFixImageSize = isPreview.element, isCompress = isCompressed.element, isLoading = isLoading.element, callbacks = callbackFlag.element, sizes = sizesRef.element, callback = callback, needCheckCrop = needCheckCrop, creativeModel = intent.creativeModel)
