/*
 * Carries one optional boolean, is_sov_urlless_enabled, that stays null when tag 1 is missing; it
 * is serialized through the static ADAPTER, and each instance starts with no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SovUrllessEnabled extends Message<SovUrllessEnabled, SovUrllessEnabledBuilder> {
    public static final ProtoAdapter<SovUrllessEnabled> ADAPTER = new SovUrllessEnabledAdapter();
    public Boolean is_sov_urlless_enabled;

    public SovUrllessEnabled() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final SovUrllessEnabledBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
