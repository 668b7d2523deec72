/*
 * Forwards NLE native log callbacks to ToolsLog under a fixed tag registry and module name,
 * choosing the ToolsLog method by level.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;

/**
 * CameraLayoutNLECompiler 专用的 NLE Logger Listener。
 * 将 NLE 的原生日志按级别分发到宿主日志模块。
 *
 * <p>日志级别映射关系：</p>
 * <ul>
 *   <li>LEVEL_VERBOSE：忽略</li>
 *   <li>LEVEL_DEBUG：debug</li>
 *   <li>LEVEL_INFO：info</li>
 *   <li>LEVEL_WARNING：warn</li>
 *   <li>LEVEL_ERROR：error</li>
 * </ul>
 */
public final class CameraLayoutNleLogListener extends NLELoggerListener {
    /**
     * Tag and module are the same for every level, so all lines from this listener share one
     * label.
     */
    private static final LogTagRegistry TAG = LogTagRegistry.DEFAULT;
    private static final String MODULE = "CameraLayoutNLECompiler";

    /**
     * 接收 NLE 原生日志回调，按级别路由到宿主日志体系。
     *
     * @param level 日志级别（VERBOSE/DEBUG/INFO/WARNING/ERROR）
     * @param message 日志内容，可为空
     */
    @Override
    public void onLog(LogLevel level, String message) {
        // A null level drops the message before the switch, which would otherwise fail on it.
        if (level == null) {
            return;
        }
        switch (level) {
            case LEVEL_ERROR:
                // A null message is logged as an empty string rather than passed on as null.
                ToolsLog.error(TAG, MODULE, message == null ? "" : message);
                return;
            case LEVEL_WARNING:
                ToolsLog.warn(TAG, MODULE, message == null ? "" : message);
                return;
            case LEVEL_INFO:
                ToolsLog.info(TAG, MODULE, message == null ? "" : message);
                return;
            case LEVEL_DEBUG:
                ToolsLog.debug(TAG, MODULE, message == null ? "" : message);
                return;
            // Dropped whatever ToolsLog.isDebugEnabled holds.
            case LEVEL_VERBOSE:
                // VERBOSE 级别不输出
                if (ToolsLog.isDebugEnabled) {
                }
                return;
            // Any level not listed is also dropped.
            default:
                return;
        }
    }
}
