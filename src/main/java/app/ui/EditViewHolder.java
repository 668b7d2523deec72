/*
 * Holds one editable caption row's views: the soft-key edit field, the icon and the loading
 * animation, each looked up by id in the inflated layout. The edit field's font is set once here.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EditViewHolder extends RecyclerView.ViewHolder {
   public final SoftKeyTextSource editText;
   public final ImageView iconView;
   public final LoadingAnimationView animationView;

   public EditViewHolder(View view) {
      super(view);
      this.editText = (SoftKeyTextSource) view.findViewById(R.id.vzs);
      this.iconView = (ImageView) view.findViewById(R.id.vzt);
      this.animationView = (LoadingAnimationView) view.findViewById(R.id.n7z);
      this.editText.setTuxFont(102);
   }
}
