/*
 * Shared INSTANCE naming the Boolean generateButtonClickable of AIPlaygroundGenerateStates; get
 * casts the receiver and returns the field without unboxing it.
 */
package app.ui;

public final class GenerateButtonClickableProperty extends PropertyReference {

    public static final GenerateButtonClickableProperty INSTANCE = new GenerateButtonClickableProperty();

    public GenerateButtonClickableProperty() {
        super(AIPlaygroundGenerateStates.class, "generateButtonClickable", "getGenerateButtonClickable()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundGenerateStates) obj).generateButtonClickable;
    }
}
