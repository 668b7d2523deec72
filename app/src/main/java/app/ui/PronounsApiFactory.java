/*
 * Empty singleton holder; PronounsApi exposes its INSTANCE as the factory constant.
 */
package app.ui;

public final class PronounsApiFactory {
   public static final PronounsApiFactory INSTANCE = new PronounsApiFactory();
}
