/*
 * SignalBase subtype that adds nothing and offers one ready, shared INSTANCE.
 */
package app.ui;

public final class ScrollFourthSignal extends SignalBase {
   public static final ScrollFourthSignal INSTANCE = new ScrollFourthSignal();
}
