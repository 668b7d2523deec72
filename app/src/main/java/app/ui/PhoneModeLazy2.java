/*
 * Supplier returning whether bit 3 (value 8) of KinShipTaskOptHolder's int is set, reading it on
 * each invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PhoneModeLazy2 extends Lambda implements Function0 {
    public PhoneModeLazy2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int flags = KinShipTaskOptHolder.getValue();
        // Flags 10 give 10 & 8 = 8, so true; flags 7 give 0, so false.
        int masked = flags & 8;
        return masked == 8;
    }
}
