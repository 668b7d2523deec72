/*
 * Runs one of three deferred tasks, chosen by taskIndex, each wrapped in the same TraceLogger
 * bracket; throwables ExceptionFilter treats as ignorable are swallowed. callback, owner, payload
 * and extra are cast to a different type by each task, so callers must pair the arguments with the
 * right index. One task builds parameters and tracks a choose_anchor event. One clones the owner's
 * model, posts a PublishEventUpdateEvent and hands payload to the callback. One decodes a bitmap
 * sized to the view and passes it to PathResolver.resolve.
 */
package Y

import X.AnchorPublishContext2
import X.DraweeImageView
import X.EventBus2
import X.EventTracker43
import X.ExceptionFilter
import X.HostActivity
import X.ImageSizeReader
import X.ParamsBuilder
import X.PathResolver
import X.PublishEventUpdateEvent
import X.TraceLogger
import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.aweme.social.sendtodm.SendToDMComponent
import kotlin.jvm.internal.AwS136S0400000_15
import kotlin.jvm.internal.AwS409S0200000_15

public class ARunnableS9S1300000_15(
    var callback: Any?,
    var owner: Any?,
    var payload: Any?,
    var extra: String?,
    val taskIndex: Int,
) : Runnable {

    private fun runSendChooseEvent() {
        TraceLogger.begin("MultiAnchorPublishExtension@182f.sendDefaultChooseEvent$1")
        try {
            sendChooseEvent()
        } catch (TraceWrapperCatchIgnoreException: Throwable) {
            if (!ExceptionFilter.isIgnorable(TraceWrapperCatchIgnoreException)) {
                throw TraceWrapperCatchIgnoreException
            }
        }
        TraceLogger.end("MultiAnchorPublishExtension@182f.sendDefaultChooseEvent$1")
    }

    private fun runPublishEditEvent() {
        TraceLogger.begin("SendToDMComponent@496a.tryCreateStickyMessageEvent$4")
        try {
            publishEditEvent()
        } catch (TraceWrapperCatchIgnoreException: Throwable) {
            if (!ExceptionFilter.isIgnorable(TraceWrapperCatchIgnoreException)) {
                throw TraceWrapperCatchIgnoreException
            }
        }
        TraceLogger.end("SendToDMComponent@496a.tryCreateStickyMessageEvent$4")
    }

    private fun runLoadThumbBitmap() {
        TraceLogger.begin("CoverExtKt@ad6c.setThumbImageWithUri$1")
        try {
            loadThumbBitmap()
        } catch (TraceWrapperCatchIgnoreException: Throwable) {
            if (!ExceptionFilter.isIgnorable(TraceWrapperCatchIgnoreException)) {
                throw TraceWrapperCatchIgnoreException
            }
        }
        TraceLogger.end("CoverExtKt@ad6c.setThumbImageWithUri$1")
    }

    /**
     * Parameters are added in a fixed order: the anchor type from extra, then the struct title,
     * then fields from the publish context, then every entry of the callback map.
     */
    fun sendChooseEvent() {
        val target = owner as AnchorPublishContext2
        val params = ParamsBuilder()
        params.putSanitized("anchor_type", extra)
        params.putSanitized("anchor_entry", (payload as AnchorPublishStruct?)?.title)
        target.fillParams(params)
        params.putAllMap(callback as Map<String, Any?>?)
        EventTracker43.trackEventAll("choose_anchor", params.params)
    }

    fun publishEditEvent() {
        val target = owner as SendToDMComponent
        // A clone is edited so the owner's model keeps its own dmMediaModel; the sticker check
        // below still reads the owner's model.
        val item = target.getModel76().clone()
        item.creativeModel.dmMediaModel = DMMediaModel(3, "", "", "", false, true, true, null)

        val useSticker = target.getModel76().creativeModel.stickerModel.textStickerModels.isNotEmpty()
        val dataEvent = IMMediaPublishEvent.DMRecordMediaPublishEvent(
            "", item, true, true, null, null, false, useSticker, extra, null, null, false, false, false, payload as Map<*, *>?,
        )
        // The publish event is refreshed before the update is posted, and the callback runs last;
        // a null callback is skipped.
        target.refreshPublishEvent("update video publish event")
        EventBus2.post(PublishEventUpdateEvent(dataEvent))
        (callback as Function1<Map<*, *>?, Unit>?)?.invoke(payload as Map<*, *>?)
    }

    fun loadThumbBitmap() {
        val target = owner as DraweeImageView
        val w = target.width
        val editModel = payload as VideoPublishEditModel
        // Height keeps the video's aspect ratio at the view's width. For example, width 1080 with
        // a 720x1280 video gives ratio 0.5625 and height 1920. A zero videoHeight makes the ratio
        // infinite and the height 0; a zero videoWidth makes the quotient infinite, which toInt
        // turns into Int.MAX_VALUE.
        val h = (w / (editModel.videoWidth() * 1.0F / editModel.videoHeight())).toInt()
        val bitmap = ImageSizeReader.decodeBitmap(w, h, extra)
        PathResolver.resolve(
            AwS409S0200000_15(bitmap, callback as HostActivity, 142),
            AwS136S0400000_15(bitmap, callback as HostActivity, owner as DraweeImageView, editModel, 10),
        )
    }

    /**
     * Any taskIndex other than 0 to 2 does nothing.
     */
    override fun run() {
        when (this.taskIndex) {
            0 -> {
                this.runSendChooseEvent()
            }
            1 -> {
                this.runPublishEditEvent()
            }
            2 -> {
                this.runLoadThumbBitmap()
            }
        }
    }

    override fun toString(): String {
        return "${this.taskIndex}_${super.toString()}"
    }
}
