/*
 * Scalar and nested fields start null and are set by CountdownBannerAdapter.decode; only
 * countdown_configs starts as a list, which decode appends to.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

/**
 * Wire message holding countdown display data.
 *
 * @see Message
 */
public final class CountdownBanner extends Message<CountdownBanner, CountdownBannerBuilder> {
    public static final ProtoAdapter<CountdownBanner> ADAPTER = new CountdownBannerAdapter();
    public CouponColor color;
    public Long end_time;
    public Long end_time_ms;
    public String end_toast;
    public Boolean is_bold;
    public Integer launch_status;
    public Long start_time;
    public Long start_time_ms;
    public Long target_time;

    /**
     * Each tag 6 entry that decode reads is appended here in wire order, so this list must accept
     * add.
     */
    public List<CountdownConfig2> countdown_configs = ListUtils15.newMutableList();

    public CountdownBanner() {
        super(ADAPTER, ByteString.EMPTY);
    }


    // No builder is provided; always returns null.
    @Override
    public CountdownBannerBuilder newBuilder() {
        return null;
    }

}
