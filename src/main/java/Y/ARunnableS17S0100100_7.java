/*
 * Runs one of two deferred actions, chosen by $t, against the object in $this$execute and the time
 * in $time. Case 0 seeks a template source to that time. Case 1 treats the time as a playback
 * position and finds the media item whose span holds it. It moves the adapter's highlight to that
 * item and refreshes only the rows whose highlight changed. It then scrolls the list to the
 * highlighted row unless the user is touching or scrolling it.
 */
package Y;

import X.ListUtils16;
import X.ListUtils17;
import X.MediaAdapter;
import X.RecyclerAdapter;
import X.TraceLogger;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.cut_ui.MediaItem;
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ARunnableS17S0100100_7 implements Runnable {
   // Selects which body run() executes.
   public final int $t;
   public Object $this$execute;
   /**
    * For case 1 this is compared with item start times, so it must use the same units as
    * targetStartTime.
    */
   public long $time;

   public ARunnableS17S0100100_7(Object obj, long j, int i) {
      this.$t = i;
      this.$this$execute = obj;
      this.$time = j;
   }

   public static final void run$0(ARunnableS17S0100100_7 this$0) {
      NLETemplateSource.seekTo((NLETemplateSource)this$0.$this$execute, this$0.$time);
   }

   public static final void run$1(ARunnableS17S0100100_7 this$0) {
      NewCutPlayerActivity this$02 = (NewCutPlayerActivity)this$0.$this$execute;
      long time = this$0.$time;
      String _pnsPageId = NewCutPlayerActivity._pnsPageId;
      TraceLogger.begin("NewCutPlayerActivity@18cb.onPlayerProgress$1L");

      RecyclerView mediaRecyclerView = (RecyclerView)this$02.findViewById(R.id.video_list_view);
      RecyclerAdapter adapter = mediaRecyclerView.getAdapter();
      if (adapter != null) {
         MediaAdapter mediaAdapter = (MediaAdapter)adapter;
         // The old highlight set is copied before clearing, so the two sets can be compared once
         // the search ends.
         HashSet previousPositions = new HashSet<>(mediaAdapter.highlightedPositions);
         mediaAdapter.highlightedPositions.clear();
         int index = 0;

         // Find the item whose time range contains the current playback time.
         for (Object element : (ArrayList)mediaAdapter.mediaItems) {
            int nextIndex = index + 1;
            // Stops if the position counter has wrapped negative.
            if (index < 0) {
               ListUtils16.throwIndexOverflow();
               throw null;
            }

            MediaItem it = (MediaItem)element;
            // An item's span runs up to the next item's start, and only the last item uses its own
            // duration. With starts 0, 3000 and 5000: time 4000 fails [0, 3000), matches [3000,
            // 5000) and highlights position 1.
            long duration = nextIndex < ((ArrayList)mediaAdapter.mediaItems).size()
                  ? ListProtector.get(mediaAdapter.mediaItems, nextIndex).targetStartTime - it.targetStartTime : it.duration;
            long targetStartTime = it.targetStartTime;
            // The first item that starts after the time ends the search with nothing highlighted,
            // as for a time before the first start.
            if (time < targetStartTime) {
               break;
            }

            if (time < targetStartTime + duration) {
               mediaAdapter.highlightedPositions.add(index);
               break;
            }

            index = nextIndex;
         }

         // Positions whose highlight state changed: removed ones plus added ones.
         Set updatePosSet = ListUtils17.copySet(previousPositions);
         updatePosSet.removeAll(mediaAdapter.highlightedPositions);
         Set addedPositions = ListUtils17.copySet(mediaAdapter.highlightedPositions);
         addedPositions.removeAll(previousPositions);
         updatePosSet.addAll(addedPositions);
         if (!updatePosSet.isEmpty()) {
            Integer first = (Integer)ListUtils17.firstElement(updatePosSet);
            int start;
            if (first != null) {
               start = first;
            } else {
               start = 0;
            }

            Integer last = (Integer)ListUtils17.lastElement(updatePosSet);
            // The refreshed range spans the first to the last element that ListUtils17 yields from
            // the set, so {1, 2} taken in that order updates 2 rows starting at 1.
            int end = last != null ? last.intValue() : ((ArrayList)mediaAdapter.mediaItems).size() - 1;
            mediaAdapter.notifyItemRangeChanged(start, end - start + 1, Integer.valueOf(0));
            Set selectedPositions = mediaAdapter.highlightedPositions;
            if (selectedPositions != null) {
               Integer target = (Integer)ListUtils17.lastElement(selectedPositions);
               if (target != null) {
                  int targetPosition = target;
                  // Scroll states 1 and 2 are dragging and settling, so an automatic scroll never
                  // competes with a user gesture; the target is capped at the item count.
                  if (!mediaRecyclerView.isPressed() && mediaRecyclerView.getScrollState() != 1 && mediaRecyclerView.getScrollState() != 2) {
                     mediaRecyclerView.smoothScrollToPosition(Math.min(mediaAdapter.getItemCount(), targetPosition));
                  }
               }
            }
         }
      }

      TraceLogger.end("NewCutPlayerActivity@18cb.onPlayerProgress$1L");
   }

   @Override
   public final void run() {
      switch (this.$t) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
            break;
         default:
            break;
      }

   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }
}
