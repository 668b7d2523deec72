/*
 * Empty event type; ExchangeCallback2 posts an instance on the event bus after a successful
 * exchange.
 */
package app.ui;

public final class RechargeMarkerF {
}
