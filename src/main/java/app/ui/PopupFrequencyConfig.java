/*
 * Protobuf message of six nullable Integers, read and written by the ADAPTER instance; unset
 * fields stay null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopupFrequencyConfig extends Message<PopupFrequencyConfig, PopupFrequencyBuilder> {
    public static final ProtoAdapter<PopupFrequencyConfig> ADAPTER = new PopupFrequencyAdapter();
    public Integer appear_time;
    public Integer continuous_show_count;
    public Integer interval_days;
    public Integer scenario;
    public Integer show_count_per_interval;
    public Integer silence_days;

    @Override // com.squareup.wire.Message
    public PopupFrequencyBuilder newBuilder() {
        return null;
    }

    public PopupFrequencyConfig() {
        // Binds ADAPTER and an empty unknown-field buffer to the base Message.
        super(ADAPTER, ByteString.EMPTY);
    }

}
