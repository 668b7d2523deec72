/*
 * Visibility callback for a QueueEntity: a true value calls onVisible, and false does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.QueueEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueueVisibilityAction extends LambdaBase implements Function1 {
    public final QueueEntity entity;

    public QueueVisibilityAction(QueueEntity queueEntity) {
        super(1);
        this.entity = queueEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        if (((Boolean) value).booleanValue()) {
            this.entity.onVisible();
        }
        return Unit.INSTANCE;
    }
}
