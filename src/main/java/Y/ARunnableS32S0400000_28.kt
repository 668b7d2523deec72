/*
 * Runs one of two toolbar speed actions chosen by kind, reading its inputs from four untyped
 * slots. run() dispatches to a companion handler, which wraps its work in TraceLogger.begin and
 * end. Each handler swallows throwables that ExceptionFilter.isIgnorable accepts and rethrows the
 * rest. Kind 0 runs a callback, then refreshes the toolbar item's speed listener and the session's
 * speed item. Kind 1 pushes a SPEED update to a ToolbarDataManager.
 */
package Y

import app.ui.DiContainer
import app.ui.ExceptionFilter
import app.ui.EntranceType5
import app.ui.ComponentHost9
import app.ui.LiveCameraApi
import app.ui.RecordDraftApi
import app.ui.RecordToolbarView
import app.ui.ShortVideoSession
import app.ui.TraceLogger
import app.ui.ToolbarDataManager
import kotlin.jvm.internal.AwS239S0300000_28

/**
 * The type each slot must hold depends on kind; a mismatch throws ClassCastException inside the
 * handler.
 */
open class ARunnableS32S0400000_28(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val kind: Int
) : Runnable {
    final override fun run() {
        // Any kind other than 0 or 1 hits the empty branch, so run() does nothing.
        when (kind) {
            0 -> ARunnableS32S0400000_28.Companion.runRefreshSpeedItem(this)
            1 -> ARunnableS32S0400000_28.Companion.runSpeedCallback(this)
            else -> {}
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runRefreshSpeedItem(runnable: ARunnableS32S0400000_28) {
            TraceLogger.begin("ToolbarCreator@23f7.onCreate\$refreshSpeedItemWithFunc\$1")
            // A rethrown throwable skips TraceLogger.end, so begin and end pair up only on success
            // or an ignored error.
            try {
                (runnable.first as Function0<*>).invoke()
                val draftApi = (runnable.second as DiContainer).resolve(RecordDraftApi::class.java, null)
                val session = runnable.third as ShortVideoSession
                val container = runnable.second as DiContainer
                val componentHost = runnable.fourth as ComponentHost9
                // If getToolbarItem returns null, the speed listener refresh is skipped, but the
                // session refresh below still runs.
                val toolbarItem = (draftApi as RecordDraftApi).getToolbarItem(1)
                toolbarItem?.speedListener?.refresh()
                val speedItem = componentHost.getSpeedState()
                session.refreshSpeedItem(container, speedItem, true)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ToolbarCreator@23f7.onCreate\$refreshSpeedItemWithFunc\$1")
        }

        @JvmStatic
        fun runSpeedCallback(runnable: ARunnableS32S0400000_28) {
            TraceLogger.begin("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$2\$1")
            // second, third and fourth are cast to nullable types, so nulls reach the update
            // object; first must be a non-null ToolbarDataManager.
            try {
                (runnable.first as ToolbarDataManager).update(
                    EntranceType5.SPEED,
                    AwS239S0300000_28(
                        runnable.second as RecordToolbarView?,
                        runnable.third as LiveCameraApi?,
                        runnable.fourth as Boolean?,
                        26
                    )
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$2\$1")
        }
    }
}
