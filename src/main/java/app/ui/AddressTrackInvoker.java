/*
 * Fills a LaneParams tracking map for a click on one row of the shipping-info address list. As a
 * one-argument function, invoke casts its argument to LaneParams, adds fixed page, origin and
 * module keys, then the row's reachability, default, rank, selection, validity and invalid-reason
 * values and the clicked area, merges the track params the holder's address router gives for key
 * c2393.d5331, and returns Unit. The address, default flag, holder and click area are captured
 * once in the constructor and read on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressAdapter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressTrackInvoker extends Lambda implements Function1 {
    public final AddressAdapter.AddressViewHolder holder;
    public final ReachableAddress address;
    public final String clickArea;
    public final boolean isDefault;

    public AddressTrackInvoker(ReachableAddress address, boolean isDefault, AddressAdapter.AddressViewHolder holder, String clickArea) {
        super(1);
        this.address = address;
        this.isDefault = isDefault;
        this.holder = holder;
        this.clickArea = clickArea;
    }

    @Override
    public final Object invoke(Object obj) {
        LaneParams params = (LaneParams) obj;
        params.plusAssign("page_name", "shipping_info");
        params.plusAssign("EVENT_ORIGIN_FEATURE", "TEMAI");
        params.plusAssign("module_name", "address");
        Boolean reachable = address.reachable;
        // Tri-state value: null when reachability is unknown, otherwise 1 for true and 0 for
        // false.
        params.plusAssign("is_address_deliverable", reachable != null ? Integer.valueOf(reachable.booleanValue() ? 1 : 0) : null);
        params.plusAssign("is_default", Integer.valueOf(isDefault ? 1 : 0));
        // bindPosition is offset by one, so a holder bound at position 3 reports rank 2.
        params.plusAssign("rank", Integer.valueOf(holder.bindPosition - 1));
        params.plusAssign("is_selected", Integer.valueOf(address.isSelect ? 1 : 0));
        Integer invalidType = address.addressInvalidType;
        Object invalidReasonCode = null;
        // The numeric invalid type is sent as text, so 5 becomes "5"; a null type stays null.
        params.plusAssign("invalid_reason", invalidType != null ? invalidType.toString() : null);
        params.plusAssign("click_area", clickArea);
        params.plusAssign("is_valid", Boolean.valueOf(address.isValid()));
        Map<String, String> daInfo = address.daInfo;
        // invalid_reason_code stays null unless daInfo exists and holds a non-null value for that
        // key.
        if (daInfo != null) {
            Object reasonCode = daInfo.get("invalid_reason_code");
            if (reasonCode != null) {
                invalidReasonCode = reasonCode;
            }
        }
        params.plusAssign("invalid_reason_code", invalidReasonCode);
        // Merged after all row-specific keys; the router is reached through the holder's current
        // state at call time.
        params.putAll(holder.getState().getAddressRouter().getTrackParams("c2393.d5331"));
        return Unit.INSTANCE;
    }
}
