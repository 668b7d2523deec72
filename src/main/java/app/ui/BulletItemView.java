/*
 * Builds a bullet row: inflates a layout holding an image and a TuxTextView, draws a small rounded
 * bullet into the image and applies the text, font and color read from the view's XML attributes.
 * The two child views are looked up lazily and cached in fields, which the setters can replace.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class BulletItemView extends FrameLayout {
   public ImageView bulletItemIvFromXml;
   public TuxTextView bulletItemTvFromXml;

   public BulletItemView(Context context, AttributeSet set) {
      super(context, set, 0);
      View.inflate(context, R.layout.dc, this);
      TypedArray array = context.obtainStyledAttributes(set, R$styleable.BulletItemView, 0, 0);
      String text = ViewUtils5.getStringAttr(array, R$styleable.BulletItemView_bullet_text);
      // Missing font or color attributes default to 0; all three values are read before recycle,
      // which must come after the last read.
      int font = array.getInt(R$styleable.BulletItemView_bullet_text_font, 0);
      int color = array.getColor(R$styleable.BulletItemView_bullet_text_color, 0);
      array.recycle();
      ImageView bulletImage = this.getBulletItemIvFromXml();
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      // The bullet is a 4 by 4 dp shape with a 2 dp corner radius, filled from the theme attribute
      // set on colorAttr.
      builder.colorAttr = R.attr.a0r;
      builder.cornerRadius = DpConverter2.dpToFloat(2);
      Integer size = 4;
      builder.width = DimensionUtils2.dimenToPx(DpConverter2.dpToFloat(size));
      builder.height = DimensionUtils2.dimenToPx(DpConverter2.dpToFloat(size));
      bulletImage.setImageDrawable(builder.build(context));
      TuxTextView bulletText = this.getBulletItemTvFromXml();
      bulletText.setText(text);
      bulletText.setTuxFont(font);
      bulletText.setTextColor(color);
   }

   /**
    * Finds the view by id on the first call and caches it; later calls, and a value set through
    * the setter, skip the lookup.
    */
   public final ImageView getBulletItemIvFromXml() {
      View view = this.bulletItemIvFromXml;
      if (view == null) {
         view = this.findViewById(R.id.cm7);
         this.bulletItemIvFromXml = (ImageView) view;
      }
      return (ImageView) view;
   }

   public final TuxTextView getBulletItemTvFromXml() {
      View view = this.bulletItemTvFromXml;
      if (view == null) {
         view = this.findViewById(R.id.cm8);
         this.bulletItemTvFromXml = (TuxTextView) view;
      }
      return (TuxTextView) view;
   }

   public final void setBulletItemIvFromXml(ImageView view) {
      this.bulletItemIvFromXml = view;
   }

   public final void setBulletItemTvFromXml(TuxTextView view) {
      this.bulletItemTvFromXml = view;
   }
}
