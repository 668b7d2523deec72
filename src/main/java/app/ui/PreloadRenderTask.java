/*
 * Runnable that calls renderPreload on the given view inside trace markers; ignorable exceptions
 * are swallowed, while others propagate and skip the end marker.
 */
package app.ui;

public final class PreloadRenderTask implements Runnable {
	public final PreloadView view;

	public PreloadRenderTask(PreloadView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		TraceLogger.begin("PreloadTool$Companion@21ce.createPreloadView$1$1$4$1");
		try {
			view.renderPreload();
		} catch (Throwable th) {
			if (!ExceptionFilter.shouldIgnore(th)) {
				throw th;
			}
		}
		TraceLogger.end("PreloadTool$Companion@21ce.createPreloadView$1$1$4$1");
	}
}
