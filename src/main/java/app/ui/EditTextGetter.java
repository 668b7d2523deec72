/*
 * Wraps a getEditText reference on a bound receiver so it can be passed as a no-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditTextGetter extends FunctionReferenceBase implements Function0 {
    public EditTextGetter(TextEditPageCallbacks similarActions) {
        // Arity 0, the receiver, the declaring class, the name and the signature describe the
        // reference.
        super(0, similarActions, TextEditBottomHintAbility.class, "getEditText", "getEditText()Landroidx/appcompat/widget/AppCompatEditText;", 0);
    }

    // Returns the cached edit text, falling back to the lazily created one.
    @Override
    public final Object invoke() {
        // The receiver given to the constructor must be a TextEditBottomHintAbility at call time,
        // or this cast fails.
        TextEditBottomHintAbility textEditBottomHintAbility = (TextEditBottomHintAbility) this.receiver;
        Object editText = textEditBottomHintAbility.listener;
        return editText == null ? textEditBottomHintAbility.listenerLazy.getValue() : editText;
    }
}
