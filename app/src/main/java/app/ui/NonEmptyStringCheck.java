/*
 * Zero-argument predicate that reports whether the captured click type string has at least one
 * character; it gates the click_type field of the management card event.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NonEmptyStringCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final String $clickType;

    public NonEmptyStringCheck(String clickType) {
        super(0);
        this.$clickType = clickType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(this.$clickType.length() > 0);
    }
}
