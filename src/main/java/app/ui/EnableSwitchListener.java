/*
 * Ties a toggle's checked state to the enabled state of the first PanelActionButton found in a
 * panel's view tree. The panel is read from a shared mutable box on every change, so it can be
 * assigned after this listener is created.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.intro.TuxPanel;

import java.util.ArrayList;

public final class EnableSwitchListener implements CompoundButton.OnCheckedChangeListener {
   public final ValueBox<TuxPanel> $panelRef;

   public EnableSwitchListener(ValueBox<TuxPanel> panelRef) {
      this.$panelRef = panelRef;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // If the box is still empty, or the panel has no view yet, the change does nothing.
      Fragment panel = this.$panelRef.element;
      View view = null;
      if (panel != null) {
         view = panel.getView();
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         if (group != null) {
            Class buttonClass = PanelActionButton.class;
            ArrayList list = new ArrayList<>();
            ViewFinder.collectViews(group, buttonClass, list);
            // Only the first match in traversal order is toggled, and an empty result leaves
            // everything unchanged.
            PanelActionButton actionButton = (PanelActionButton)CollectionUtils.firstOrNull(list);
            if (actionButton != null) {
               actionButton.setEnabled(isChecked);
            }
         }
      }
   }
}
