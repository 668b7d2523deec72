package Y

import android.content.Context
import android.graphics.Bitmap
import app.ui.BooleanHolder
import app.ui.CacheFileInputStream
import app.ui.ContentResolverHelper
import common.ContentStreamOpener
import app.ui.EditorProAnchorUtils
import app.ui.ErrorReporter22
import app.ui.EventParams7
import app.ui.EventTracker43
import app.ui.MediaStoreHelper
import common.PathInputStream
import app.ui.PublishEditHelper3
import app.ui.StringParser
import app.ui.TraceLogger
import app.ui.UriResolver
import app.ui.VideoFrameData
import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS228S0000000_7
import java.util.concurrent.Callable

class ACallableS63S1200000_7(private val primary: Any?, private val label: String?, private val secondary: Any?, private val id: Int) : Callable<Any?> {
    override fun call(): Any? {
        when(id) {
            0 -> {
                TraceLogger.begin("BaseEditAdjustClipsLogicComponent\$Companion@4426.editAdjustMobEvent\$1")
                val extra = EventParams7().apply {
                    putString("creation_id", (primary as VideoPublishEditModel).getCreationId())
                    putString("shoot_way", (primary as VideoPublishEditModel).mShootWay)
                    putString("enter_from", "video_edit_page")
                    putString("content_source", PublishEditHelper3.getContentSourceType((primary as VideoPublishEditModel)))
                    putString("content_type", PublishEditHelper3.getContentTypeStr((primary as VideoPublishEditModel)))
                    (secondary as Function1<EventParams7, Unit>?)?.invoke(this)
                    if (StringParser.isNotEmpty(EditorProAnchorUtils.getAnchorType((primary as VideoPublishEditModel).creativeModel.editorProSchemeModel)))
                        putString("ep_anchor_type", EditorProAnchorUtils.getAnchorType((primary as VideoPublishEditModel).creativeModel.editorProSchemeModel))
                }
                EventTracker43.trackEventAll(label, extra.params)
                TraceLogger.end("BaseEditAdjustClipsLogicComponent\$Companion@4426.editAdjustMobEvent\$1")
                return Unit
            }
            1 -> {
                TraceLogger.begin("VEMediaParserProviderV2@d09d.getBitmapAsync\$1\$onBitmapLoaded\$1")
                (primary as VEMediaParserProviderV2).diskCacheLazy.value.store(label, VideoFrameData((secondary as Bitmap).getWidth(), (secondary as Bitmap).getHeight(), (secondary as Bitmap)), AFwS228S0000000_7.`get$arr$`(304))
                TraceLogger.end("VEMediaParserProviderV2@d09d.getBitmapAsync\$1\$onBitmapLoaded\$1")
                return Unit
            }
            2 -> {
                TraceLogger.begin("FileCopyUtilsKt@2056.copyVideoToMediaLibrary\$1")
                try {
                    if (MediaStoreHelper.findMediaUri((primary as Context), CacheFileInputStream(label).getName()) == null) {
                        val data = MediaStoreHelper.createMediaUri((primary as Context), CacheFileInputStream(label).getName())
                        if (data != null) {
                            val outputStream = ContentResolverHelper.openOutputStream((primary as Context).getContentResolver(), data)
                            ContentStreamOpener.copyStream(PathInputStream(label), outputStream)
                        }
                        val dataPath = UriResolver.getPath((primary as Context), data)
                        if (dataPath != null) {
                            MediaStoreHelper.scanMediaFile((primary as Context), dataPath)
                        }
                    }
                } catch (error: Exception) {
                    (secondary as BooleanHolder).element = false
                    ErrorReporter22.report(error, "open share video failed")
                }
                TraceLogger.end("FileCopyUtilsKt@2056.copyVideoToMediaLibrary\$1")
                return Unit
            }
            3 -> {
                TraceLogger.begin("VEMediaParserFrameProviderImpl@276f.getBitmapByExtractFrame\$1\$onBitmapLoaded\$1")
                (primary as VEMediaParserFrameProviderImpl).frameDiskCacheLazy.value.store(label, VideoFrameData((secondary as Bitmap).getWidth(), (secondary as Bitmap).getHeight(), (secondary as Bitmap)), AFwS228S0000000_7.`get$arr$`(367))
                TraceLogger.end("VEMediaParserFrameProviderImpl@276f.getBitmapByExtractFrame\$1\$onBitmapLoaded\$1")
                return Unit
            }
        }
        return null
    }
}
