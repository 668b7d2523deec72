/*
 * Shared stateless runnable that hides the insert sticker manager inside a trace section; any
 * throwable the filter does not mark as ignorable propagates to the caller.
 */
package app.ui;

public final class InsertEventRunnable implements Runnable {
    public static final InsertEventRunnable INSTANCE;
    static {
        InsertEventRunnable l = new InsertEventRunnable();
        INSTANCE = l;
    }

    @Override
    public final void run() {
        Tracer.begin("InsertStickerManager@1b5f.sendNewInsertEvent$1");
        try {
            InsertStickerManager.INSTANCE.setVisible(false);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        Tracer.end("InsertStickerManager@1b5f.sendNewInsertEvent$1");
    }
}
