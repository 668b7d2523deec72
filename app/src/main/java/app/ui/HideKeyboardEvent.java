/*
 * Defines lp_toolbar_hide_keyboard under landing_ad with all twelve AutofillKeys parameters. The
 * instance is built only to call buildParam during static initialization, and the third create
 * argument is null.
 */
package app.ui;

public final class HideKeyboardEvent extends EventBase2 {
  public static final EventDefinition2 EVENT = create("landing_ad", "lp_toolbar_hide_keyboard", null, new HideKeyboardEvent().buildParam(AutofillKeys.pipoCardCount, AutofillKeys.pipoPaymentInfoStatus, AutofillKeys.contactInfoFields, AutofillKeys.autofillPaymentCount, AutofillKeys.paymentInfoStatus, AutofillKeys.contactInfoStatus, AutofillKeys.infoType, AutofillKeys.autofillFields, AutofillKeys.currentKey, AutofillKeys.noKeyReason, AutofillKeys.showAutofillAll, AutofillKeys.autofillSessionId));
}
