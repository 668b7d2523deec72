/*
 * Runnable that subscribes a QueueEntity to SMBPageActionChannel events on the entity's data
 * channel. The entity is passed as the observing owner, and a QueueSmbObserverAction bound to the
 * same entity handles each event. The work runs inside a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.util.SMBPageActionChannel;
import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class QueueObserverRegistrar implements Runnable {
    public final QueueEntity entity;

    public QueueObserverRegistrar(QueueEntity queueEntity) {
        this.entity = queueEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("QueueEntity@e23f.addSMBPageActionChannelObserver$1");
        try {
            DataChannel dataChannel = this.entity.dataChannel;
            // A null data channel means nothing is registered and no error is raised.
            if (dataChannel != null) {
                dataChannel.observe(SMBPageActionChannel.class, this.entity, new QueueSmbObserverAction(this.entity));
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("QueueEntity@e23f.addSMBPageActionChannelObserver$1");
    }
}
