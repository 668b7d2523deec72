/*
 * Keeps an undo/redo list of beat snapshots, each paired with the action that produced it, plus a
 * cursor into that list. addEntry first cuts off any entries beyond the cursor, then appends the
 * new one. moveHistory moves the cursor one step and returns the snapshot it lands on. Both
 * methods keep the toolbar's undo and redo buttons in step with the cursor through the shared
 * liveState. moveHistory also shows a toast naming the action being undone or redone.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class BeatHistoryStack implements BeatHistory {
   /**
    * May be null; every toolbar update in this class is skipped when it is.
    */
   public final LiveStateAdapter liveState;
   public List<Pair<BeatActionType, List<BeatInfo>>> history;
   /**
    * Position of the current snapshot in history; -1 while nothing has been recorded.
    */
   public int index;

   public BeatHistoryStack(LiveStateAdapter liveAdapter) {
      this.liveState = liveAdapter;
      this.history = new ArrayList<>();
      this.index = -1;
   }

   @Override
   public final void addEntry(List<BeatInfo> bes, BeatActionType actionType) {
      // Entries after the current position are dropped before a new one is recorded.
      if (this.index + 1 < this.history.size()) {
         // Example: with 4 entries and index 1, the first 2 are kept, so a new entry after an undo
         // discards the two undone ones.
         List kept = ListUtils.take(this.history, this.index + 1);
         this.history = new ArrayList<>(kept);
      }

      List newCopy = ListUtils.copyOf(bes);
      List<Pair<BeatActionType, List<BeatInfo>>> entries = this.history;
      Pair pair = new Pair<>(actionType, newCopy);
      entries.add(pair);
      // The cursor always lands on the new entry. Undo is enabled only when an older entry exists,
      // so the first entry leaves it untouched. Redo is always disabled because nothing lies past
      // the end.
      this.index = this.history.size() - 1;
      if (this.index > 0) {
         LiveStateAdapter editState = this.liveState;
         if (editState != null) {
            TrackGenerateHelper.updateToolbarState(editState, new ToolbarAction4[]{ToolbarAction4.UNDO}, null, Boolean.TRUE, null, null, 26);
         }
      }

      LiveStateAdapter editState = this.liveState;
      if (editState != null) {
         TrackGenerateHelper.updateToolbarState(editState, new ToolbarAction4[]{ToolbarAction4.REDO}, null, Boolean.FALSE, null, null, 26);
      }
   }

   @Override
   public final List moveHistory(HostActivity activity, boolean isPrevious) {
      // Undo toasts the action of the entry being left and steps back; redo toasts the action of
      // the entry being entered and steps forward. An out-of-range position returns null with the
      // cursor and toolbar unchanged.
      int i = this.index;
      if (isPrevious) {
         if (i < 0 || i >= this.history.size()) {
            return null;
         }

         showToast(activity, ListProtector.get(this.history, i).getFirst(), true);
         --i;
      } else {
         int next = i + 1;
         if (next < 0 || next >= this.history.size()) {
            return null;
         }

         showToast(activity, ListProtector.get(this.history, next).getFirst(), false);
         ++i;
      }

      // Stepping back from index 0 leaves the cursor at -1 and returns null without updating the
      // toolbar. Example: with 3 entries at index 2, undo gives index 1, returns entry 1's beats
      // and enables both undo and redo.
      this.index = i;
      if (i >= 0 && i < this.history.size()) {
         List newBeats = ListProtector.get(this.history, this.index).getSecond();
         if (this.index <= 0) {
            LiveStateAdapter editState = this.liveState;
            if (editState != null) {
               TrackGenerateHelper.updateToolbarState(editState, new ToolbarAction4[]{ToolbarAction4.UNDO}, null, Boolean.FALSE, null, null, 26);
            }
         } else {
            LiveStateAdapter editState = this.liveState;
            if (editState != null) {
               TrackGenerateHelper.updateToolbarState(editState, new ToolbarAction4[]{ToolbarAction4.UNDO}, null, Boolean.TRUE, null, null, 26);
            }
         }

         if (this.index >= this.history.size() - 1) {
            LiveStateAdapter editState = this.liveState;
            if (editState != null) {
               TrackGenerateHelper.updateToolbarState(editState, new ToolbarAction4[]{ToolbarAction4.REDO}, null, Boolean.FALSE, null, null, 26);
            }
         } else {
            LiveStateAdapter editState = this.liveState;
            if (editState != null) {
               TrackGenerateHelper.updateToolbarState(editState, new ToolbarAction4[]{ToolbarAction4.REDO}, null, Boolean.TRUE, null, null, 26);
               return newBeats;
            }
         }

         return newBeats;
      } else {
         return null;
      }
   }

   /**
    * Picks the message from the action type and the direction. The two auto-beat actions share
    * messages, as do INIT_LOAD and RESET_BEATS, and any other constant throws
    * NoWhenBranchException.
    */
   public static void showToast(HostActivity activity, BeatActionType actionType, boolean isPrevious) {
      switch (actionType) {
         case ADD_BEAT:
            if (isPrevious) {
               ToastHelper.show(activity, activity.getString(R.string.du2));
               return;
            }

            ToastHelper.show(activity, activity.getString(R.string.dty));
            return;
         case DELETE_BEAT:
            if (isPrevious) {
               ToastHelper.show(activity, activity.getString(R.string.du5));
               return;
            }

            ToastHelper.show(activity, activity.getString(R.string.du1));
            return;
         case REMOVE_AUTO_BEAT:
         case ADD_AUTO_BEAT:
            if (isPrevious) {
               ToastHelper.show(activity, activity.getString(R.string.du3));
               return;
            }

            ToastHelper.show(activity, activity.getString(R.string.dtz));
            return;
         case INIT_LOAD:
            if (isPrevious) {
               ToastHelper.show(activity, activity.getString(R.string.du4));
               return;
            }

            ToastHelper.show(activity, activity.getString(R.string.du0));
            return;
         case RESET_BEATS:
            if (isPrevious) {
               ToastHelper.show(activity, activity.getString(R.string.du4));
               return;
            }

            ToastHelper.show(activity, activity.getString(R.string.du0));
            return;
         default:
            throw new NoWhenBranchException();
      }
   }
}
