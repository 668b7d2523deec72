package app.ui;

import kotlin.Lazy;

public final class RegisterOutreachTriggerHolder {

    /**
     * Shared wrapper around the flag. Callers unbox getValue themselves.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new RegisterOutreachTriggerFlag());
}
