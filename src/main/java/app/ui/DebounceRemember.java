/*
 * Composable helper that remembers a long state, starting at 0, across recompositions and wraps it
 * together with the given action in a DebounceState.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DebounceRemember {
    public static final DebounceState rememberDebounce(Function0 action, Composer composer) {
        composer.startGroup(1434227762);
        
        composer.startGroup(364690826);
        composer.startGroup(1849434622);
        Object value = composer.rememberedValue();
        Composer.INSTANCE.getClass();
        // The state is created only on first composition, when the slot still holds the empty
        // marker; later calls reuse it, and every startGroup is matched by an endGroup.
        if (value == ComposerDefaults.EMPTY) {
            value = StateFactory.mutableStateOf(0L);
            composer.updateRememberedValue(value);
        }
        MutableValueHolder state = (MutableValueHolder) value;
        composer.endGroup();
        
        // 300 is passed along with the action; a new DebounceState is built on each call, but it
        // always wraps the same remembered state.
        DebounceState debounceState = new DebounceState(300L, action, state);
        composer.endGroup();
        
        composer.endGroup();
        
        return debounceState;
    }
}
