/*
 * Card event listener that, when playback completes, moves its PlayableManager on to the next
 * VideoPlayable in the list. It gives that item fresh play metrics and starts it only if it is
 * already prepared.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class AutoPlayNextTask implements CardEventListener {
   public final PlayableManager host;

   // Moves on to the next playable in the list, wrapping around to the first one.
   @Override
   public final void onPlayCompleted() {
      PlayableManager manager = this.host;
      int size = manager.getPlayableList().size();
      // With zero or one item there is nothing to advance to.
      if (size > 1) {
         int index = manager.getPlayableList().indexOf(manager.current);
         // If current is not in the list, nothing happens.
         if (index != -1) {
            ProgressTracker tracker = new ProgressTracker();
            tracker.playStartTimeMillis = System.currentTimeMillis();
            tracker.enterFrom = "auto_play";
            // With size 3, index 0 gives 1 and index 2 gives 0.
            int nextIndex = index < size - 1 ? index + 1 : 0;
            VideoPlayable next = (VideoPlayable) ListProtector.get(manager.getPlayableList(), nextIndex);
            next.setPlayMetrics(tracker);
            // An unprepared next item still gets its metrics but is not played.
            if (next.isPrepared()) {
               manager.playInternal(next, null);
            }
         }
      }
   }

   public AutoPlayNextTask(PlayableManager host) {
      this.host = host;
   }
}
