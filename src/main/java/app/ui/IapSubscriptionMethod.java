/*
 * Defines the bridge method named iapForSubscriptionV2 and binds IapSubscriptionParams as its
 * input model and IapSubscriptionResult as its output. The access level is fixed at PROTECT;
 * concrete subclasses handle the call itself.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IapSubscriptionMethod extends BaseBridgeMethod6<IapSubscriptionParams, IapSubscriptionResult> {
  /**
   * These params and results lists must match the key paths declared on the two model interfaces.
   */
  @BridgeMethod(name = "iapForSubscriptionV2", params = {"action", "track_info", "subscribe_type", "to_uid", "product_id", "sku_name", "offer_id", "offer_token", "iap_id", "need_open_onboarding", "order_source", "package_id", "allow_cache", "scene", "from_id", "anchor_name", "extra_log_pb", "create_contract_intent", "sub_circle"}, results = {"get_sku_response", "package_id", "pay_status", "pay_message", "detail_code", "message", "currencyCode"})
  public final String name = "iapForSubscriptionV2";
  public final AccessLevel access = AccessLevel.PROTECT;
  public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair<>("TicketID", "34323"));

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final Class<? extends IapSubscriptionParams> provideParamModel() {
    return IapSubscriptionParams.class;
  }

  @Override
  public final Class<? extends IapSubscriptionResult> provideResultModel() {
    return IapSubscriptionResult.class;
  }
}
