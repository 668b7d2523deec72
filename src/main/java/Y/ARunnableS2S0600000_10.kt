/*
 * Runs one of two thumbnail-load callbacks for a chat video card, chosen by the type code given at
 * construction. Both paths first compare the message UUID in l0 with the one resolved from the
 * card in l1, and stop if they differ. Type 0 hides the card's spinner and reports failure. Type 1
 * notifies start and shows the spinner. The companion wraps each path in TraceLogger and rethrows
 * only errors ExceptionFilter does not mark as ignorable.
 */
package Y

import android.net.Uri
import android.view.View
import app.ui.BaseImageListener3
import app.ui.ChatMessage4
import app.ui.ExceptionFilter
import app.ui.ItemParamsProvider
import app.ui.MessageExtractor
import app.ui.MessageLeftIconHost
import app.ui.ThumbnailCallbacks
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.AwemeCardAssem

public open class ARunnableS2S0600000_10(
	@JvmField public var l0: Any?,
	@JvmField public var l1: Any?,
	@JvmField public var l2: Any?,
	@JvmField public var l3: Any?,
	@JvmField public var l4: Any?,
	@JvmField public var l5: Any?,
	type: Int
) : Runnable {

	// Selects which of the task bodies run() executes.
	@JvmField public val `$t`: Int = type

	/**
	 * Any type code other than 0 or 1 makes run() a no-op.
	 */
	final override fun run() {
		when (this.`$t`) {
			0 -> `run$0`(this)
			1 -> `run$1`(this)
			else -> return
		}
	}

	public fun onThumbnailFailed() {
		// Skip when the card has been rebound to another message meanwhile.
		if ((this.l0 as ChatMessage4).getUuid() != MessageExtractor.extract(ItemParamsProvider.resolve(this.l1 as AwemeCardAssem?) as MessageLeftIconHost).getUuid()) return
		// The !! throws if l1 is null, and that throw reaches run$0 as an error.
		val spinner = ((this.l1 as AwemeCardAssem?)!!.loadingSpinner.value as TuxSpinner?)
		if (spinner != null) {
			// 8 is View.GONE, so the hidden spinner takes no layout space.
			ViewUtils5.setVisibility(spinner, 8)
		}
		(this.l2 as BaseImageListener3).onFailed(this.l3 as Uri?, this.l4 as View?, this.l5 as Throwable?)
	}

	public fun onThumbnailStart() {
		// Skip when the card has been rebound to another message meanwhile.
		if ((this.l0 as ChatMessage4).getUuid() != MessageExtractor.extract(ItemParamsProvider.resolve(this.l1 as AwemeCardAssem?) as MessageLeftIconHost).getUuid()) return
		// Slot roles differ from the failure path: here l2 is ThumbnailCallbacks and l5 is the
		// listener.
		ThumbnailCallbacks.notifyStart(this.l2 as ThumbnailCallbacks?, this.l3 as Uri?, this.l4 as View?)
		val spinner = ((this.l1 as AwemeCardAssem?)!!.loadingSpinner.value as TuxSpinner?)
		if (spinner != null) {
			// 0 is View.VISIBLE.
			ViewUtils5.setVisibility(spinner, 0)
		}
		(this.l5 as BaseImageListener3).onStart(this.l3 as Uri?, this.l4 as View?)
	}

	/**
	 * Prefixes the type code so the two task kinds are distinguishable in logs.
	 */
	override fun toString(): String {
		return this.`$t`.toString() + "_" + super.toString()
	}

	public companion object {
		@JvmStatic
		public fun `run$0`(runnable: ARunnableS2S0600000_10) {
			val tag = "AwemeCardAssem@3383.loadThumbnail\$2\$onFailed\$1"
			TraceLogger.begin(tag)
			try {
				runnable.onThumbnailFailed()
			} catch (error: Throwable) {
				if (!ExceptionFilter.isIgnorable(error)) throw error
			}
			TraceLogger.end(tag)
		}

		@JvmStatic
		public fun `run$1`(runnable: ARunnableS2S0600000_10) {
			val tag = "AwemeCardAssem@3383.loadThumbnail\$2\$onStart\$1"
			TraceLogger.begin(tag)
			try {
				runnable.onThumbnailStart()
			} catch (error: Throwable) {
				if (!ExceptionFilter.isIgnorable(error)) throw error
			}
			TraceLogger.end(tag)
		}
	}
}
