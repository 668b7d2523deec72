/*
 * Declares a ReadableValueHolder subtype typed to GamePartnerShipInfo values.
 */
package app.ui;

public final class GamePartnerShipKey extends ReadableValueHolder<GamePartnerShipInfo> {}
