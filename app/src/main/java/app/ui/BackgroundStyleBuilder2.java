/*
 * Builder type named in BackgroundStyle3's Message generics and returned by its newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BackgroundStyleBuilder2 extends Message.Builder<BackgroundStyle3, BackgroundStyleBuilder2> {
    @Override // com.squareup.wire.Message.Builder
    public BackgroundStyle3 build() {
        return null;
    }
}
