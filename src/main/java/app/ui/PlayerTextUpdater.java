/*
 * Reducer that copies a PlayEventState with one slot replaced by a new OneShot around the held
 * string.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerTextUpdater extends LambdaBase implements Function1<PlayEventState, PlayEventState> {
    public final String text;

    @Override
    public final PlayEventState invoke(PlayEventState playEventState) {
        // All remaining slots are passed null, and each invocation builds its own OneShot even for
        // equal text.
        return PlayEventState.copyWith(playEventState, null, null, null, null, null, null, null, null, null, null, null, null, new OneShot(this.text), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268431359);
    }

    public PlayerTextUpdater(String str) {
        this.text = str;
        super(1);
    }
}
