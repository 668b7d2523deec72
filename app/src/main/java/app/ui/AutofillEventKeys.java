/*
 * Declares the parameter keys that autofill tracking events attach, each a NamedTransform built
 * once by ParamFactory when the class loads, as either a simpleParam or a complexParam.
 * AutofillSuccessEvent passes all seventeen keys to buildParam, and twelve of them reappear in
 * AutofillKeys under the same strings and factory methods.
 */
package app.ui;

public final class AutofillEventKeys extends BaseEventParams {
  public static final AutofillEventKeys INSTANCE = new AutofillEventKeys();

  /**
   * This key and the next four exist only here; the other twelve are duplicated as separate
   * objects in AutofillKeys, so changing a string in one class leaves the other unchanged.
   */
  public static final NamedTransform autofillCardCount = ParamFactory.simpleParam("autofill_card_count", null);

  public static final NamedTransform isAutofillAll = ParamFactory.simpleParam("is_autofill_all", null);

  public static final NamedTransform autofillKey = ParamFactory.complexParam("autofill_key", null);

  public static final NamedTransform inputKey = ParamFactory.complexParam("input_key", null);

  public static final NamedTransform scene = ParamFactory.complexParam("scene", null);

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
