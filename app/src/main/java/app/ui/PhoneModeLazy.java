/*
 * Supplier returning whether bit 2 (value 4) of KinShipTaskOptHolder's int is set, reading it on
 * each invoke and autoboxing the result.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PhoneModeLazy extends Lambda implements Function0 {
    public PhoneModeLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int flags = KinShipTaskOptHolder.getValue();
        // Flags 12 give 12 & 4 = 4, so true; flags 9 give 0, so false.
        int masked = flags & 4;
        return masked == 4;
    }
}
