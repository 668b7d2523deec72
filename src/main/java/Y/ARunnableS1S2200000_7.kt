/*
 * Runs one of two deferred jobs chosen by kind, each wrapped in TraceLogger begin and end markers,
 * with any Throwable rethrown unless ExceptionFilter.isHandled accepts it. Kind 0 saves a Bitmap
 * as a quality-100 JPEG at filePath, optionally copies that file to copyPath, then dispatches the
 * callback with no delay. Kind 1 invokes a stored action, reports a "proceed" guide popup event
 * and notifies AILivePhotoStore. Other kind values do nothing.
 */
package Y

import android.graphics.Bitmap

import app.ui.AILivePhotoStore
import app.ui.AILiveServiceImpl
import app.ui.AiLivePhotoEventReporter
import app.ui.CacheFileInputStream
import app.ui.ErrorLogger
import app.ui.ExceptionFilter
import app.ui.FileOutput
import app.ui.LocalFile
import app.ui.StreamUtils
import app.ui.ThreadDispatchHelper
import app.ui.TraceLogger

import java.io.IOException

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS534S0100000_7

/**
 * The untyped fields change meaning with kind: for kind 0 bitmapOrAction holds a Bitmap and
 * guideCallback a Function0, while for kind 1 bitmapOrAction holds a Function0 and guideCallback
 * an AILiveServiceImpl, so a wrong pairing fails at the casts.
 */
class ARunnableS1S2200000_7(
	@JvmField var bitmapOrAction: Any?,
	@JvmField var filePath: String?,
	@JvmField var copyPath: String?,
	@JvmField var guideCallback: Any?,
	@JvmField val kind: Int,
) : Runnable {
	override fun run() {
		when (kind) {
			0 -> runWriteBitmapToFileAndCopy(this)
			1 -> runShowFirstGuide(this)
		}
	}

	override fun toString(): String {
		return kind.toString() + "_" + super.toString()
	}

	fun writeBitmapToFileAndCopy() {
		var out: FileOutput? = null
		try {
			var localFile = LocalFile(filePath)
			val parentFile = localFile.parentFile
			if (!parentFile.exists()) {
				parentFile.mkdirs()
			}
			out = FileOutput(localFile)
			(bitmapOrAction as Bitmap).compress(
				Bitmap.CompressFormat.JPEG,
				100,
				out,
			)
			out.flush()
			val targetPath = copyPath
			if (targetPath != null) {
				localFile = LocalFile(filePath)
				val targetFile = LocalFile(targetPath)
				val targetParent = targetFile.parentFile
				if (!targetParent.exists()) {
					targetParent.mkdirs()
				}
				if (localFile.exists()) {
					val input = CacheFileInputStream(localFile)
					// The stream to filePath is closed before out is reassigned, since the finally
					// block only closes whichever stream out references last.
					out.close()
					out = FileOutput(targetFile)
					StreamUtils.copy(input, out)
					input.close()
				}
			}
			// Reached only when no IOException was thrown above, so a failed write or copy skips
			// the callback.
			ThreadDispatchHelper.dispatch(
				0L,
				AwS534S0100000_7(
					guideCallback as Function0<*>?,
					280,
				),
			)
		} catch (exception: IOException) {
			ErrorLogger.log(exception)
		} finally {
			if (out != null) {
				try {
					out.close()
				} catch (exception: IOException) {
					ErrorLogger.log(exception)
				}
			}
		}
	}

	companion object {
		@JvmStatic
		fun runWriteBitmapToFileAndCopy(`$this`: ARunnableS1S2200000_7) {
			TraceLogger.begin("PublishPageUtils@13bc.writeBitmapToFileAndCopy$1")
			try {
				`$this`.writeBitmapToFileAndCopy()
			} catch (anyError: Throwable) {
				if (!ExceptionFilter.isHandled(anyError)) {
					throw anyError
				}
			}
			TraceLogger.end("PublishPageUtils@13bc.writeBitmapToFileAndCopy$1")
		}

		@JvmStatic
		fun runShowFirstGuide(`$this`: ARunnableS1S2200000_7) {
			TraceLogger.begin("AILiveService@d7b2.showFirstGuide\$guideConfig\$2\$1")
			try {
				(`$this`.bitmapOrAction as Function0<*>).invoke()
				AiLivePhotoEventReporter.reportGuidePopup(
					null,
					null,
					"proceed",
					`$this`.filePath,
					(`$this`.guideCallback as AILiveServiceImpl).description,
					`$this`.copyPath,
				)
				AILivePhotoStore.onProceed()
			} catch (anyError: Throwable) {
				if (!ExceptionFilter.isHandled(anyError)) {
					throw anyError
				}
			}
			TraceLogger.end("AILiveService@d7b2.showFirstGuide\$guideConfig\$2\$1")
		}
	}
}
