/*
 * Zero-argument predicate that answers whether the captured status Integer is non-null; it gates
 * the second audit_status value of the management card event.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NonNullCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final Integer $status;

    public NonNullCheck(Integer num) {
        super(0);
        this.$status = num;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(this.$status != null);
    }
}
