/*
 * Runnable that calls onReset on a QueueEntity inside a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;

public final class QueueClearDataTask implements Runnable {
    public final QueueEntity entity;

    public QueueClearDataTask(QueueEntity queueEntity) {
        this.entity = queueEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("QueueEntity@e23f.clearData$1");
        try {
            this.entity.onReset();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("QueueEntity@e23f.clearData$1");
    }
}
