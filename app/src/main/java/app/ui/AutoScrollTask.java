/*
 * Holds a list through a weak reference, so this pending task does not stop the list from being
 * garbage-collected. run wraps the lookup in trace markers and rethrows only throwables that
 * ExceptionFilter does not treat as ignorable.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class AutoScrollTask implements Runnable {
   public final WeakReference<RecyclerView> recyclerViewRef;

   public AutoScrollTask(PowerList list) {
      this.recyclerViewRef = new WeakReference<>(list);
   }

   @Override
   public final void run() {
      TraceLogger.begin("CommerceAgentMarkDownSelectHelper$CommerceAgentChatAutoScrollTask@b28.run");

      try {
         // The list is only looked up; nothing is done with it.
         RecyclerView recyclerView = this.recyclerViewRef.get();
      } catch (Throwable throwable) {
         if (!ExceptionFilter.isIgnorable(throwable)) {
            throw throwable;
         }
      }

      TraceLogger.end("CommerceAgentMarkDownSelectHelper$CommerceAgentChatAutoScrollTask@b28.run");
   }
}
