/*
 * A horizontal checklist row with a status icon and a description, in one of three looks: pending
 * (a small dot), done (a tick) and error (dimmed text). setVariant sets every look and calls
 * setChecked, which tells accessibility services only about real changes of the checked flag. The
 * icon and text views are found on first use through the two getters and cached in fields, so
 * later look changes reuse the same children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public class ChecklistItemView extends LinearLayout {
   public TuxIconView checkIcon;
   public TuxTextView descView;
   public boolean isChecked;

   /**
    * Inflates its layout into itself, then applies the NONE look. isChecked starts false, so the
    * setChecked(false) inside makes no announcement during construction.
    */
   public ChecklistItemView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      inflate(context, R.layout.un, this);
      this.setVariant(OperationResult.NONE);
      // 16 is Gravity.CENTER_VERTICAL, which centres the icon and the text vertically in the row.
      this.setGravity(16);
      // Focusable in both touch and non-touch mode, so accessibility focus and keyboards can reach
      // the row.
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
   }

   // Announces the new checked state together with the item description.
   public final void setChecked(boolean checked) {
      // A call with the current value returns early, so the same state is never announced twice in
      // a row.
      if (this.isChecked != checked) {
         this.isChecked = checked;
         String stateText = this.getContext().getString(checked ? R.string.lym : R.string.ltt);
         // For example, when checked, the spoken text is the checked string, a comma, then the
         // description's current text.
         String announcement = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(stateText).append(", ").append(this.getChecklistItemDescFromXml().getText()));
         this.announceForAccessibility((CharSequence)announcement);
      }

   }

   /**
    * Finds the icon on first use and caches it. Once the setter has stored a view, the lookup is
    * skipped.
    */
   public final TuxIconView getChecklistItemCheckIconFromXml() {
      View cached = this.checkIcon;
      View view = cached;
      if (cached == null) {
         view = this.findViewById(R.id.df8);
         this.checkIcon = (TuxIconView)view;
      }

      return (TuxIconView)view;
   }

   public final TuxTextView getChecklistItemDescFromXml() {
      View cached = this.descView;
      View view = cached;
      if (cached == null) {
         view = this.findViewById(R.id.df9);
         this.descView = (TuxTextView)view;
      }

      return (TuxTextView)view;
   }

   public final void setChecklistItemCheckIconFromXml(TuxIconView view) {
      this.checkIcon = view;
   }

   public final void setChecklistItemDescFromXml(TuxTextView view) {
      this.descView = view;
   }

   public void setDesc(String desc) {
      this.getChecklistItemDescFromXml().setText((CharSequence)desc);
   }

   public void setVariant(OperationResult variant) {
      // Only LinearLayout params can be resized here. Any other type leaves params null, and the
      // size and margin changes below are skipped.
      ViewGroup.LayoutParams layoutParams = this.getChecklistItemCheckIconFromXml().getLayoutParams();
      LinearLayout.LayoutParams params;
      if (layoutParams instanceof LinearLayout.LayoutParams) {
         params = (LinearLayout.LayoutParams)layoutParams;
      } else {
         params = null;
      }

      LinearLayout.LayoutParams iconParams;
      Integer color;
      TuxIconView iconView;
      TextView descText;
      int textColor;
      int tintColor;
      switch(variant) {
      case NONE:
         this.setChecked(false);
         if (params != null) {
            // The 4dp dot plus 6dp margins on each side takes 4+6+6 = 16dp, the same width as the
            // 16dp tick with zero margins in SUCCESS, so the text does not shift between looks.
            params.width = DimensionUtils2.px(DpConverter2.dp(4));
            params.height = DimensionUtils2.px(DpConverter2.dp(4));
            iconParams = params;
            if (params != null) {
               params.setMarginStart(DimensionUtils2.px(DpConverter2.dp(6)));
               params.setMarginEnd(DimensionUtils2.px(DpConverter2.dp(6)));
               iconParams = params;
            }
         } else {
            iconParams = null;
         }

         ViewUtils5.applyLayoutParams(this.getChecklistItemCheckIconFromXml(), iconParams);
         iconView = this.getChecklistItemCheckIconFromXml();
         GradientDrawableBuilder dotBuilder = new GradientDrawableBuilder();
         dotBuilder.colorAttr = R.attr.a0z;
         // A 2dp radius on a 4dp square is half its side, which rounds the square into a circle.
         dotBuilder.cornerRadius = DpConverter2.dp(2);
         dotBuilder.width = DimensionUtils2.px(DpConverter2.dp(4));
         dotBuilder.height = DimensionUtils2.px(DpConverter2.dp(4));
         iconView.setImageDrawable(dotBuilder.build(this.getContext()));
         descText = this.getChecklistItemDescFromXml();
         color = ThemeAttrResolver2.resolveColor(R.attr.a0r, this.getContext());
         // If the theme attribute does not resolve, the colour falls back to 0, which is fully
         // transparent.
         if (color != null) {
            textColor = color;
         } else {
            textColor = 0;
         }

         descText.setTextColor(textColor);
         iconView = this.getChecklistItemCheckIconFromXml();
         color = ThemeAttrResolver2.resolveColor(R.attr.a0z, this.getContext());
         if (color != null) {
            tintColor = color;
         } else {
            tintColor = 0;
         }

         iconView.setTintColor(tintColor);
         ViewUtils5.setAlpha(this.getChecklistItemDescFromXml(), 1.0F);
         this.getChecklistItemCheckIconFromXml().setContentDescription((CharSequence)this.getContext().getString(R.string.b49));
         return;
      case SUCCESS:
         // Setting checked to true announces the done state, unless the row was already checked.
         this.setChecked(true);
         if (params != null) {
            params.width = DimensionUtils2.px(DpConverter2.dp(16));
            params.height = DimensionUtils2.px(DpConverter2.dp(16));
            params.setMarginStart(DimensionUtils2.px(DpConverter2.dp(0)));
            params.setMarginEnd(DimensionUtils2.px(DpConverter2.dp(0)));
         }

         ViewUtils5.applyLayoutParams(this.getChecklistItemCheckIconFromXml(), params);
         descText = this.getChecklistItemDescFromXml();
         color = ThemeAttrResolver2.resolveColor(R.attr.a0u, this.getContext());
         if (color != null) {
            textColor = color;
         } else {
            textColor = 0;
         }

         descText.setTextColor(textColor);
         // Unlike NONE, this look replaces the dot drawable with the tick icon.
         this.getChecklistItemCheckIconFromXml().setIconRes(R.raw.icon_tick_fill_small);
         iconView = this.getChecklistItemCheckIconFromXml();
         color = ThemeAttrResolver2.resolveColor(R.attr.a15, this.getContext());
         if (color != null) {
            tintColor = color;
         } else {
            tintColor = 0;
         }

         iconView.setTintColor(tintColor);
         ViewUtils5.setAlpha(this.getChecklistItemDescFromXml(), 1.0F);
         this.getChecklistItemCheckIconFromXml().setContentDescription((CharSequence)this.getContext().getString(R.string.b48));
         return;
      case ERROR:
         // ERROR clears the flag directly rather than through setChecked, so nothing is announced.
         // It also leaves the icon's size, drawable and content description as the previous look
         // set them.
         this.isChecked = false;
         descText = this.getChecklistItemDescFromXml();
         color = ThemeAttrResolver2.resolveColor(R.attr.z2, this.getContext());
         if (color != null) {
            textColor = color;
         } else {
            textColor = 0;
         }

         descText.setTextColor(textColor);
         iconView = this.getChecklistItemCheckIconFromXml();
         color = ThemeAttrResolver2.resolveColor(R.attr.a0z, this.getContext());
         if (color != null) {
            tintColor = color;
         } else {
            tintColor = 0;
         }

         iconView.setTintColor(tintColor);
         // Half opacity dims the description to show the error.
         ViewUtils5.setAlpha(this.getChecklistItemDescFromXml(), 0.5F);
         return;
      default:
         // Reached for any OperationResult constant without a case above.
         throw new NoWhenBranchException();
      }
   }
}
