/*
 * Supplies the device region from DeviceInfo6, lowercased with Locale.ROOT so the result does not
 * depend on the device's language settings.
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class ChannelNameSupplier extends LambdaBase<Object>
        implements Function0<Object> {

    public ChannelNameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DeviceInfo6.getRegion().toLowerCase(Locale.ROOT);
    }

}
