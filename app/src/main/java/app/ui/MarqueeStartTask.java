/*
 * Runnable that calls a static helper inside a trace section. The helper always throws, so the
 * section ends only when ExceptionFilter swallows the throwable.
 */
package app.ui;

public final class MarqueeStartTask implements Runnable {

    public static final void startMarqueeInner() {
        throw null;
    }

    @Override
    public final void run() {
        TraceLog.begin("MarqueeTuxTextView@ac42.startMarqueeInnerTask$1");
        try {
            startMarqueeInner();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("MarqueeTuxTextView@ac42.startMarqueeInnerTask$1");
    }
}
