package app.ui;

/**
 * Tracking event for closing the prefill authorization.
 */
public final class PrefillAuthCloseEvent extends EventBase2 {
  /**
   * Carries a single parameter, close_method, taken from CloseMethodKeys.
   */
  public static final EventDefinition2 EVENT = create("landing_ad", "prefill_auth_close", null, new PrefillAuthCloseEvent().buildParam(CloseMethodKeys.closeMethod));
}
