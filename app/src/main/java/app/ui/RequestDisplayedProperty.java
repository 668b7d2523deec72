/*
 * Kotlin property reference to an FcpStandardizeState's requestDisplayedComponents list; get casts
 * its argument to that state type and reads the list through the getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestDisplayedProperty extends PropertyReference1Impl {

    public static final RequestDisplayedProperty INSTANCE = new RequestDisplayedProperty();

    public RequestDisplayedProperty() {
        super(FcpStandardizeState.class, "requestDisplayedComponents", "getRequestDisplayedComponents()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FcpStandardizeState)obj).getRequestDisplayedComponents();
    }
}
