/*
 * Data binding for a card of four TuxTextView views driven by a PlayerError2 model. setViewModel
 * stores the model, sets dirty bit 1 and requests a rebind. The rebind pass in LIZLLL clears the
 * dirty bits under the lock and, if bit 1 or bit 2 was set, copies spacing and text attributes
 * from the model into the four views. The root view carries this binding under the R.id.f4m tag.
 */
package app.ui;

import textstyle.PlayerError2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProfileCardBinding extends TextBindingBase {
   /**
    * Maps view ids to slots 5 to 12 of the 13-slot array filled by LJIIIZ; the constructor reads
    * slots 0 to 4.
    */
   public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
   /**
    * Bit 1 is set by setViewModel and bit 2 by LJII; the constructor's -1 is replaced by 2 as soon
    * as it calls LJII.
    */
   public long dirtyFlags;

   static {
      ID_VIEW_MAP.put(R.id.iyg, 5);
      ID_VIEW_MAP.put(R.id.ixd, 6);
      ID_VIEW_MAP.put(R.id.iwl, 7);
      ID_VIEW_MAP.put(R.id.bc8, 8);
      ID_VIEW_MAP.put(R.id.s39, 9);
      ID_VIEW_MAP.put(R.id.m4f, 10);
      ID_VIEW_MAP.put(R.id.m4w, 11);
      ID_VIEW_MAP.put(R.id.xts, 12);
   }

   public ProfileCardBinding
   (View root, BindingComponent component) {
      this(component, root, ViewDataBinding.LJIIIZ(component, root, 13, null, ID_VIEW_MAP));
   }

   private ProfileCardBinding
   (BindingComponent component, View root, Object[] binds) {
      super(component, root, (TuxTextView)binds[3], (TuxTextView)binds[4], (TuxTextView)binds[2], (TuxTextView)binds[1]);
      this.dirtyFlags = -1L;
      ((View)binds[0]).setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.valueView.setTag(null);
      this.actionView.setTag(null);
      // Tags the root with this binding so code holding only the view, such as
      // AttachRunnerListener, can find it.
      root.setTag(R.id.f4m, this);
      // Makes the first scheduled pass apply attributes even if setViewModel is never called.
      this.LJII();
   }

   // Applies the model's spacing and text attributes to the text views.
   @Override
   public final void LIZLLL() {
      long flags;
      // Reading and clearing under the lock means a setViewModel arriving during the pass sets a
      // new bit and gets a later pass of its own.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Integer actionIcon = null;
      int valueColor = 0;
      int titleStart = 0;
      int titleEnd = 0;
      int subStart = 0;
      int subEnd = 0;
      int actionStart = 0;
      int actionEnd = 0;
      int textAppearance = 0;
      PlayerError2 model = this.viewModel;
      // Example: after only setViewModel, flags is 1 and 1 & 3 = 1; after LJII, 2 & 3 = 2; either
      // way the views are updated, while flags 0 leaves them untouched.
      long pStart = flags & 3L;
      if (pStart != 0L) {
         // With a null model every attribute is still applied, using the zero and null defaults
         // above.
         if (model != null) {
            valueColor = model.getValueColor();
            titleStart = model.getTitleStart();
            subEnd = model.getSubtitleEnd();
            subStart = model.getSubtitleStart();
            actionIcon = model.getActionIcon();
            titleEnd = model.getTitleEnd();
            textAppearance = model.getTextAppearance();
            actionStart = model.getActionStart();
            actionEnd = model.getActionEnd();
         }

         ViewAdapter.setSpacing(titleStart, titleEnd, this.titleView);
         TuxTextAdapter.bindAttributes(this.titleView, null, textAppearance, null, null);
         ViewAdapter.setSpacing(subStart, subEnd, this.subtitleView);
         TuxTextAdapter.bindAttributes(this.subtitleView, null, textAppearance, null, null);
         ViewAdapter.setSpacing(titleStart, titleEnd, this.valueView);
         TuxTextAdapter.bindAttributes(this.valueView, null, valueColor, null, null);
         ViewAdapter.setSpacing(actionStart, actionEnd, this.actionView);
         TuxTextAdapter.bindAttributes(this.actionView, actionIcon, null, null, null);
      }
   }

   // Whether any binding is still dirty.
   @Override
   public final boolean LJI() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   // Marks all bindings dirty and schedules a rebind.
   @Override
   public final void LJII() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.LJIILIIL();
   }

   /**
    * Returns false for every field, so only setViewModel and LJII trigger a rebind.
    */
   @Override
   public final boolean LJIIJJI(int localFieldId, int index, Object object) {
      return false;
   }

   @Override
   public final void setViewModel(PlayerError2 viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies observers of this binding with property id 2, then schedules the rebind.
      this.notifyPropertyChanged(2);
      this.LJIILIIL();
   }
}
