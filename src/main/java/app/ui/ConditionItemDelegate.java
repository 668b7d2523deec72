/*
 * Adapter delegate for number-type condition rows. It inflates the row layout into a
 * MicCountViewHolder tied to the selection callback, and binds PlaybookConditionSelectNumItem data
 * either fully or through the holder's payload path.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ConditionItemDelegate extends EoyBaseAdapter {
   /**
    * Every holder created here gets this same callback, so a tap in any row reaches one handler.
    */
   public final PlaybookSelectCallback callback;

   public ConditionItemDelegate(ConditionSelectCallback callback) {
      this.callback = callback;
   }

   @Override
   public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = ViewUtils5.inflate(inflater, R.layout.e1z, parent, false);
      return new MicCountViewHolder(view, this.callback);
   }

   @Override
   public void bindWithPayloads(RecyclerView.ViewHolder holder, Object item, List payloads) {
      MicCountViewHolder viewHolder = (MicCountViewHolder)holder;
      PlaybookConditionSelectNumItem numItem = (PlaybookConditionSelectNumItem)item;
      // A non-empty payload list means a partial update, handled by bindPayload. An empty list
      // takes the full bindHolder path; notifyItemChanged without a payload, as
      // ConditionSelectCallback calls it, gives an empty list.
      if (!payloads.isEmpty()) {
         viewHolder.getLayoutPosition();
         viewHolder.bindPayload(numItem);
      } else {
         this.bindHolder(viewHolder, numItem);
      }

   }
}
