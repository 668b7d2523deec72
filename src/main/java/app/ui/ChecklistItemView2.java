/*
 * A compound LinearLayout that inflates a layout holding a check box and a description text, and
 * shows one of three checklist states. Each child view is looked up by id on first access and
 * cached in a public field, which the setters can also replace. setVariant drives the look: check
 * state, text color from a theme attribute, and alpha. The Success and None paths go through
 * setCheckedWithAnnounce, so accessibility services hear a change, while Error sets the box
 * silently.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/** Checklist item view: a check box with a description. */
public class ChecklistItemView2 extends LinearLayout {
   /**
    * These fields cache the child views and are filled lazily by the getters below. While a field
    * is null, because it was never read or a setter stored null, the next getter call looks the
    * view up by id again.
    */
   public TuxTextView descView;
   public TuxCheckBox checkBox;

   public ChecklistItemView2(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ChecklistItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflation has to come before setVariant, because the getters find the children by id
      // inside this view.
      View.inflate(context, R.layout.um, this);
      // Every item starts in the None state. A subclass override of setVariant runs here, before
      // the subclass constructor body has run.
      this.setVariant(ChecklistVariant.None);
   }

   /**
    * Announces the description text only while the box is unchecked; a checked item stays silent.
    */
   public final void announceDescription() {
      if (!this.getChecklistItemCheckFromXml().isChecked()) {
         TextView desc = this.getChecklistItemDescFromXml();
         this.announceForAccessibility(desc.getText());
      }
   }

   /**
    * Does nothing when the box already has the requested state, so repeated setVariant calls with
    * the same variant do not repeat the announcement. Example: with a content description of Done
    * and the text Use 8 characters, the spoken string is "Done, Use 8 characters".
    */
   public final void setCheckedWithAnnounce(boolean checked) {
      if (this.getChecklistItemCheckFromXml().isChecked() != checked) {
         this.getChecklistItemCheckFromXml().setChecked(checked);
         Object[] arr = new Object[]{
            this.getChecklistItemCheckFromXml().getContentDescription(),
            ", ",
            this.getChecklistItemDescFromXml().getText()
         };
         this.announceForAccessibility(StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append(arr[0]).append(arr[1]).append(arr[2])
         ));
      }
   }

   /**
    * Finds the check box by id df7 and caches it. If the id is absent, this returns null and the
    * field stays null; if the id holds another view type, the cast throws.
    */
   public final TuxCheckBox getChecklistItemCheckFromXml() {
      View view = this.checkBox;
      if (view == null) {
         view = this.findViewById(R.id.df7);
         this.checkBox = (TuxCheckBox)view;
      }
      return (TuxCheckBox)view;
   }

   public final TuxTextView getChecklistItemDescFromXml() {
      View view = this.descView;
      if (view == null) {
         view = this.findViewById(R.id.df9);
         this.descView = (TuxTextView)view;
      }
      return (TuxTextView)view;
   }

   public final void setChecklistItemCheckFromXml(TuxCheckBox checkBox) {
      this.checkBox = checkBox;
   }

   public final void setChecklistItemDescFromXml(TuxTextView descView) {
      this.descView = descView;
   }

   public void setDesc(String str) {
      this.getChecklistItemDescFromXml().setText(str);
   }

   /**
    * Each branch sets the check state, text color and alpha. A null variant throws
    * NullPointerException at the switch, and an unmatched constant throws NoWhenBranchException.
    */
   public void setVariant(ChecklistVariant variant) {
      switch (variant) {
         case Error:
            this.getChecklistItemCheckFromXml().setChecked(false);
            TextView descView = this.getChecklistItemDescFromXml();
            Integer errorColorAttr = ThemeAttrResolver2.resolveColor(R.attr.z2, this.getContext());
            // If the theme attribute does not resolve, the color stays 0, which as an ARGB int is
            // fully transparent text.
            int color = 0;
            if (errorColorAttr != null) {
               color = errorColorAttr.intValue();
            }
            descView.setTextColor(color);
            // Error dims both the box and the text to half alpha.
            ViewUtils5.setCheckBoxAlpha(this.getChecklistItemCheckFromXml(), 0.5F);
            ViewUtils5.setTextViewAlpha(this.getChecklistItemDescFromXml(), 0.5F);
            break;
         case Success:
            // Success announces the check and restores both views to full alpha.
            this.setCheckedWithAnnounce(true);
            TextView successDesc = this.getChecklistItemDescFromXml();
            Integer successColorAttr = ThemeAttrResolver2.resolveColor(R.attr.a0r, this.getContext());
            int successColor = 0;
            if (successColorAttr != null) {
               successColor = successColorAttr.intValue();
            }
            successDesc.setTextColor(successColor);
            ViewUtils5.setCheckBoxAlpha(this.getChecklistItemCheckFromXml(), 1.0F);
            ViewUtils5.setTextViewAlpha(this.getChecklistItemDescFromXml(), 1.0F);
            break;
         case None:
            this.setCheckedWithAnnounce(false);
            TextView noneDesc = this.getChecklistItemDescFromXml();
            Integer noneColorAttr = ThemeAttrResolver2.resolveColor(R.attr.a0u, this.getContext());
            int noneColor = 0;
            if (noneColorAttr != null) {
               noneColor = noneColorAttr.intValue();
            }
            noneDesc.setTextColor(noneColor);
            // None dims only the box; the text stays fully opaque.
            ViewUtils5.setCheckBoxAlpha(this.getChecklistItemCheckFromXml(), 0.5F);
            ViewUtils5.setTextViewAlpha(this.getChecklistItemDescFromXml(), 1.0F);
            break;
         default:
            throw new NoWhenBranchException();
      }
   }
}
