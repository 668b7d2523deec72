/*
 * Holds twelve keys that match the last twelve keys of AutofillEventKeys string for string and
 * factory for factory, but as separate NamedTransform objects, so an edit to one list does not
 * reach the other. HideKeyboardEvent passes all twelve to buildParam.
 */
package app.ui;

/**
 * Parameter keys of the toolbar hide keyboard event.
 */
public final class AutofillKeys extends BaseEventParams {
  public static final AutofillKeys INSTANCE = new AutofillKeys();

  /**
   * The order here does not set the event's parameter order: HideKeyboardEvent lists the keys in
   * its own order, starting with pipo_card_count.
   */
  public static final NamedTransform autofillPaymentCount = ParamFactory.simpleParam("autofill_payment_count", null);

  public static final NamedTransform paymentInfoStatus = ParamFactory.complexParam("paymentInfo_status", null);

  public static final NamedTransform contactInfoStatus = ParamFactory.complexParam("contactInfo_status", null);

  public static final NamedTransform autofillSessionId = ParamFactory.complexParam("autofill_session_id", null);

  public static final NamedTransform currentKey = ParamFactory.complexParam("current_key", null);

  public static final NamedTransform autofillFields = ParamFactory.complexParam("autofill_fields", null);

  public static final NamedTransform contactInfoFields = ParamFactory.complexParam("contactInfo_fields", null);

  public static final NamedTransform pipoCardCount = ParamFactory.simpleParam("pipo_card_count", null);

  public static final NamedTransform pipoPaymentInfoStatus = ParamFactory.simpleParam("pipo_payment_info_status", null);

  public static final NamedTransform showAutofillAll = ParamFactory.simpleParam("show_autofill_all", null);

  public static final NamedTransform noKeyReason = ParamFactory.simpleParam("no_key_reason", null);

  public static final NamedTransform infoType = ParamFactory.complexParam("infoType", null);
}
