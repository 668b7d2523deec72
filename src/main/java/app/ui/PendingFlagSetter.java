/*
 * Reducer that writes the captured color into the second argument of the
 * CustomizedBoardTextColorState copy and a new OneShot holding true into the fifth. The mask keeps
 * the remaining fields from the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PendingFlagSetter extends Lambda implements Function1 {
    public final int color;

    public PendingFlagSetter(int i) {
        super(1);
        this.color = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        return CustomizedBoardTextColorState.copy$default(customizedBoardTextColorState, null, this.color, 0, 0, new OneShot(Boolean.TRUE), null, null, 493);
    }
}
