package app.ui;

/**
 * Runnable from NoticeCountTabBadgePresentManager.delayShowTabBadge; only records a trace section.
 */
public final class NoticeCountTabBadgeDelayShowTask4 implements Runnable {
    @Override
    public final void run() {
        // begin and end take the same label. If it is renamed, change both together.
        TraceSection.begin("NoticeCountTabBadgePresentManager@eea3.delayShowTabBadge$4");
        TraceSection.end("NoticeCountTabBadgePresentManager@eea3.delayShowTabBadge$4");
    }
}
