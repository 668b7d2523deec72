/*
 * PlayEventState reducer that places a new OneShot of the held string into its own slot, one the
 * other three text updaters do not set.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerTextUpdaterAltC extends LambdaBase implements Function1<PlayEventState, PlayEventState> {
    public final String text;

    @Override
    public final PlayEventState invoke(PlayEventState playEventState) {
        // Every other slot is passed null in the call, and the wrapper is built anew each time.
        return PlayEventState.copyWith(playEventState, null, null, null, null, null, null, null, null, null, null, null, null, null, new OneShot(this.text), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268427263);
    }

    public PlayerTextUpdaterAltC(String str) {
        this.text = str;
        super(1);
    }
}
