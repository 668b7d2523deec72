/*
 * Log message for the Y computation in placeAtPosition, holding the base Y, the requested offsetY,
 * the target Y and the legal Y range. The target is kept as a mutable MovementScore and read only
 * when invoke runs, so it shows the unclamped or clamped Y depending on whether the message is
 * built before or after the clamp.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DraggableTargetBlock extends _0mlQ<Object> implements Function0<Object> {
    public final DraggableAbility dragAbility;
    public final float baseY;
    public final WindowRelativePosition initPos;
    public final MovementScore targetRef;
    public final float minLegalY;
    public final float maxLegalY;

    public DraggableTargetBlock(DraggableAbility dragAbility, float f, WindowRelativePosition windowRelativePosition, MovementScore ref$FloatRef, float f2, float f3) {
        super(0);
        this.dragAbility = dragAbility;
        this.baseY = f;
        this.initPos = windowRelativePosition;
        this.targetRef = ref$FloatRef;
        // minLegalY is the top margin; maxLegalY is the bottom limit as computed, before any raise
        // to the top margin.
        this.minLegalY = f2;
        this.maxLegalY = f3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("sea_pdp_draggable_ability, view=");
        builder.append(this.dragAbility.view);
        builder.append(" baseY=");
        builder.append(this.baseY);
        builder.append(", initPos.offsetY=");
        builder.append(this.initPos.offsetY);
        builder.append(", targetY=");
        builder.append(this.targetRef.element);
        builder.append(", minLegalY=");
        builder.append(this.minLegalY);
        builder.append(", maxLegalY=");
        builder.append(this.maxLegalY);
        return StringBuilderPool.release(builder);
    }
}
