package app.ui;

/**
 * Parameter keys of the prefill authorization close event.
 */
public final class CloseMethodKeys extends BaseEventParams {
  public static final CloseMethodKeys INSTANCE = new CloseMethodKeys();

  /**
   * Reported as close_method and built through simpleParam, not complexParam.
   */
  public static final NamedTransform closeMethod = ParamFactory.simpleParam("close_method", null);
}
