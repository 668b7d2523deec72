/*
 * Registered under ad_wap_stat with autofill as the third argument, carrying source and
 * has_prefetched.
 */
package app.ui;

/**
 * Payment info status event.
 */
public final class PaymentInfoEvent extends EventBase2 {
  public static final EventDefinition2 EVENT = create("ad_wap_stat", "lp_autofill_payment_info", "autofill", new PaymentInfoEvent().buildParam(PaymentInfoKeys.source, PaymentInfoKeys.hasPrefetched));
}
