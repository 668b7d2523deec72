/*
 * Singleton property reference naming landscapeNewAweme on LandscapeReplaceState. get casts its
 * argument to that state and returns the result of getLandscapeNewAweme.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LandscapeNewAwemeEventProperty extends PropertyReference1Impl {
    public static final LandscapeNewAwemeEventProperty INSTANCE = new LandscapeNewAwemeEventProperty();

    public LandscapeNewAwemeEventProperty() {
        super(LandscapeReplaceState.class, "landscapeNewAweme", "getLandscapeNewAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument of any other type throws ClassCastException here.
        return ((LandscapeReplaceState) obj).getLandscapeNewAweme();
    }
}
