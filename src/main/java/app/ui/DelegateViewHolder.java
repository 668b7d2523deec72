/*
 * RecyclerView holder that also keeps its root view in a field of its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DelegateViewHolder extends RecyclerView.ViewHolder implements ActualLifecycleHolder {
   public final View rootView;

   public DelegateViewHolder(View var1) {
      super(var1);
      this.rootView = var1;
   }

   public final View getView() {
      throw null;
   }
}
