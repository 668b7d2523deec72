package app.ui;

/**
 * Tracking event for agreeing to the prefill authorization.
 */
public final class PrefillAuthAgreeEvent extends EventBase2 {
  /**
   * Takes no event-specific parameters, and the third create argument is null.
   */
  public static final EventDefinition2 EVENT =
      create("landing_ad", "prefill_auth_agree", null, new PrefillAuthAgreeEvent().buildParam());
}
