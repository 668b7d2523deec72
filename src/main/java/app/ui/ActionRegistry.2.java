/*
 * Keyed table of handlers, each turning a state plus a SearchAction into a state.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class ActionRegistry<T extends ParamsState<T>> {
    public final HashMap<String, Function2<T, SearchAction, T>> handlers = new HashMap<>();
}
