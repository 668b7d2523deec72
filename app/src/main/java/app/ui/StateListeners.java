/*
 * Holds, for a state type S, a final list of change listeners and a replaceable list of
 * state-to-state transforms.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateListeners<S> {
    public final LinkedList<Function1<S, Unit>> changeListeners = new LinkedList<>();
    public LinkedList<Function1<S, S>> transforms = new LinkedList<>();
}
