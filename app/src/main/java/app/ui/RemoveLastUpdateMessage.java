/*
 * Zero-argument Kotlin function returning a constant string that reports removeLastUpdateRsp
 * posting an empty value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveLastUpdateMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new RemoveLastUpdateMessage();
    }

    public RemoveLastUpdateMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "removeLastUpdateRsp post Empty";
    }
}
