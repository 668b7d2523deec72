/*
 * Reducer that moves the text mode one step along its cycle, and returns a copy of the state it is
 * applied to with the new mode set.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardTextModeCycleUpdater extends LambdaBase implements Function1 {
    public final CustomizedBoardTextColorState state;

    // Advances the text mode 0 -> 1 -> 2 -> 3 and wraps any other mode back to 0.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode;
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        // The next mode comes from the state captured at construction, while the copy below is
        // made from the argument. For example, a captured mode of 2 gives 3 even if the argument
        // holds another mode.
        int currentMode = this.state.mode;
        if (currentMode == 0) {
            mode = 1;
        } else if (currentMode != 1) {
            mode = currentMode != 2 ? 0 : 3;
        } else {
            mode = 2;
        }
        return CustomizedBoardTextColorState.copy$default(customizedBoardTextColorState, null, 0, mode, 0, null, null, null, 507);
    }

    public BoardTextModeCycleUpdater(CustomizedBoardTextColorState customizedBoardTextColorState) {
        super(1);
        this.state = customizedBoardTextColorState;
    }
}
