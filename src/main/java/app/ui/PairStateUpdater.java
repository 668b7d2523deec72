/*
 * State reducer that returns a copy of a KeyboardState3 with one slot set to a new ResultHolder
 * wrapping the key and value given at construction. Each call builds a fresh holder, so applying
 * the same updater twice yields two distinct holder instances.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairStateUpdater extends ArityLambda implements Function1<KeyboardState3, KeyboardState3> {

    public final String key;
    public final int value;

    @Override
    public final KeyboardState3 invoke(final KeyboardState3 state) {
        // Every other argument is zero, false or null, and the last argument is Integer.MAX_VALUE;
        // only the ResultHolder carries data from this updater.
        return KeyboardState3.copy(state,
                null,
                false,
                0,
                0,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                new ResultHolder<>(new Pair<>(this.key, this.value)),
                Integer.MAX_VALUE);
    }

    public PairStateUpdater(String key, int value) {
        // Arity 1 matches the single state parameter of Function1.
        super(1);
        this.key = key;
        this.value = value;
    }
}
