/*
 * Singleton Kotlin property reference to the localServiceKeyCategory property of
 * PoiMapDetailNavTabState, shared through INSTANCE instead of being built per use.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PoiServiceKeyCategoryProperty extends PropertyReference1Impl {
    public static final PoiServiceKeyCategoryProperty INSTANCE = new PoiServiceKeyCategoryProperty();

    public PoiServiceKeyCategoryProperty() {
        super(PoiMapDetailNavTabState.class, "localServiceKeyCategory", "getLocalServiceKeyCategory()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The field is read directly rather than through the named getter; a receiver of another
        // type fails with ClassCastException.
        return ((PoiMapDetailNavTabState) obj).localServiceKeyCategory;
    }
}
