/*
 * Zero-argument Kotlin lambda that builds "success, " followed by the stored message on each
 * invoke, so the text is built only when requested.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SuccessMessageSupplier extends Lambda<Object> implements Function0<Object> {
    public final String $msg;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("success, ").append(this.$msg));
    }

    public SuccessMessageSupplier(String msg) {
        super(0);
        this.$msg = msg;
    }
}
