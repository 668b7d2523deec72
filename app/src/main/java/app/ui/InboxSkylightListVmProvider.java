/*
 * Kotlin zero-argument function whose invoke always returns the fixed key inbox_skylight_list_vm.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxSkylightListVmProvider extends Lambda implements Function0 {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new InboxSkylightListVmProvider();
    }

    public InboxSkylightListVmProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "inbox_skylight_list_vm";
    }
}
