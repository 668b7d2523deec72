/*
 * Builder type named in Gradient's Message generics and returned by its newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GradientBuilder extends Message.Builder<Gradient, GradientBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public Gradient build() {
        return null;
    }
}
