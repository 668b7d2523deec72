/*
 * Zero-argument Kotlin lambda that builds the text "failed, instance of <typeName> not find" on
 * each invoke. The string is therefore built only when a caller asks for it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FailedInstanceSupplier extends Lambda<Object> implements Function0<Object> {
    public final String $typeName;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed, instance of ").append(this.$typeName).append(" not find"));
    }

    public FailedInstanceSupplier(String typeName) {
        super(0);
        this.$typeName = typeName;
    }
}
