/*
 * Zero-argument Kotlin function whose invoke always returns the event name "bind"; the static
 * block builds one unused instance, and the int INSTANCE field stays 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindEventNameSupplier extends Lambda<String> implements Function0<String> {
    public static final int INSTANCE = 0;

    static {
        new BindEventNameSupplier();
    }

    public BindEventNameSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "bind";
    }
}
