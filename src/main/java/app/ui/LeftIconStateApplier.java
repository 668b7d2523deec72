/*
 * Reducer that copies CustomizedBoardTextColorState with the captured icon builder as the sixth
 * argument after the state. RightIconStateApplier fills the seventh argument instead, and the mask
 * keeps every other field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LeftIconStateApplier extends Lambda implements Function1 {
    public final IconDrawableBuilder iconBuilder;

    public LeftIconStateApplier(IconDrawableBuilder iconDrawableBuilder) {
        super(1);
        this.iconBuilder = iconDrawableBuilder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        return CustomizedBoardTextColorState.copy$default(customizedBoardTextColorState, null, 0, 0, 0, null, this.iconBuilder, null, 383);
    }
}
