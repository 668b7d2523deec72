package app.ui;

public final class ClaDescTranslFurtherHolder {

    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new ClaDescTranslFurtherProvider());

    public static final boolean isEnabled() {
        // Primitive view of the shared holder's Boolean value.
        return value.getValue().booleanValue();
    }
}
