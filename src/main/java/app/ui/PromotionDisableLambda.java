/*
 * State reducer for the suggest emote page. It returns a copy of the given state with false in the
 * third position and a new OneShot(true), and copy$default fills the other fields under mask 111.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PromotionDisableLambda extends Lambda implements Function1 {
    public PromotionDisableLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return SuggestEmotePageState.copy$default(
                (SuggestEmotePageState) obj,
                null,
                null,
                false,
                null,
                new OneShot<>(true),
                null,
                null,
                111
        );
    }
}
