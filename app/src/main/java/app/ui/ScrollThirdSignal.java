/*
 * SignalBase subtype that adds nothing and offers one ready, shared INSTANCE.
 */
package app.ui;

public final class ScrollThirdSignal extends SignalBase {
   public static final ScrollThirdSignal INSTANCE = new ScrollThirdSignal();
}
