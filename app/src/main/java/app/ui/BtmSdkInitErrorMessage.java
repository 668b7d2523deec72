/*
 * Zero-argument Kotlin function object whose invoke returns a fixed message string for an SDK
 * initialization parameter error.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BtmSdkInitErrorMessage extends Lambda<Object> implements Function0<Object> {
    public BtmSdkInitErrorMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "BtmSDK init parameter error";
    }
}
