/*
 * A text view that multiplies every text size by the host font scale, capped per view by
 * maxFontScaleRate. It also keeps one TextInputFilter in its filter list. Every setTextSize call
 * goes through scaleTextSize, which records the unscaled pixel size so setMaxFontScaleRate can
 * re-apply it under a new cap. Attribute, style and text-appearance handling is passed to a lazily
 * created TextViewStyleHelper. Font weight goes through LiveThemeManager.createTypeface.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.bytedance.android.livesdkapi.host.IHostConfig;
import com.ss.android.ugc.tiktok.lite.R;

public class ScalableTextView2 extends TextViewHolderCompat {
   public InputFilterHelper2 inputFilterHelper;
   public boolean isInitialized;
   public TextViewStyleHelper textStyleableHelper;
   public float appliedTextSize;
   public float maxFontScaleRate;

   public ScalableTextView2(Context context) {
      this(context, (AttributeSet)null);
   }

   public ScalableTextView2(Context context, AttributeSet attrs) {
      this(context, attrs, R.attr.epx);
   }

   public ScalableTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Throws NullPointerException if the shared LiveThemeManager instance is not set yet.
      StaticInstanceHolder.instance.getClass();
      this.appliedTextSize = 0.0F;
      // A very large initial cap, so the host scale applies unclamped until setMaxFontScaleRate
      // lowers it.
      this.maxFontScaleRate = 2.1474836E9F;
      this.initAttributes(context, attrs, defStyleAttr);
   }

   private InputFilterHelper2 getInputFilterHelper() {
      if (this.inputFilterHelper == null) {
         this.inputFilterHelper = new InputFilterHelper2(this);
      }

      return this.inputFilterHelper;
   }

   public final void applyStyle(int styleRes) {
      this.getTextStyleableHelper().applyStyleResource(styleRes);
   }

   // Converts the size to pixels and applies the host font scale, capped at maxFontScaleRate.
   public final float scaleTextSize(float size, int unit) {
      // appliedTextSize keeps the size after unit conversion but before scaling, so a later cap
      // change can start from it.
      float pixelSize = this.appliedTextSize = TypedValue.applyDimension(unit, size, this.getContext().getResources().getDisplayMetrics());
      LiveThemeManager themeManager = StaticInstanceHolder.instance;
      float maxScale = this.maxFontScaleRate;
      IHostConfig config;
      float scale;
      // Uses the host scale only when the typography helper exists and IHostConfig resolves.
      // Otherwise the scale is 1.0 and only unit conversion applies.
      if (themeManager.getTypographyHelper() != null && (config = ServiceLocator26.get(IHostConfig.class)) != null) {
         scale = config.fontScaleInfo().getScale();
      } else {
         scale = 1.0F;
      }

      // Clamps only from above, so host scales below 1.0 still shrink the text.
      if (scale > maxScale) {
         scale = maxScale;
      }

      // Truncates toward zero. Example: 15px with host scale 1.3 and cap 1.2 gives 18, while with
      // the default cap it gives 19.5, truncated to 19.
      return (float)((int)(scale * pixelSize));
   }

   /**
    * The isInitialized guard runs the body once per view, so a repeat call does not re-apply the
    * attribute set.
    */
   public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
      if (!this.isInitialized) {
         this.isInitialized = true;
         TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, context.getResources().getDisplayMetrics());
         this.getTextStyleableHelper().applyAttributeSet(attrs, defStyleAttr, 0);
      }

   }

   /**
    * Created on first use, which is already during construction through initAttributes.
    */
   public TextViewStyleHelper getTextStyleableHelper() {
      if (this.textStyleableHelper == null) {
         this.textStyleableHelper = new TextViewStyleHelper(this);
      }

      return this.textStyleableHelper;
   }

   /**
    * If any TextInputFilter is already present, even one from another view, the array passes
    * through unchanged. Otherwise a copy one element longer gets this view's filter at the end.
    * Example: [a, b] becomes [a, b, textFilter].
    */
   @Override
   public void setFilters(InputFilter[] filters) {
      InputFilterHelper2 helper = this.getInputFilterHelper();
      int length = filters.length;
      int index = 0;

      while (true) {
         if (index >= length) {
            // no text filter yet, append the helper's one
            int count = filters.length;
            InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, count);
            extended[count] = helper.textFilter;
            filters = extended;
            break;
         }

         if (filters[index] instanceof TextInputFilter) {
            break;
         }

         ++index;
      }

      super.setFilters(filters);
   }

   /**
    * Uses the current, already scaled pixel size, so the 17dp threshold in createTypeface sees the
    * final size. Set the size before the weight.
    */
   public void setFontWeight(int weight) {
      LiveThemeManager themeManager = StaticInstanceHolder.instance;
      Context context = this.getContext();
      float textSize = this.getTextSize();
      themeManager.getClass();
      this.setTypeface(LiveThemeManager.createTypeface(context, weight, textSize));
   }

   public void setMaxFontScaleRate(float rate) {
      // Does nothing when the rate is unchanged. The last size is re-applied only if one was ever
      // set, in pixels.
      if (this.maxFontScaleRate != rate) {
         this.maxFontScaleRate = rate;
         float size = this.appliedTextSize;
         if (size != 0.0F) {
            // setTextSize scales the stored size again, now against the new cap.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
         }

      }
   }

   public void setReduceFont(boolean reduce) {
   }

   /**
    * Applies the platform appearance first, then lets the style helper read the same resource.
    */
   @Override
   public void setTextAppearance(Context context, int resId) {
      super.setTextAppearance(context, resId);
      this.getTextStyleableHelper().setTextAppearance(resId);
   }

   @Override
   public void setTextSize(int unit, float size) {
      // scaleTextSize already returns pixels, so the super call uses COMPLEX_UNIT_PX to avoid converting
      // twice.
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.scaleTextSize(size, unit));
   }
}
