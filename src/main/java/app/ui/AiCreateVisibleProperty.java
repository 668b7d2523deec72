/*
 * Singleton accessor exposing BooleanWrapperA.isAICreateVisible; get casts the receiver and
 * returns the boolean field, boxed to Boolean by the Object return type.
 */
package app.ui;

public final class AiCreateVisibleProperty extends _18oh {
    public static final AiCreateVisibleProperty INSTANCE = new AiCreateVisibleProperty();
    public AiCreateVisibleProperty() {
        super(BooleanWrapperA.class, "isAICreateVisible", "isAICreateVisible()Z", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((BooleanWrapperA) instance).isAICreateVisible;
    }
}
