/*
 * SignalBase subtype that adds nothing and offers one ready, shared INSTANCE.
 */
package app.ui;

public final class ScrollSecondSignal extends SignalBase {
   public static final ScrollSecondSignal INSTANCE = new ScrollSecondSignal();
}
