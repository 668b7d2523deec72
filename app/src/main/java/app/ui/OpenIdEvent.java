/*
 * Immutable event carrying one open id, published through the EventBus by the lifecycle listeners.
 */
package app.ui;

public final class OpenIdEvent {
  public final String openId;

  public OpenIdEvent(String openId) {
    this.openId = openId;
  }
}
