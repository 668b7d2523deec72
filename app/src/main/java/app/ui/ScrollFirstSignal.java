/*
 * SignalBase subtype that adds nothing and offers one ready, shared INSTANCE.
 */
package app.ui;

public final class ScrollFirstSignal extends SignalBase {
   public static final ScrollFirstSignal INSTANCE = new ScrollFirstSignal();
}
