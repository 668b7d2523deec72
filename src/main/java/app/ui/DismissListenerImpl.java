/*
 * Adapts a no-argument callback to DismissListener; each onDismiss call runs it once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissListenerImpl implements DismissListener {

        public final Function0<Unit> dismissCallback;

        public DismissListenerImpl(Function0<Unit> function0) {
            super();
            this.dismissCallback = function0;
        }

        @Override
        public final void onDismiss() {
            // No null check is made, so a null callback throws NullPointerException here.
            this.dismissCallback.invoke();
        }
    }
