/*
 * Kotlin Function0 returning a constant message about execution on idle, so every invoke yields
 * the same string.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EcResourceTaskIdleLog extends Lambda<String> implements Function0<String> {
    public static final int ZERO = 0;

    static {
        new EcResourceTaskIdleLog();
    }

    public EcResourceTaskIdleLog() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public String invoke() {
        return "EcOperationResourceTask execute on idle";
    }
}
