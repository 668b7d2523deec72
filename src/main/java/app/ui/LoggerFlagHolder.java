/*
 * One shared LazyValue made by LazyFactory from a ToolsDebugGpOpenCheck.
 */
package app.ui;

public final class LoggerFlagHolder {
   public static final LazyValue androidLoggerFlag = LazyFactory.create(new ToolsDebugGpOpenCheck());
}
