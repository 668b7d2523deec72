/*
 * Drag callback that lets the user reorder the fragment's video list. onSelectedChanged tells
 * DragStateAware holders a drag began and records the start position. onMove swaps the two items
 * in the adapter's list. clearView ends the drag and compares the adapter's video ids with its
 * snapshot. If they differ, it enables the save button and reports a drag event with one-based
 * positions, then clears the stored start.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseVideoSortFragment;

import java.util.Collections;
import java.util.List;

public final class PcsVideoSortCallback extends SimpleDragCallback {
   public final PcsCourseVideoSortFragment fragment;
   public Integer pendingFromPosition;

   public PcsVideoSortCallback(PcsCourseVideoSortFragment fragment) {
      super(3);
      this.fragment = fragment;
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      VideoListAdapter adapter = this.fragment.adapter;
      if (adapter != null) {
         int fromPosition = source.getAdapterPosition();
         int toPosition = target.getAdapterPosition();
         Collections.swap(adapter.videos, fromPosition, toPosition);
         adapter.notifyItemMoved(fromPosition, toPosition);
      }

      // Returns true even without an adapter, so the move counts as handled either way.
      return true;
   }

   @Override
   public void onChildDrawOver() {
   }

   @Override
   public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
      if (actionState != 0) {
         if (holder instanceof DragStateAware) {
            DragStateAware dragAware = (DragStateAware) holder;
            if (dragAware != null) {
               dragAware.onDragStart();
            }
         }

         // Only action state 2 records the start, and it is read here before any onMove swap
         // changes the holder's position.
         if (actionState == 2) {
            Integer position;
            if (holder != null) {
               position = holder.getAdapterPosition();
            } else {
               position = null;
            }

            this.pendingFromPosition = position;
         }
      }

   }

   @Override
   public final boolean isLongPressDragEnabled() {
      return false;
   }

   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
      super.clearView(recyclerView, holder);
      if (holder instanceof DragStateAware) {
         ((DragStateAware) holder).onDragEnd();
      }

      // With no recorded start, fromPosition is -1, so the reported start becomes 0 after adding
      // one.
      Integer pending = this.pendingFromPosition;
      int fromPosition;
      if (pending != null) {
         fromPosition = pending;
      } else {
         fromPosition = -1;
      }

      int toPosition = holder.getAdapterPosition();
      VideoListAdapter adapter = this.fragment.adapter;
      if (adapter != null) {
         List<Long> snapshotIds = adapter.snapshotIds;
         // A null snapshot counts as changed. For example, a snapshot of [5, 7, 9] against current
         // ids [7, 5, 9] differs, so save is enabled and a move from index 0 to 1 is reported as 1
         // to 2.
         if (snapshotIds == null || !snapshotIds.equals(adapter.getVideoIds())) {
            TuxButton saveButton = this.fragment.saveButton;
            if (saveButton != null) {
               saveButton.setEnabled(true);
            }

            // getOrNull yields null when toPosition falls outside videoItems, for example -1 when
            // the holder has lost its adapter position.
            SortItem2 movedItem = (SortItem2) ListUtils17.getOrNull(toPosition, this.fragment.videoItems);
            PcsEventTracker.reportVideoSortPage(this.fragment.getManageViewModel().getEventContext(), "drag", null, movedItem, fromPosition + 1, toPosition + 1, 4);
         }
      }

      // Reset so the next drag cannot reuse this start position.
      this.pendingFromPosition = null;
   }
}
