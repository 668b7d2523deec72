/*
 * Carries one string slot and a kind and runs one of two handlers, each inside trace markers that
 * rethrow any throwable ExceptionFilter does not class as ignorable. Kind 0 waits for the pending
 * music detail, stores it in MusicDetailCache, and submits a follow-up task when the cache TTL is
 * positive. Kind 1 shows a toast on the current top activity, using the string slot as its text.
 */
package Y

import app.ui.MdpApiCacheTtl
import app.ui.MusicDetailCache
import app.ui.ExceptionFilter
import app.ui.TaskExecutor9
import app.ui.ThreadDispatchHelper
import app.ui.ToastBuilder6
import app.ui.TraceLogger

import com.ss.android.ugc.aweme.utils.ActivityStack

import kotlin.jvm.internal.AwS146S1100000_3

open class ARunnableS14S1000000_24(
    @JvmField var musicId: String?,
    @JvmField val kind: Int,
) : Runnable {
    final override fun run() {
        when (kind) {
            0 -> runExecuteMusicDetailPreload(this)
            1 -> runShowToast(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runExecuteMusicDetailPreload(_this: ARunnableS14S1000000_24) {
            TraceLogger.begin("MDPPreloadHelper@3678.executeMusicDetailPreload\$3")
            try {
                run {
                    // get() blocks until the future completes; if detailFuture is null,
                    // musicDetail is set to null. A failed future throws here, and unless that is
                    // ignorable no task is submitted.
                    MusicDetailCache.musicDetail = MusicDetailCache.detailFuture?.get()
                    // A TTL of zero or less skips the submission, so the stored detail is used
                    // without the follow-up task.
                    if (MdpApiCacheTtl.getMdpApiCacheTtl() > 0L) {
                        // The submitted task gets the music id and the detail just stored, which
                        // may be null.
                        TaskExecutor9.submit(
                            ThreadDispatchHelper.dispatcher,
                            AwS146S1100000_3(_this.musicId, MusicDetailCache.musicDetail, 7),
                        )
                    }
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("MDPPreloadHelper@3678.executeMusicDetailPreload\$3")
        }

        @JvmStatic
        fun runShowToast(_this: ARunnableS14S1000000_24) {
            TraceLogger.begin("DuetWithMovieHelper@adfe.showToast\$1")
            try {
                run {
                    // The top activity is read twice, and the toast is built only if the first
                    // read found one.
                    if (ActivityStack.getValidTopActivity() != null) {
                        ToastBuilder6(ActivityStack.getValidTopActivity()).apply {
                            // For kind 1 the musicId slot holds the toast text.
                            setText(_this.musicId)
                            show()
                        }
                    }
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("DuetWithMovieHelper@adfe.showToast\$1")
        }
    }
}
