/*
 * Copies a PlayEventState, putting a new OneShot of the held string into a slot that the three
 * other text updaters here pass as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerTextUpdaterAltB extends LambdaBase implements Function1<PlayEventState, PlayEventState> {
    public final String text;

    @Override
    public final PlayEventState invoke(PlayEventState playEventState) {
        // Each call wraps the text afresh, and every other slot is passed null.
        return PlayEventState.copyWith(playEventState, null, null, null, null, null, null, null, null, new OneShot(this.text), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268435199);
    }

    public PlayerTextUpdaterAltB(String str) {
        this.text = str;
        super(1);
    }
}
