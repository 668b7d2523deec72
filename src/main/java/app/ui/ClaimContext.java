/*
 * A list item for the voucher row. It bundles the voucher list data with a source string, a trace
 * id and a tracking-parameter map, passes "voucher" to TextItem13 and reports view type 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.WesternChannelVoucherListData;

import java.util.Map;

public final class ClaimContext extends TextItem13 {

    public final WesternChannelVoucherListData voucherData;

    public final String source;

    public final String traceId;

    public final Map<String, Object> trackParams;

    /**
     * The tracking map is a raw Map, so its entry types are not checked when it is stored.
     */
    public ClaimContext(WesternChannelVoucherListData westernChannelVoucherListData, String str, String str2, Map map) {
        super("voucher");
        this.voucherData = westernChannelVoucherListData;
        this.source = str;
        this.traceId = str2;
        this.trackParams = map;
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
