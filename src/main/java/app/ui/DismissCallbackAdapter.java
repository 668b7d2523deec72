/*
 * Adapts a Kotlin no-argument function to the cover dismiss callback and invokes it on each
 * dismissal.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackAdapter implements CoverCallback {
    public final Function0<Unit> action;

    public DismissCallbackAdapter(final Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onDismiss() {
        this.action.invoke();
    }

}
