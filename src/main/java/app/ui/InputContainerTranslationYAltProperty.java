/*
 * Kotlin property reference, shared through INSTANCE, that reads the float
 * inputContainerTranslationY field of an InputContainerState and returns it boxed.
 */
package app.ui;

public final class InputContainerTranslationYAltProperty extends PropertyReference1Impl {
    public static final InputContainerTranslationYAltProperty INSTANCE = new InputContainerTranslationYAltProperty();

    public InputContainerTranslationYAltProperty() {
        super(InputContainerState.class, "inputContainerTranslationY", "getInputContainerTranslationY()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InputContainerState) obj).inputContainerTranslationY;
    }
}
