/*
 * A zero-argument function that returns the boxed result of ResourceUtils4.isRtl(), evaluated
 * fresh on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSupplier extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            return ResourceUtils4.isRtl();
        }

        public DefaultSupplier() {
            super(0);
        }
}
