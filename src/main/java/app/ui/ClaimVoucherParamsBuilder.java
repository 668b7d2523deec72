/*
 * Flattens a ClaimVoucherRequest into a key-value parameter map: fixed keys first, then the
 * tracking map's entries, the transparent fields and the instance key.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherRequest;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BCMStandardTrack;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClaimVoucherParamsBuilder {
  /**
   * Builds the request parameters of a voucher claim; optional fields are only added when set.
   */
  public static final Map<String, Object> buildParams(ClaimVoucherRequest request) {
    // LinkedHashMap keeps insertion order, and later puts replace earlier keys.
    Map<String, Object> data = new LinkedHashMap<>();
    // These two keys are stored even when their values are null; LinkedHashMap accepts null
    // values.
    data.put("voucher_type_id", request.voucherTypeID);
    data.put("request_source", request.requestSource);
    if (request.trafficSource != null) data.put("source", request.trafficSource);
    if (request.btm != null) data.put("btm", request.btm);
    if (request.claimType != null) data.put("claim_type", request.claimType);
    BCMStandardTrack trackParam = request.standardTrack;
    if (trackParam != null) {
      Map<String, String> params = trackParam.getTrackParam();
      // Track entries are merged flat, so a track key such as source or btm would overwrite the
      // value set above.
      if (params != null) data.putAll(params);
    }
    Map<String, String> transparentFields = request.transparentFields;
    if (transparentFields != null) {
      data.put("transparent_fields", transparentFields);
    }
    if (request.instanceKey != null) data.put("instance_key", request.instanceKey);
    return data;
  }
}
