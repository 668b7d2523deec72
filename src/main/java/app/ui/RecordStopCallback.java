/*
 * Startable tied to an AudioRecordPresenterImpl that hands both events to MainHandlerHolder.post
 * instead of acting inline. start() posts a PanelRunnable for the presenter; stop() posts a
 * PanelCallbackRunnable carrying the presenter and callback.
 */
package app.ui;

import app.runnable.PanelRunnable;
import app.runnable.PanelCallbackRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordStopCallback implements Startable {
   public final AudioRecordPresenterImpl owner;
   public final Function0<Unit> callback;
   public RecordStopCallback(AudioRecordPresenterImpl owner, Function0<Unit> callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void start() {
      MainHandlerHolder.post(new PanelRunnable(this.owner, 70));
   }

   @Override
   public final void stop() {
      // The callback is not invoked here; it travels inside the posted runnable and runs only when
      // that runs.
      MainHandlerHolder.post(new PanelCallbackRunnable(this.owner, this.callback, 17));
   }
}
