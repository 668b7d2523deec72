/*
 * Singleton accessor for BooleanWrapperB.isCreatePostEnabled, declared with an is-prefixed boolean
 * getter; get returns the field boxed as Boolean.
 */
package app.ui;

public final class CreatePostEnabledProperty extends _18oh {
    public static final CreatePostEnabledProperty INSTANCE = new CreatePostEnabledProperty();
    public CreatePostEnabledProperty() {
        super(BooleanWrapperB.class, "isCreatePostEnabled", "isCreatePostEnabled()Z", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((BooleanWrapperB) instance).isCreatePostEnabled;
    }
}
