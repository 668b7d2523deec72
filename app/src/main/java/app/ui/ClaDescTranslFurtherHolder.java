package app.ui;

import kotlin.Lazy;

public final class ClaDescTranslFurtherHolder {

    public static final Lazy<Boolean> value = LazyFactory2.create(new ClaDescTranslFurtherProvider());

    public static final boolean isEnabled() {
        // Primitive view of the shared holder's Boolean value.
        return value.getValue().booleanValue();
    }
}
