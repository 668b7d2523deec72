/*
 * Claim conditions for a task or voucher: allowed payment methods and recharge currency, optional
 * enter-source and minimum and maximum coin conditions, and a MinLocalSpend object. Lists and
 * strings start empty, and each condition object is null until set.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class ClaimRuleV2 {
  @_0Cdb("allowed_payment_methods")
  public List<String> allowedPaymentMethods = new ArrayList<>();

  @_0Cdb("allowed_recharge_currency")
  public String allowedRechargeCurrency = "";

  @_0Cdb("enter_source_claim_condition")
  public EnterSourceClaimCondition enterSourceClaimCondition;

  @_0Cdb("max_coins_claim_condition")
  public MaxCoinsClaimCondition maxCoinsClaimCondition;

  @_0Cdb("min_coins_claim_condition")
  public MinCoinsClaimCondition minCoinsClaimCondition;

  @_0Cdb("min_local_spend")
  public MinLocalSpend minLocalSpend;
}
