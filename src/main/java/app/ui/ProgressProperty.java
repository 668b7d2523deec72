/*
 * A shared singleton reads the integer progress field of a loading-state object for code that
 * works with property references.
 */
package app.ui;

public final class ProgressProperty extends PropertyReferenceBase {
    public static final ProgressProperty INSTANCE = new ProgressProperty();

    public ProgressProperty() {
        // Registers the owning class, the property name and its getter signature, which is an
        // int-returning getProgress.
        super(GenerationLoadingState.class, "progress", "getProgress()I", 0);
    }

    @Override
    public Object get(Object obj) {
        // Boxes the field value. A state with progress 42 yields Integer 42.
        return Integer.valueOf(((GenerationLoadingState) obj).progress);
    }
}
