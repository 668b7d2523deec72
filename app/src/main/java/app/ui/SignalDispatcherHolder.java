/*
 * Holds one shared instance in the static INSTANCE field and declares nothing else.
 */
package app.ui;

public final class SignalDispatcherHolder {
   public static final SignalDispatcherHolder INSTANCE = new SignalDispatcherHolder();
}
