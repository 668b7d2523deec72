/*
 * Behaves identically to LandscapeNewAwemeEventProperty: a singleton reference to
 * landscapeNewAweme on LandscapeReplaceState whose get calls getLandscapeNewAweme on the cast
 * argument.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LandscapeNewAwemeEventProperty3 extends PropertyReference1Impl {
    public static final LandscapeNewAwemeEventProperty3 INSTANCE = new LandscapeNewAwemeEventProperty3();

    public LandscapeNewAwemeEventProperty3() {
        super(LandscapeReplaceState.class, "landscapeNewAweme", "getLandscapeNewAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a LandscapeReplaceState throws ClassCastException.
        return ((LandscapeReplaceState) obj).getLandscapeNewAweme();
    }
}
