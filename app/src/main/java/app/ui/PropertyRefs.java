/*
 * Holds a one-element array with a Kotlin property reference to "vm", built once when the class
 * loads.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PropertyRefs {
    public static final KProperty<Object>[] properties;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // The reference is declared on this class with the signature "<v#0>", so index 0 is the
        // only valid slot.
        kPropertyArr[0] = Reflection.property0(new PropertyReference0Impl(PropertyRefs.class, "vm", "<v#0>", 0));
        properties = kPropertyArr;
    }
}
