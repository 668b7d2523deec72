/*
 * When the lazy logger flag is nonzero, accept submits an ARunnableS3S1000000_4 built from the
 * string and 11 to the IO executor, swallowing any submission failure.
 */
package app.ui;

import Y.ARunnableS3S1000000_4;

public final class AsyncLogger2 implements UidConsumer {
    public static final AsyncLogger2 INSTANCE = new AsyncLogger2();

    @Override
    public final void accept(String str) {
        if (((Number) LoggerFlagHolder.lazyValue.getValue()).intValue() != 0) {
            try {
                ExecutorHolder11.getIoExecutor().execute(new ARunnableS3S1000000_4(str, 11));
            } catch (Throwable unused) {
            }
        }
    }
}
