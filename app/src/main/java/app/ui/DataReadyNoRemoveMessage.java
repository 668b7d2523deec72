/*
 * Kotlin Function0 whose invoke returns a fixed string saying data is kept on data ready because
 * the view has not loaded successfully.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataReadyNoRemoveMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new DataReadyNoRemoveMessage();
    }

    public DataReadyNoRemoveMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "on data ready#view has not loaded success, don't remove data";
    }
}
