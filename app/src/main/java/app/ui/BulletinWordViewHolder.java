/*
 * A RecyclerView row holder whose word template text view and extra view are each looked up by id
 * once, when the holder is built.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class BulletinWordViewHolder extends RecyclerView.ViewHolder {
   public final View extraView;
   public final ScalableTextView2 wordTemplate;

   public BulletinWordViewHolder(View view) {
      super(view);
      // The cast throws ClassCastException if the inflated layout's word_template view is not a
      // ScalableTextView2.
      this.wordTemplate = (ScalableTextView2)view.findViewById(R.id.word_template);
      this.extraView = view.findViewById(R.id.tys);
   }
}
