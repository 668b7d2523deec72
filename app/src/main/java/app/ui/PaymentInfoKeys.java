package app.ui;

/**
 * Parameter keys of the payment info status event.
 */
public final class PaymentInfoKeys extends BaseEventParams {
  public static final PaymentInfoKeys INSTANCE = new PaymentInfoKeys();

  public static final NamedTransform source = ParamFactory.complexParam("source", null);

  /**
   * Built with boolParam, unlike source, which uses complexParam.
   */
  public static final NamedTransform hasPrefetched = ParamFactory.boolParam("has_prefetched", null);
}
