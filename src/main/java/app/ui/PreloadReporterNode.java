/*
 * Chain node that tells its reporter a preload has ended, passing the view's session id and the
 * config key.
 */
package app.ui;

// 上报处理节点：将执行结果告知上报器
public final class PreloadReporterNode extends PreloadNode {
	public final PreloadReporter reporter;

	/**
	 * The listener is stored as the reporter, so SparkPreloadListener must be a PreloadReporter.
	 */
	public PreloadReporterNode(SparkPreloadListener listener) {
		this.reporter = listener;
	}

	@Override
	public final void onPreload(SparkCacheConfig config, PreloadView view) {
		PreloadReporter reporter = this.reporter;
		view.getHybridViewContext();
		HybridContext hybridContext1 = view.getHybridContext();
		// The session id falls back to an empty string when there is no HybridContext or its id is
		// null.
		String str = "";
		if (hybridContext1 != null) {
			String sessionId = hybridContext1.getSessionId();
			if (sessionId != null) {
				str = sessionId;
			}
		}
		String cacheKey = config.key;

		// The view is passed only if it also implements PreloadResult; otherwise null is passed.
		reporter.reportEnd(str, cacheKey, view instanceof PreloadResult ? (PreloadResult)view : null);
	}
}
