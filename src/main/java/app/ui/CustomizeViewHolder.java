/*
 * Holder for the customize item that adds two effects to the base binding. Binding an enabled item
 * marks the customize hint setting as seen. An item that requests animation fades its row in once.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class CustomizeViewHolder extends ItemViewHolder14 {
   public CustomizeViewHolder(Context context, ViewGroup parent) {
      super(context, parent);
   }

   @Override
   public final void bindItem(ApplyPanelCallback item, int position) {
      super.bindItem(item, position);
      if (item.getEnable()) {
         Preference<Boolean> customizeHintSetting = AppSettings2.customizeHintSetting;
         // Writes only while the setting is still false, which avoids a write on every bind.
         if (!customizeHintSetting.getValue().booleanValue()) {
            customizeHintSetting.setValue(Boolean.TRUE);
         }
      }
      if (item instanceof CustomizeItem) {
         CustomizeItem customizeItem = (CustomizeItem) item;
         if (customizeItem.needAnimation) {
            ViewUtils5.start(ObjectAnimator.ofFloat(this.itemView, View.ALPHA, new float[]{0.0F, 1.0F}).setDuration(300L));
            // Clearing the flag makes the fade run only once, so rebinding the same item shows it
            // without animation.
            customizeItem.needAnimation = false;
         }
      }
   }

   @Override
   public final void bind(int position, Object item) {
      // Routes the generic bind to this override, so both extra effects run.
      this.bindItem((ApplyPanelCallback) item, position);
   }
}
