/*
 * Holds the views of one inspiration list item, looked up once when the holder is built, together
 * with the SelectImageAdapter that was passed in.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class InspirationViewHolder extends RecyclerView.ViewHolder {
   public final SelectImageAdapter selectImageAdapter;
   public final View rootContent;
   public final View iconView;
   public final SmartImageView imageView;
   public final LinearLayout tagContainer;
   public final TuxTextView textView;
   public final View divider;
   public final LinearLayout bottomContainer;

   /**
    * findViewById returns null when an id is absent from the item view, and the casts throw
    * ClassCastException if an id names a view of another type; each lookup runs only once, here.
    */
   public InspirationViewHolder(SelectImageAdapter adapter, View view) {
      super(view);
      this.selectImageAdapter = adapter;
      this.rootContent = view.findViewById(R.id.goj);
      this.iconView = view.findViewById(R.id.txs);
      this.imageView = (SmartImageView)view.findViewById(R.id.zyz);
      this.tagContainer = (LinearLayout)view.findViewById(R.id.jyv);
      this.textView = (TuxTextView)view.findViewById(R.id.hly);
      this.divider = view.findViewById(R.id.hlx);
      this.bottomContainer = (LinearLayout)view.findViewById(R.id.a76);
   }
}
