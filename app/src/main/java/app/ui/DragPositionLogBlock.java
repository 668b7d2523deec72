/*
 * Builds the log message for a position update, recording the target X and Y that
 * DraggableAbility.updatePosition passes to Logger16.log.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DragPositionLogBlock extends Lambda<Object> implements Function0<Object> {
    public final float targetX;
    public final float targetY;

    public DragPositionLogBlock(float targetX, float targetY) {
        super(0);
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The builder comes from a shared pool and goes back through release, whose result is
        // returned as the message, so it must not be touched after that call.
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("sea_pdp_draggable_ability, updatePosition, targetX=");
        builder.append(this.targetX);
        builder.append(", targetY=");
        builder.append(this.targetY);
        return StringBuilderPool.release(builder);
    }
}
