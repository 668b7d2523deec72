/*
 * Kotlin property reference held in INSTANCE; get returns an InputContainerState's
 * inputContainerTranslationY float, boxed, straight from the field.
 */
package app.ui;

public final class InputContainerTranslationYProperty extends PropertyReference1Impl {
    public static final InputContainerTranslationYProperty INSTANCE = new InputContainerTranslationYProperty();

    public InputContainerTranslationYProperty() {
        super(InputContainerState.class, "inputContainerTranslationY", "getInputContainerTranslationY()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InputContainerState) obj).inputContainerTranslationY;
    }
}
