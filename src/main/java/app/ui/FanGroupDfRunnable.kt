/*
 * Runs a dispatcher action on the given wrapper once the group chat plugin is ready. If the plugin
 * is already ready, the action is posted to the main thread; otherwise it waits on bindLifecycle.
 * Afterwards the loading dialog is dismissed unless isDirect.
 */
package app.ui

class FanGroupDfRunnable(
	val loadingDialog: LoadingDialog3,
	val isDirect: Boolean,
	val function: GroupActionDispatcher.() -> Unit,
	val wrapper: FanGroupOpenPlatformWrapper,
): Runnable {
	fun load() {
		if (!isDirect) {
			// When isDirect is true, the dialog is neither tied to a lifecycle nor dismissed here.
			ViewUtils5.observeLifecycle(loadingDialog)
		}

		val owner = DismissableLifecycleOwner(loadingDialog)
		if (GroupChatApi.isPluginReady()) {
			MainThreadUtils2.post(Runnable {
				wrapper.function()
				if (!isDirect) {
					loadingDialog.dismissSafely()
				}
			})
			return
		}
		GroupChatApi.bindLifecycle(owner) {
			wrapper.function()
			if (!isDirect) {
				loadingDialog.dismissSafely()
			}
		}
	}

	override fun run() {
		TraceUtils.beginSection("GroupChatOpenPlatformServiceWrapper@ce08.onDFDownloadedWithOpenPlatformTo\$1")
		try {
			load()
		} catch (e: Throwable) {
			if (!ExceptionGuard.shouldSwallow(e)) {
				throw e
			}
		}
		TraceUtils.endSection("GroupChatOpenPlatformServiceWrapper@ce08.onDFDownloadedWithOpenPlatformTo\$1")
	}
}
