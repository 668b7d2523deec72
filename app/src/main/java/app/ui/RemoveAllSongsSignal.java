/*
 * SignalBase subtype that adds nothing and offers one ready, shared INSTANCE.
 */
package app.ui;

public final class RemoveAllSongsSignal extends SignalBase {
   public static final RemoveAllSongsSignal INSTANCE = new RemoveAllSongsSignal();
}
