/*
 * Holds a KeyboardHeightChangedFunction as onKeyboardHeightChanged, a callback that takes an
 * Integer height and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardHeightCallback2 {

    public final Function1<Integer, Unit> onKeyboardHeightChanged;

    public KeyboardHeightCallback2(KeyboardHeightChangedFunction keyboardHeightChangedFunction) {
        this.onKeyboardHeightChanged = keyboardHeightChangedFunction;
    }
}
