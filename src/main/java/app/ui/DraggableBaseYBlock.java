/*
 * Log message for the first step of placeAtPosition: the corner's base Y before offsets, the
 * parent or fixed height, the view's height and the ability's bottom margin, labelled
 * limitPaddingBottom.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DraggableBaseYBlock extends _0mlQ<Object> implements Function0<Object> {
    public final DraggableAbility dragAbility;
    public final float baseY;
    public final float parentHeight;
    public final float viewHeight;

    public DraggableBaseYBlock(DraggableAbility dragAbility, float f, float f2, float f3) {
        super(0);
        this.dragAbility = dragAbility;
        this.baseY = f;
        this.parentHeight = f2;
        this.viewHeight = f3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("sea_pdp_draggable_ability, view=");
        // The view is appended through its string form.
        builder.append(this.dragAbility.view);
        builder.append(" baseY=");
        builder.append(this.baseY);
        builder.append(", parentHeight=");
        builder.append(this.parentHeight);
        builder.append(", limitPaddingBottom=");
        // The bottom margin is read from the ability when invoke runs, not captured at
        // construction, so a margin changed in between shows the new value.
        builder.append(this.dragAbility.marginBottom);
        builder.append(", viewHeight=");
        builder.append(this.viewHeight);
        return StringBuilderPool.release(builder);
    }
}
