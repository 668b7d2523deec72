/*
 * Defines the lp_js_autofill_success event under ad_wap_stat with all seventeen AutofillEventKeys
 * parameters. A throwaway instance exists only so buildParam can run while the static field
 * initializes, and the third create argument is null.
 */
package app.ui;

public final class AutofillSuccessEvent extends EventBase2 {
  public static final EventDefinition2 EVENT = create("ad_wap_stat", "lp_js_autofill_success", null, new AutofillSuccessEvent().buildParam(AutofillEventKeys.autofillCardCount, AutofillEventKeys.isAutofillAll, AutofillEventKeys.autofillKey, AutofillEventKeys.inputKey, AutofillEventKeys.scene, AutofillEventKeys.pipoCardCount, AutofillEventKeys.pipoPaymentInfoStatus, AutofillEventKeys.contactInfoFields, AutofillEventKeys.autofillPaymentCount, AutofillEventKeys.paymentInfoStatus, AutofillEventKeys.contactInfoStatus, AutofillEventKeys.infoType, AutofillEventKeys.autofillFields, AutofillEventKeys.currentKey, AutofillEventKeys.noKeyReason, AutofillEventKeys.showAutofillAll, AutofillEventKeys.autofillSessionId));
}
