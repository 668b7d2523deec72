/*
 * Creates the view holder for comment-tray rows, picking one of three layouts from the model's
 * flags. isCompact is checked before isWide, so a model with both flags gets the compact layout.
 * Every branch builds a StarCommentViewHolder with the same model.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentTrayHolderFactory extends BaseHolderFactory {
   @Override
   public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      RecyclerView.ViewHolder holder;
      if(this.getModel().isCompact) {
         holder = new StarCommentViewHolder(ViewUtils5.inflate(inflater, R.layout.h3k, parent, false), this.getModel());
      } else if(this.getModel().isWide) {
         holder = new StarCommentViewHolder(ViewUtils5.inflate(inflater, R.layout.h3j, parent, false), this.getModel());
      } else {
         holder = new StarCommentViewHolder(ViewUtils5.inflate(inflater, R.layout.h3l, parent, false), this.getModel());
      }

      return holder;
   }
}
