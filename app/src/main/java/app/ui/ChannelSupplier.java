/*
 * Zero-argument Kotlin function whose invoke calls ImageLoader2.create() and returns the result
 * each time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new image load builder.
 */
public final class ChannelSupplier extends Lambda implements Function0 {
    public ChannelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ImageLoader2.create();
    }
}
