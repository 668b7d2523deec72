/*
 * Defines the bridge method named iapForSubscriptionV2PGC. It binds IapSubscriptionPgcParams as
 * its input model and PayResultModel as its output, with access fixed at PROTECT. Subclasses
 * supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IapSubscriptionPgcMethod extends BaseBridgeMethod6<IapSubscriptionPgcParams, PayResultModel> {
  /**
   * These key lists are the same as those of iapForSubscriptionV2, so a key change usually touches
   * both methods.
   */
  @BridgeMethod(name = "iapForSubscriptionV2PGC", params = {"action", "track_info", "subscribe_type", "to_uid", "product_id", "sku_name", "offer_id", "offer_token", "iap_id", "need_open_onboarding", "order_source", "package_id", "allow_cache", "scene", "from_id", "anchor_name", "extra_log_pb", "create_contract_intent", "sub_circle"}, results = {"get_sku_response", "package_id", "pay_status", "pay_message", "detail_code", "message", "currencyCode"})
  public final String name = "iapForSubscriptionV2PGC";
  public final AccessLevel access = AccessLevel.PROTECT;
  public static final Map<String, Object> ticketParams =
    MapUtils.mapOf(new Pair<>("TicketID", "37639"));

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final Class<? extends IapSubscriptionPgcParams> provideParamModel() {
    return IapSubscriptionPgcParams.class;
  }

  @Override
  public final Class<? extends PayResultModel> provideResultModel() {
    return PayResultModel.class;
  }
}
