/*
 * Holds one optional boolean, show_optimized_button_icon, left null when tag 1 is absent from the
 * input; the static ADAPTER serializes it, and each new instance starts with an empty
 * unknown-field buffer.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class OptimizedButtonIcon extends Message<OptimizedButtonIcon, OptimizedButtonIconBuilder> {
    public static final ProtoAdapter<OptimizedButtonIcon> ADAPTER = new OptimizedButtonIconAdapter();
    public Boolean show_optimized_button_icon;

    public OptimizedButtonIcon() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final OptimizedButtonIconBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
