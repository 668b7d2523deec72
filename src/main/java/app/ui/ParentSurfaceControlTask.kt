/*
 * Applies a new parent surface control and buffer size to a session's surface control while
 * holding the session lock. The work sits inside a do-while(false) block, so each early exit still
 * reaches the finally that unlocks. Session fields change only after the transaction applies, so a
 * skipped or failed run keeps the previous parent and size.
 */
package app.ui

import android.view.SurfaceControl

class ParentSurfaceControlTask(
    val session: SurfaceSessionState,
    val parentSurfaceControl: SurfaceControl?,
    val width: Int?,
    val height: Int?
) : Runnable {

    override fun run() {
        TraceLogger.begin("MBSurfaceControlSession@40c5.setParentSurfaceControl\$1L")
        session.lock.lock()
        try {
            do {
                // Skips the transaction when the parent and size already match what the session
                // last applied.
                if (session.parentSurfaceControl == parentSurfaceControl &&
                    session.width == width &&
                    session.height == height
                ) {
                    break
                }
                if (parentSurfaceControl != null && !parentSurfaceControl.isValid()) {
                    break
                }
                if (PlayerLog.enabled) {
                    PlayerLog.log(
                        "MBSurfaceControlSession",
                        "parentSurfaceControl:$parentSurfaceControl, width:$width, height:$height"
                    )
                }
                if (session.state == 2) {
                    break
                }
                // Passes the session's stored size, which only matters if a control must be built;
                // the transaction below then sets the requested size.
                val surfaceControl = session.createSurfaceControl(session.width, session.height)
                if (surfaceControl == null || !surfaceControl.isValid()) {
                    break
                }
                try {
                    SurfaceControl.Transaction()
                        .reparent(surfaceControl, parentSurfaceControl)
                        .setBufferSize(surfaceControl, width ?: 0, height ?: 0)
                        .setVisibility(surfaceControl, parentSurfaceControl != null)
                        .apply()
                    // Stored only after apply succeeds; a null size is kept as 0, matching the
                    // buffer size just set.
                    session.parentSurfaceControl = parentSurfaceControl
                    session.width = width ?: 0
                    session.height = height ?: 0
                } catch (t: Exception) {
                    if (FeatureFlags122.reportExceptionEnabled()) {
                        AppResources.exceptionReporter().onReportBizException(
                            "mediabox_crash_exception",
                            t,
                            "MBSurfaceControlCrash",
                            null,
                            true
                        )
                    }
                }
            } while (false)
        } finally {
            session.lock.unlock()
        }
        TraceLogger.end("MBSurfaceControlSession@40c5.setParentSurfaceControl\$1L")
    }
}
