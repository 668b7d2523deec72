/*
 * Runnable that reports a container error: it finds the container through the view's session,
 * sends it to the monitor, then records the error through tracing whether or not a view was given.
 * run wraps reportError in trace begin and end markers, and it rethrows only exceptions the filter
 * does not ignore.
 */
package app.ui;

import android.view.View;

/**
 * 容器错误上报任务
 *
 * <h3>上报流程：</h3>
 * <ol>
 *   <li>从 View 或容器 ID 获取关联的会话，取得容器信息（取不到时按容器 ID 构造）</li>
 *   <li>上报容器错误</li>
 *   <li>通过 Tracing 模块上报 containerError</li>
 * </ol>
 *
 * @see ContainerError 容器错误对象
 */
public final class ContainerErrorReporter implements Runnable {

	// 目标 View
	public final View view;
	// 容器 ID
	public final String viewId;
	// 错误对象
	public final ContainerError error;

	public ContainerErrorReporter(View view, String viewId, ContainerError error) {
		this.view = view;
		this.viewId = viewId;
		this.error = error;
	}

	public final void reportError() {
		String logType =  "containerError";
		// With a null view the monitor report is skipped, and only the tracing report at the end
		// runs.
		if (view != null) {
			ContainerPage session = ViewSessionManager.getSession(view);
			// Falls back to a session looked up by viewId when the view has none; if both lookups
			// fail, or the session has no ContainerBase, a container is built from viewId.
			if (session != null || (session = ViewSessionManager.getSession(viewId)) != null) {
				ContainerBase containerBase = session.getContainerBase();
				if (containerBase != null) {
					MonitorHolder4.reportContainerError(view, viewId, containerBase, error);
				} else {
					MonitorHolder4.reportContainerError(view, viewId, ContainerCommonCompanion.create(viewId), error);
				}
			} else {
				MonitorHolder4.reportContainerError(view, viewId, ContainerCommonCompanion.create(viewId), error);
			}
		}
		HybridTracing.reportIssue(viewId, logType, error.toLogModel().build());
	}

	@Override
	public final void run() {
		TraceLogger.begin("MonitorUtils@f119.reportContainerError$1");
		try {
			reportError();
		} catch (Throwable th) {
			// An ignored exception is swallowed, so the end marker is still logged; a rethrown one
			// skips the end marker.
			if (!ExceptionFilter.shouldIgnore(th)) {
				throw th;
			}
		}
		TraceLogger.end("MonitorUtils@f119.reportContainerError$1");
	}
}
