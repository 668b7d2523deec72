/*
 * Runs the main business initializer inside a trace section. Throwables the exception filter marks
 * as ignorable are swallowed; all others are rethrown.
 */
package app.ui;

/**
 * 主页面创建时执行的初始化任务。
 */
public final class MainActivityInitTask implements Runnable {
    public static final MainActivityInitTask instance = new MainActivityInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("MainActivityBusinessAssem@dc1b.onCreate$1");
        try {
            MainBusinessInitializer.getInstance().initialize();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MainActivityBusinessAssem@dc1b.onCreate$1");
    }
}
