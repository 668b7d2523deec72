/*
 * Handles SMB page events for a QueueEntity. The settings page is reported as shown successfully
 * only when four things hold: the event's mode is QUEUE, the event is a PageUpdateAction, and the
 * entity has both a play entity task and a play info control. The report passes 0 and true along
 * with the task and control.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueueSmbObserverAction extends LambdaBase implements Function1 {
    public final QueueEntity entity;

    public QueueSmbObserverAction(QueueEntity queueEntity) {
        super(1);
        this.entity = queueEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        PageEvent pageEvent = (PageEvent) value;
        if (pageEvent.mode == ServicePlusMode.QUEUE) {
            PlaybookTask task = this.entity.playEntity;
            PlaybookPlayerControl control = this.entity.playInfo;
            // Events of other modes or types, and entities missing either reference, are ignored;
            // Unit is returned in every case.
            if (task != null && control != null && (pageEvent instanceof PageUpdateAction)) {
                QueueEntity queueEntity = this.entity;
                PlayEntityUtilKt.callbackSettingPageShowSuccess(queueEntity, 0, task, control, true);
            }
        }
        return Unit.INSTANCE;
    }
}
