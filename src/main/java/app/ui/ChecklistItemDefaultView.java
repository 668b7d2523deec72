/*
 * A checklist item variant that changes only the check state and the text color for each variant.
 * It leaves alpha untouched. It sets the box directly, so it never makes the accessibility
 * announcement that the base class makes on state changes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChecklistItemDefaultView extends ChecklistItemView2 {
   public ChecklistItemDefaultView(Context context, AttributeSet attrs) {
      // The base constructor inflates the layout and calls setVariant(None), which dispatches to
      // this override. The initial state therefore already follows this class's color rule.
      super(context, attrs, 0);
   }

   @Override
   public void setDesc(String desc) {
      this.getChecklistItemDescFromXml().setText((CharSequence)desc);
   }

   @Override
   public void setVariant(ChecklistVariant variant) {
      // None and Error look the same here: the box is unchecked and the text uses the a0u color.
      // If the attribute does not resolve, the text keeps its current color, whereas the base
      // class falls back to 0.
      switch (variant) {
         case None:
         case Error:
            this.getChecklistItemCheckFromXml().setChecked(false);
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0u, this.getContext());
            if (color != null) {
               this.getChecklistItemDescFromXml().setTextColor(color);
            }
            break;
         case Success:
            this.getChecklistItemCheckFromXml().setChecked(true);
            color = ThemeAttrResolver2.resolveColor(R.attr.a0r, this.getContext());
            if (color != null) {
               this.getChecklistItemDescFromXml().setTextColor(color);
            }
            break;
         default:
            throw new NoWhenBranchException();
      }
   }
}
