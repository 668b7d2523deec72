/*
 * State reducer that returns a copy of an AssemHolder with one slot set to a new OneShot wrapping
 * the held CaptionEvent.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerConfigUpdater extends LambdaBase implements Function1<AssemHolder, AssemHolder> {
    public final CaptionEvent config;

    @Override
    public final AssemHolder invoke(AssemHolder assemHolder) {
        // The other slots are passed null, and each call wraps the event in a fresh OneShot, even
        // when the event is the same.
        return AssemHolder.copyWith(assemHolder, null, null, null, null, null, null, null, null, null, null, null, null, new OneShot(this.config), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -4097, 1);
    }

    public PlayerConfigUpdater(CaptionEvent captionEvent) {
        this.config = captionEvent;
        super(1);
    }
}
