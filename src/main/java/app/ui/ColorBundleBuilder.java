/*
 * Builder type tied to the generics of ColorBundle; build returns a new ColorBundle from the
 * no-arg constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ColorBundleBuilder extends Message.Builder<ColorBundle, ColorBundleBuilder> {

    public ColorBundleBuilder() {
    }

    @Override
    public ColorBundle build() {
        return new ColorBundle();
    }
}
