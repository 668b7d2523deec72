/*
 * Holds the BenefitTagController it is built with, which is read later through its host field.
 */
package app.ui;

public final class BenefitBubbleHolder {
  public BenefitBubbleHolder(BenefitTagController host) {
    this.host = host;
  }

  public final BenefitTagController host;
}
