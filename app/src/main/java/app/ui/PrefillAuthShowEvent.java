/*
 * Defines prefill_auth_show under landing_ad with an empty parameter list.
 */
package app.ui;

public final class PrefillAuthShowEvent extends EventBase2 {
  public static final EventDefinition2 EVENT =
      create("landing_ad", "prefill_auth_show", null, new PrefillAuthShowEvent().buildParam());
}
