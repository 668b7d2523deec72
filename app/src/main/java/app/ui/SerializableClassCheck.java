/*
 * A one-argument Kotlin function that takes a Class and returns Boolean true when Serializable is
 * assignable from it, meaning the class implements Serializable.
 */
package app.ui;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SerializableClassCheck extends Lambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so an argument that is not a Class throws ClassCastException.
        Class cls = (Class) obj;
        return Boolean.valueOf(Serializable.class.isAssignableFrom(cls));
    }

    public SerializableClassCheck() {
        super(1);
    }
}
