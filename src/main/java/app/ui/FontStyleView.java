/*
 * A selectable font tile showing a font's title in its own typeface, with a loading icon and a
 * stroked frame. bindFontData stores the data, applies a typeface from TextStyleManager's cache or
 * font files, and sets the icon from the data's type. Type 1 hides the icon, type 2 shows a static
 * icon, and type 3 spins it. Download results then arrive through the FontDownloadCallback3
 * methods and are passed on to downloadCallback. Most methods read fontData, so data should be
 * bound first.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.live.livehostimpl.edit.text.font.TextFontStyleData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.ConcurrentHashMap;

public final class FontStyleView extends FrameLayout implements FontDownloadCallback3 {
   /**
    * Null until bindFontData gets non-null data; onFontSelected reads its type without a null
    * check.
    */
   public TextFontStyleData fontData;
   public FontDownloadCallback3 downloadCallback;
   public final Drawable primaryBackground;
   public final Drawable secondaryBackground;
   public final FontTextView textView;
   public final ImageView loadingIcon;
   public final View backgroundView;
   /**
    * Holds only the type 3 spin; types 1 and 2 cancel it and set it to null.
    */
   public ObjectAnimator animator;

   public FontStyleView(Context context, int backgroundMode) {
      super(context, null);
      View rootView = ViewUtils5.inflate(R.layout.dnq, ViewUtils5.getInflater(context), this);
      this.textView = rootView.findViewById(R.id.xdc);
      this.loadingIcon = rootView.findViewById(R.id.ve1);
      this.backgroundView = rootView.findViewById(R.id.zso);
      int corner = (int) DisplayUtils.dpToPx(6.0F, this.getContext());
      // Mode 2 colors the selected frame and the text with a theme accent; other modes keep the
      // text color from the layout. The other modes give the unselected frame a width of 1 passed
      // as is, not converted from dp.
      if (backgroundMode == 2) {
         int accent = RtlUtils7.resolveColorAttr(R.attr.epn, context);
         this.primaryBackground = DrawableFactory.createStrokeDrawable(accent, 16777215, (int) DisplayUtils.dpToPx(2.0F, this.getContext()), corner);
         this.secondaryBackground = DrawableFactory.createStrokeDrawable(822083583, 16777215, (int) DisplayUtils.dpToPx(2.0F, this.getContext()), corner);
         this.textView.setTextColor(accent);
      } else {
         this.primaryBackground = DrawableFactory.createStrokeDrawable(-1, 16777215, (int) DisplayUtils.dpToPx(2.0F, this.getContext()), corner);
         this.secondaryBackground = DrawableFactory.createStrokeDrawable(889192447, 16777215, 1, corner);
      }
   }

   /** Ignores external backgrounds; the frame is set through setBackground(int). */
   @Override
   public void setBackground(Drawable background) {
   }

   private void setFontData(TextFontStyleData fontData) {
      if (fontData == null) {
         return;
      }
      this.fontData = fontData;
      // An empty title leaves the previously shown text in place.
      if (!TextUtils.isEmpty(fontData.title)) {
         this.textView.setText(this.fontData.title);
      }

   }

   @Override
   public final void onFontSelected(TextFontStyleData data, boolean isCached) {
      // Both parameters are ignored; the stored fontData decides the outcome.
      updateLoadingState();

      if (this.fontData.type == 1) {
         FontDownloadCallback3 callback = this.downloadCallback;
         if (callback != null) {
            boolean isDefaultFont = true;
            if (this.fontData.type != 1) {
               isDefaultFont = false;
            }

            // Always passes true, since this branch runs only when type is 1.
            callback.onFontSelected(this.fontData, isDefaultFont);
         }

         this.applyTypeface();
      } else {
         Context context = this.getContext();
         String text = this.getContext().getResources().getString(R.string.j5k);
         ToastBuilder2 builder = new ToastBuilder2(context);
         builder.setMessage(text);
         builder.show();
      }

   }

   /**
    * Type 1 passes 4 (View.INVISIBLE), which hides the icon but keeps its space. Type 2 cancels
    * any running spin and shows the static icon fully opaque. Type 3 shows a spinning icon. Other
    * types leave the icon as it is.
    */
   public final void updateLoadingState() {
      TextFontStyleData item = this.fontData;
      if (item == null) {
         return;
      }

      switch(item.type) {
      case 1:
         ViewUtils5.setVisibility(4, this.loadingIcon);
         // Setting it to null lets type 3 build a fresh animator and keeps repeated cancels
         // harmless.
         if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
         }
         break;
      case 2:
         ViewUtils5.setVisibility(0, this.loadingIcon);
         if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
         }

         ViewUtils5.setAlpha(this.loadingIcon, 1.0F);
         this.loadingIcon.setImageDrawable(DrawableUtils3.getDrawable(this.getContext(), R.drawable.cny));
         break;
      case 3:
         ViewUtils5.setVisibility(0, this.loadingIcon);
         this.loadingIcon.setImageDrawable(DrawableUtils3.getDrawable(this.getContext(), R.drawable.cnz));
         // One full turn every 800 ms. Repeat mode 1 (RESTART) with count -1 (INFINITE) spins
         // until cancelled by type 1 or 2.
         if (this.animator != null) {
            this.animator.cancel();
         }
         this.animator = ObjectAnimator.ofFloat(this.loadingIcon, "rotation", new float[]{0.0F, 360.0F});
         this.animator.setDuration(800L);
         this.animator.setRepeatMode(1);
         this.animator.setRepeatCount(-1);
         ViewUtils5.startAnimator(this.animator);
      }

   }

   @Override
   public final void onDownloadError() {
      if (this.fontData != null) {
         // Forcing type 2 switches the icon from spinning to the static image before the callback
         // runs.
         this.fontData.type = 2;
         this.updateLoadingState();
      }

      FontDownloadCallback3 callback = this.downloadCallback;
      if (callback != null) {
         callback.onDownloadError();
      }

      // Shows the same message string as the non-type-1 branch of onFontSelected.
      ToastBuilder2 builder = new ToastBuilder2(this.getContext());
      builder.setMessage(this.getContext().getResources().getString(R.string.j5k));
      builder.show();
      Context context = this.getContext();
      String text = this.getContext().getResources().getString(R.string.j5k);
      ToastBuilder2 builder2 = new ToastBuilder2(context);
      builder2.setMessage(text);
      builder2.show();
   }

   public final void bindFontData(TextFontStyleData data) {
      if (data == null) {
         return;
      }
      // fontData is stored first because applyTypeface and updateLoadingState both read the field,
      // not the argument.
      setFontData(data);
      applyTypeface();
      updateLoadingState();
   }

   public final void applyTypeface() {
      if(fontData==null){
         return;
      }
      TextStyleManager manager = TextStyleManager.getInstance();
      String fileName = fontData.fileName;
      Typeface typeface = null;
      // Cached typefaces first, otherwise load from the registered font file and cache it.
      if (!TextUtils.isEmpty(fileName)) {
         typeface = (Typeface) ((ConcurrentHashMap) manager.typefaceCache).get(fileName);
         // Without a registered entry for the file name, no load is tried and typeface stays null.
         if (typeface == null && manager.fontEntries.get(fileName) != null) {
            typeface = TextStyleManager.loadTypeface(manager.fontEntries.get(fileName).filePath);
            if (typeface != null) {
               ((ConcurrentHashMap) manager.typefaceCache).put(fileName, typeface);
            }
         }
      }
      // When nothing resolves, the text view keeps whatever typeface it already had, including one
      // from earlier bound data.
      if (typeface != null) {
         textView.setTypeface(typeface);
      }
      // The blur color is only ever set here; a value other than 1 does not clear one set earlier.
      if(fontData.enableMaskBlurLightColor==1){
         textView.setMaskBlurColor(0xffffe700);
      }
   }

   public TextFontStyleData getFontData() {
      return this.fontData;
   }

   public void setBackground(int type) {
      Drawable mbg;
      // Only 1 picks the primary frame; 0 and every other value pick the secondary one.
      switch(type) {
      case 1:
         mbg = this.primaryBackground;
         break;
      default:
         mbg = this.secondaryBackground;
      }

      backgroundView.setBackground(mbg);
   }

   public void setDownloadCallback(FontDownloadCallback3 callback) {
      this.downloadCallback = callback;
   }
}
