/*
 * Runs one of three sticker actions chosen by the type code: 0 and 1 log a "click" or "show" event
 * for stickerId, and 2 handles an incoming message for the SVCStickerHandler held in owner. Each
 * action sits between a TraceLogger begin and end call with a fixed label. A Throwable is kept
 * quiet only when ExceptionFilter.filter returns true; otherwise it is rethrown. owner is cast
 * only in the type 2 path, where it must be an SVCStickerHandler.
 */
package Y

import X.ExceptionFilter
import X.LogTag
import X.PermissionHelper
import X.PermissionResultUtils
import X.RecordPanelApi
import X.TemplateIntArrayCallback
import X.ToolsLog
import X.TraceLogger
import X.VoiceFilterPermissionCert
import com.ss.android.ugc.aweme.commerce.tools.sticker.service.CommerceToolsStickerServiceImpl
import com.ss.android.ugc.gamora.recorder.sticker.voicechange.SVCStickerHandler
import kotlin.jvm.internal.AwS163S1100000_21

/**
 * type is fixed at construction and picks the branch in run; owner and stickerId stay mutable, and
 * owner is read only when type is 2.
 */
class StickerTask(var owner: Any?, var stickerId: String, val type: Int) : Runnable
{
    override fun run()
    {
        // A type other than 0, 1 or 2 matches no branch, so run returns without tracing or doing
        // any work.
        when (type)
        {
            0 -> {
                TraceLogger.begin("CommerceToolsStickerServiceImpl@9d03.logCommerceStickerClick\$1")
                try {
                    CommerceToolsStickerServiceImpl.logStickerEvent("click", stickerId)
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("CommerceToolsStickerServiceImpl@9d03.logCommerceStickerClick\$1")
            }
            1 -> {
                TraceLogger.begin("CommerceToolsStickerServiceImpl@9d03.logCommerceStickerShow\$1")
                try {
                    CommerceToolsStickerServiceImpl.logStickerEvent("show", stickerId)
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("CommerceToolsStickerServiceImpl@9d03.logCommerceStickerShow\$1")
            }
            2 -> {
                TraceLogger.begin("SVCStickerHandler@6ad2.onMessageReceived\$1")
                try {
                    onMessageReceived()
                } catch (_ignored_: Throwable) {
                    if (!ExceptionFilter.filter(_ignored_)) throw _ignored_
                }
                TraceLogger.end("SVCStickerHandler@6ad2.onMessageReceived\$1")
            }
        }

    }

    override fun toString(): String
    {
        // The type code comes before the default Object text, so tasks of different kinds can be
        // told apart in output.
        return type.toString() + "_" + super.toString()
    }

    fun onMessageReceived()
    {
        // The record panel is read through the handler's delegated property at index 1 of
        // $$delegatedProperties, cast to RecordPanelApi, and its isRecording() current value is
        // checked; while recording, the message is only logged as a warning and dropped.
        if (
        !((((owner as SVCStickerHandler)
            .recordPanelDelegate
            .getValue(
                owner as SVCStickerHandler,
                SVCStickerHandler
                    .`$$delegatedProperties`[1]
            )) as RecordPanelApi).isRecording()
            .currentValue() as Boolean)
        ) {
            // With RECORD_AUDIO already granted, the handler's started flag is set and then
            // onRecordStart runs with this sticker id.
            if (PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO")) {
                (owner as SVCStickerHandler).apply {
                    started = true
                    onRecordStart(stickerId)
                }
            } else (owner as SVCStickerHandler).apply {
                // Without the permission, the request goes through PermissionHelper on the
                // handler's host activity, with an AwS163S1100000_21 built from the handler, the
                // sticker id and 12; onRecordStart is not called on this path.
                PermissionHelper.request(
                    hostActivity,
                    TemplateIntArrayCallback(),
                    AwS163S1100000_21(
                        this, stickerId, 12
                    ),
                    VoiceFilterPermissionCert.CERT
                )
            }
        } else ToolsLog.warn(
            LogTag.STICKER, "SVCStickerHandler",
            "recording! msg is lost"
        )
    }
}
