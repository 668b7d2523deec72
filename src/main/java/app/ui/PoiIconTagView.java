/*
 * A selectable tag view made of a start icon, image, title and right-side text inside a rounded
 * container. The constructor inflates the layout and reads colors, fonts and stroke width from
 * IconTagView attributes, with theme-derived fallbacks. It also gives the container a
 * GradientDrawable background. updateStyle repaints the container and title from those values
 * according to the selected state, and setSelected calls it after every change, so selection
 * drives the look.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.PoiClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiIconTagView extends FrameLayout {
   public final int normalBackgroundColor;
   public final TuxIconView startIcon;
   public final int strokeWidth;
   public Function1<? super PoiIconTagView, Unit> clickListener;
   public final TuxTextView rightText;
   public final int rightTextColor;
   public final int unselectedTextFont;
   public final int selectedBackgroundColor;
   public final int selectedStrokeColor;
   public final int rightTextFont;
   public final LinearLayout container;
   public final int unSelectedTextColor;
   public final TuxTextView titleText;
   public final SmartImageView image;
   public final int unselectedStrokeColor;
   public final int selectedTextColor;
   public final int startIconTintColor;
   public final int selectedTextFont;

   /**
    * Returns null if the container's background has been replaced by something other than a
    * GradientDrawable; in that case updateStyle only restyles the text.
    */
   private final GradientDrawable getContainerBackground() {
      Drawable background = this.container.getBackground();
      if (!(background instanceof GradientDrawable)) {
         background = null;
      }

      return (GradientDrawable)background;
   }

   public final void updateStyle() {
      // The right text gets the same color and font in both states.
      this.rightText.setTextColor(this.rightTextColor);
      this.rightText.setTuxFont(this.rightTextFont);
      if (this.isSelected()) {
         GradientDrawable selectedBackground = this.getContainerBackground();
         if (selectedBackground != null) {
            selectedBackground.setColor(this.selectedBackgroundColor);
            selectedBackground.setStroke(this.strokeWidth, this.selectedStrokeColor);
         }

         this.titleText.setTextColor(this.selectedTextColor);
         this.titleText.setTuxFont(this.selectedTextFont);
      } else {
         GradientDrawable normalBackground = this.getContainerBackground();
         if (normalBackground != null) {
            normalBackground.setColor(this.normalBackgroundColor);
            // A zero unselected stroke color means no stroke: setStroke(0, 0) removes any width
            // left over from the selected state.
            if (this.unselectedStrokeColor != 0) {
               normalBackground.setStroke(this.strokeWidth, this.unselectedStrokeColor);
            } else {
               normalBackground.setStroke(0, 0);
            }
         }

         this.titleText.setTextColor(this.unSelectedTextColor);
         this.titleText.setTuxFont(this.unselectedTextFont);
      }

   }

   /**
    * The stored function accepts a PoiIconTagView or a supertype, so invoking the returned
    * function with this view still works after the unchecked cast narrows its type.
    */
   @SuppressWarnings("unchecked")
   public final Function1<PoiIconTagView, Unit> getClickListener() {
      return (Function1<PoiIconTagView, Unit>)this.clickListener;
   }

   public final void setClickListener(Function1<? super PoiIconTagView, Unit> listener) {
      this.clickListener = listener;
   }

   @Override
   public void setSelected(boolean selected) {
      // super.setSelected runs first so isSelected() already reflects the new state when
      // updateStyle reads it.
      super.setSelected(selected);
      this.updateStyle();
   }

   /**
    * The constructor does not call updateStyle, so the container fill and title style from these
    * attributes take effect only on a later setSelected or updateStyle call.
    */
   public PoiIconTagView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflating into this view must come before the findViewById lookups below.
      inflate(context, R.layout.ct, this);
      TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.IconTagView);
      int index = R$styleable.IconTagView_unSelectedBackgroundColor;
      // resolveColorAttr may return null; each such case falls back to 0 as the attribute default.
      Integer themeColor = ThemeAttrResolver.resolveColorAttr(R.attr.zc, context);
      int defaultColor;
      if (themeColor != null) {
         defaultColor = themeColor;
      } else {
         defaultColor = 0;
      }

      this.normalBackgroundColor = array.getColor(index, defaultColor);
      // Selected and unselected backgrounds share the same theme fallback, so without explicit
      // attributes both states get the same fill.
      index = R$styleable.IconTagView_selectedBackgroundColor;
      themeColor = ThemeAttrResolver.resolveColorAttr(R.attr.zc, context);
      if (themeColor != null) {
         defaultColor = themeColor;
      } else {
         defaultColor = 0;
      }

      this.selectedBackgroundColor = array.getColor(index, defaultColor);
      this.selectedStrokeColor = array.getColor(R$styleable.IconTagView_selectStrokeColor, 0);
      this.unselectedStrokeColor = array.getColor(R$styleable.IconTagView_unSelectStrokeColor, 0);
      index = R$styleable.IconTagView_selectTextColor;
      themeColor = ThemeAttrResolver.resolveColorAttr(R.attr.a0r, context);
      if (themeColor != null) {
         defaultColor = themeColor;
      } else {
         defaultColor = 0;
      }

      this.selectedTextColor = array.getColor(index, defaultColor);
      index = R$styleable.IconTagView_unSelectTextColor;
      themeColor = ThemeAttrResolver.resolveColorAttr(R.attr.a0r, context);
      if (themeColor != null) {
         defaultColor = themeColor;
      } else {
         defaultColor = 0;
      }

      this.unSelectedTextColor = array.getColor(index, defaultColor);
      index = R$styleable.IconTagView_startIconTintColor;
      themeColor = ThemeAttrResolver.resolveColorAttr(R.attr.za, context);
      if (themeColor != null) {
         defaultColor = themeColor;
      } else {
         defaultColor = 0;
      }

      this.startIconTintColor = array.getColor(index, defaultColor);
      index = R$styleable.IconTagView_rightTextColor;
      themeColor = ThemeAttrResolver.resolveColorAttr(R.attr.a0u, context);
      if (themeColor != null) {
         defaultColor = themeColor;
      } else {
         defaultColor = 0;
      }

      this.rightTextColor = array.getColor(index, defaultColor);
      this.rightTextFont = array.getColor(R$styleable.IconTagView_rightTextFont, 51);
      // Fonts default to 51 when the attributes are absent; stroke width defaults to 0 pixels.
      this.selectedTextFont = array.getInt(R$styleable.IconTagView_selectTextFont, 51);
      this.unselectedTextFont = array.getInt(R$styleable.IconTagView_unSelectTextFont, 51);
      this.strokeWidth = array.getDimensionPixelSize(R$styleable.IconTagView_strokeWidth, 0);
      // The TypedArray is recycled once all attributes are read and must not be accessed after
      // this.
      array.recycle();
      this.startIcon = (TuxIconView)this.findViewById(R.id.jot);
      this.image = (SmartImageView)this.findViewById(R.id.jou);
      this.titleText = (TuxTextView)this.findViewById(R.id.jov);
      this.rightText = (TuxTextView)this.findViewById(R.id.jow);
      this.findViewById(R.id.jox);
      LinearLayout layout = (LinearLayout)this.findViewById(R.id.joz);
      // A fresh GradientDrawable with 6dp corners replaces the layout's background;
      // getContainerBackground later finds and recolors it.
      GradientDrawable drawable = new GradientDrawable();
      drawable.setCornerRadius(DpConverter.dpToPx(6));
      layout.setBackground((Drawable)drawable);
      this.container = layout;
      // Attaches a PoiClickListener bound to this view.
      ViewUtils.attachTo(new PoiClickListener(this, 21, 42), this);
   }

   static {
      DimensionUtils.roundToPx(DpConverter.dpToPx(12));
      DimensionUtils.roundToPx(DpConverter.dpToPx(1));
   }
}
