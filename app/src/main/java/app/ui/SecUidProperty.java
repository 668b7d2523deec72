/*
 * Kotlin property reference to the String field ProfileState3.secUid; get casts the receiver to
 * ProfileState3 and returns the field unchanged.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SecUidProperty extends PropertyReference1Impl {

    public static final SecUidProperty INSTANCE = new SecUidProperty();

    public SecUidProperty() {
        super(ProfileState3.class, "secUid", "getSecUid()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).secUid;
    }
}
