/*
 * Reducer for PlayEventState that sets a different slot from PlayerTextUpdater to a new OneShot of
 * the held string.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerTextUpdaterAlt extends LambdaBase implements Function1<PlayEventState, PlayEventState> {
    public final String text;

    @Override
    public final PlayEventState invoke(PlayEventState playEventState) {
        // The other slots get null, and a new OneShot is made on every call.
        return PlayEventState.copyWith(playEventState, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new OneShot(this.text), null, null, null, null, null, null, null, null, null, null, null, null, null, 268419071);
    }

    public PlayerTextUpdaterAlt(String str) {
        this.text = str;
        super(1);
    }
}
