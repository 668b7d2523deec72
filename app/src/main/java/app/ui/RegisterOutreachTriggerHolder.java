/*
 * Lazily evaluates RegisterOutreachTriggerFlag once, on first getValue, and caches the boolean.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RegisterOutreachTriggerHolder {

    public static final Lazy<Boolean> value = LazyKt.lazy(new RegisterOutreachTriggerFlag());
}
