/*
 * Runnable that replaces the player timer's items with the given list and, if seekTime is
 * positive, seeks the timer there, all inside a named trace section.
 */
package app.ui;

import java.util.List;

public final class DanmakuSetDataTask implements Runnable {
    public final DanmakuPlayer controller;
    public final List items;
    public final long seekTime;

    public DanmakuSetDataTask(DanmakuPlayer controller, List items, long seekTime) {
        this.controller = controller;
        this.items = items;
        this.seekTime = seekTime;
    }

    @Override
    public final void run() {
        TraceSection.begin("AsyncDanmakuController@3623.setData$1");
        try {
            controller.timer.items.clear();
            controller.timer.items.addAll(items);
            // A seekTime of 0 or less keeps the old cursor and clock, even though the items have
            // changed.
            if (seekTime > 0L) {
                controller.timer.seek(seekTime);
            }
        } catch (Throwable e) {
            // Exceptions the filter accepts are swallowed and the trace section still ends; any
            // other exception propagates before TraceSection.end is reached.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceSection.end("AsyncDanmakuController@3623.setData$1");
    }
}
