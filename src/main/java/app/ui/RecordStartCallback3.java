/*
 * Startable tied to an AudioRecordPanel that hands both events to MainHandlerHolder.post instead
 * of acting inline. start() posts a PanelRunnable for the panel; stop() posts a
 * PanelCallbackRunnable carrying the panel and the stored callback.
 */
package app.ui;

import app.runnable.PanelRunnable;
import app.runnable.PanelCallbackRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordStartCallback3 implements Startable {
   public final AudioRecordPanel owner;
   public final Function0<Unit> callback;
   public RecordStartCallback3(AudioRecordPanel owner, Function0<Unit> callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void start() {
      MainHandlerHolder.post(new PanelRunnable(this.owner, 74));
   }

   @Override
   public final void stop() {
      // The callback is passed along rather than invoked here, so it runs only when the posted
      // runnable does.
      MainHandlerHolder.post(new PanelCallbackRunnable(this.owner, this.callback, 19));
   }
}
