/*
 * Adapter delegate for text-type condition rows. It inflates the row layout into a
 * ToggleViewHolder2 tied to the selection callback, and binds PlaybookConditionSelectTextItem data
 * either fully or through the holder's payload path.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ConditionOptionDelegate extends EoyBaseAdapter {
   /**
    * Every holder created here gets this same callback, so a tap in any row reaches one handler.
    */
   public final PlaybookSelectCallback callback;

   public ConditionOptionDelegate(ConditionSelectCallback callback) {
      this.callback = callback;
   }

   @Override
   public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = ViewUtils5.inflate(inflater, R.layout.e20, parent, false);
      return new ToggleViewHolder2(view, this.callback);
   }

   @Override
   public void bindWithPayloads(RecyclerView.ViewHolder holder, Object item, List payloads) {
      ToggleViewHolder2 viewHolder = (ToggleViewHolder2)holder;
      PlaybookConditionSelectTextItem textItem = (PlaybookConditionSelectTextItem)item;
      // A non-empty payload list means a partial update, handled by bindPayload. An empty list
      // takes the full bindHolder path; notifyItemChanged without a payload, as
      // ConditionSelectCallback calls it, gives an empty list.
      if (!payloads.isEmpty()) {
         viewHolder.getLayoutPosition();
         viewHolder.bindPayload(textItem);
      } else {
         this.bindHolder(viewHolder, textItem);
      }

   }
}
