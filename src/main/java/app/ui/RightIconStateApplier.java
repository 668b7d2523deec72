/*
 * Reducer that copies CustomizedBoardTextColorState with the captured icon builder as the seventh
 * and last argument after the state. AlignmentIconSelector uses it to store the alignment icon.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RightIconStateApplier extends Lambda implements Function1 {
    public final IconDrawableBuilder iconBuilder;

    public RightIconStateApplier(IconDrawableBuilder iconDrawableBuilder) {
        super(1);
        this.iconBuilder = iconDrawableBuilder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        return CustomizedBoardTextColorState.copy$default(customizedBoardTextColorState, null, 0, 0, 0, null, null, this.iconBuilder, 255);
    }
}
