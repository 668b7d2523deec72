/*
 * isEnabled returns the confirm-dialog flag from a Kotlin lazy that runs the getter only once.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StudioCcShareConfirmDialogHolder {
    public static final Lazy<Boolean> enabledLazy = LazyKt.lazy(new StudioCcShareConfirmDialogGetter());

    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
