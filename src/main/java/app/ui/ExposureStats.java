/*
 * Wire protobuf message of five Long fields: a start time, an end time, an exposure count and two
 * maximum limits. Being boxed, each may be null, which is distinct from zero. The static ADAPTER
 * serializes them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ExposureStats extends Message<ExposureStats, ExposureStatsBuilder> {
    public static final ProtoAdapter<ExposureStats> ADAPTER = new ExposureLimitAdapter();
    public Long end_time;
    public Long exposures;
    public Long max_continuous_display;
    public Long max_exposure_daily;
    public Long start_time;

    public ExposureStats() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final ExposureStatsBuilder newTypedBuilder() {
        return null;
    }
}
