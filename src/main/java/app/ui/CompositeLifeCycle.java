/*
 * Fans lifecycle callbacks out to a list of listeners and records in calledEvents the name of each
 * event already forwarded, so a repeated call is dropped before it reaches any listener. The
 * record belongs to the instance and nothing here clears it, so one instance serves a single run.
 * Listeners are called in the order they were added, and onPlayInfo bypasses the record.
 */
package app.ui;

import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Forwards each lifecycle event at most once to all listeners; completion and error exclude each other. */
public final class CompositeLifeCycle implements CompositionListener {
   /**
    * Names of events already forwarded; Set.add returning false is what marks a repeat.
    */
   public final Set<String> calledEvents;
   public final List<CompositionListener> listeners;

   @Override
   public final void onStop(EngineType engine) {
      if (this.calledEvents.add("onStop")) {
         for (CompositionListener listener : this.listeners) {
            listener.onStop(engine);
         }

      }
   }

   @Override
   public final void onError(EngineType engine, PlayResult error) {
      // Both names are added together, so whichever of error or completion comes first shuts out
      // the other. Example: onError then onComplete: the first call adds onError and onComplete
      // and forwards, and the second finds onComplete present and forwards nothing.
      if (this.calledEvents.add("onError") && this.calledEvents.add("onComplete")) {
         for (CompositionListener listener : this.listeners) {
            listener.onError(engine, error);
         }

      }
   }

   @Override
   public final void onComplete(EngineType engine, CompleteInfo info) {
      if (this.calledEvents.add("onComplete") && this.calledEvents.add("onError")) {
         for (CompositionListener listener : this.listeners) {
            listener.onComplete(engine, info);
         }

      }
   }

   @Override
   public final void onFirstFrame(EngineType engine) {
      if (this.calledEvents.add("onFirstFrame")) {
         for (CompositionListener listener : this.listeners) {
            listener.onFirstFrame(engine);
         }

      }
   }

   @Override
   public final void onSecondFrame(EngineType engine, boolean isUseFirstFrameTs) {
      if (this.calledEvents.add("onSecondFrame")) {
         for (CompositionListener listener : this.listeners) {
            listener.onSecondFrame(engine, isUseFirstFrameTs);
         }

      }
   }

   @Override
   public final void onPrepare(EngineType engine) {
      if (this.calledEvents.add("onPrepare")) {
         for (CompositionListener listener : this.listeners) {
            listener.onPrepare(engine);
         }

      }
   }

   /**
    * Every message is forwarded and no entry is made in calledEvents.
    */
   @Override
   public final void onPlayInfo(EngineType engine, Message msg) {
      for (CompositionListener listener : this.listeners) {
         listener.onPlayInfo(engine, msg);
      }

   }

   @Override
   public final void onPrepared(EngineType engine) {
      if (this.calledEvents.add("onPrepared")) {
         for (CompositionListener listener : this.listeners) {
            listener.onPrepared(engine);
         }

      }
   }

   @Override
   public final void onLoad(EngineType engine) {
      if (this.calledEvents.add("onLoad")) {
         for (CompositionListener listener : this.listeners) {
            listener.onLoad(engine);
         }

      }
   }

   @Override
   public final void onLoaded(EngineType engine) {
      if (this.calledEvents.add("onLoaded")) {
         for (CompositionListener listener : this.listeners) {
            listener.onLoaded(engine);
         }

      }
   }

   /**
    * Copies the given listeners into this instance's own list, so later changes to the caller's
    * list are not seen.
    */
   public CompositeLifeCycle(List<? extends CompositionListener> listeners) {
      this();
      this.listeners.addAll(listeners);
   }

   public CompositeLifeCycle() {
      this.listeners = new ArrayList<>();
      this.calledEvents = new LinkedHashSet<>();
   }
}
