/*
 * Kotlin property reference to the String field ProfileState3.profileEnterMethod; get casts the
 * receiver to ProfileState3 and returns that field as it stands.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProfileEnterMethodProperty extends PropertyReference1Impl {

    public static final ProfileEnterMethodProperty INSTANCE = new ProfileEnterMethodProperty();

    public ProfileEnterMethodProperty() {
        super(ProfileState3.class, "profileEnterMethod", "getProfileEnterMethod()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).profileEnterMethod;
    }
}
