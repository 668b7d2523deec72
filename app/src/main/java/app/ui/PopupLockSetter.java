/*
 * Two-argument function that tells a popup lifecycle listener the lock state of the given popup
 * changed, passing the flag fixed at construction.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.hybrid.spark.page.SparkPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupLockSetter extends Lambda implements Function2 {
    public final boolean enabled;

    @Override
    public Object invoke(Object target, Object popup) {
        ((PopupLifecycleListener3) target).onLockStateChanged((SparkPopup) popup, enabled);
        // Returns Unit to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    }

    public PopupLockSetter(boolean enabled) {
        // super(2) gives the lambda an arity of two.
        super(2);
        this.enabled = enabled;
    }
}
