/*
 * Caches two child views of a RecyclerView row, each looked up by id once in the constructor so
 * that binding code can reuse them without further findViewById calls.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyStateHolder7 extends RecyclerView.ViewHolder {
   public final View topView;
   public final View bottomView;

   public EmptyStateHolder7(View itemView) {
      super(itemView);
      this.topView = itemView.findViewById(R.id.ceb);
      this.bottomView = itemView.findViewById(R.id.cf_);
   }
}
