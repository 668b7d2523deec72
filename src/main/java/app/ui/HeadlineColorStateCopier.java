/*
 * Reducer that stores a new HeadlineColorData and the captured color in the text-color state. The
 * trailing mask keeps the remaining fields from the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class HeadlineColorStateCopier extends Lambda implements Function1 {
    public final CustomizedBoardTextColorState sourceState;
    public final int color;

    public HeadlineColorStateCopier(CustomizedBoardTextColorState customizedBoardTextColorState, int i) {
        super(1);
        this.sourceState = customizedBoardTextColorState;
        this.color = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        // The text mode comes from the captured sourceState, not from the state passed to invoke.
        // The color is written twice: inside HeadlineColorData and as the second argument.
        return CustomizedBoardTextColorState.copy$default(customizedBoardTextColorState, new HeadlineColorData(this.sourceState.currentTextMode, this.color), this.color, 0, 0, null, null, null, 508);
    }
}
