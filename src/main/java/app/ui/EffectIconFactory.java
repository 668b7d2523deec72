/*
 * Builds drawable descriptions for effect icons and turns draft icon assets into image-creator
 * data. The pen icon and the background both take their sizes from dp values converted to pixels;
 * the background needs a context and yields null without one.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconAsset;
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectIconFactory {
   public static final IconDrawableBuilder createPenIconBuilder() {
      IconDrawableBuilder builder = new IconDrawableBuilder();
      builder.iconRes = R.raw.icon_pen_fill;
      builder.colorAttr = R.attr.ys;
      // 20 dp is converted to pixels once and used for both width and height, so the icon is
      // square.
      int size = DimensionUtils2.toPx(DpConverter2.toFloatDp((20)));
      builder.width = size;
      builder.height = size;
      return builder;
   }

   public static final Drawable createBackground(Context context) {
      if (context == null) {
         return null;
      } else {
         GradientDrawableBuilder builder = new GradientDrawableBuilder();
         int size = DimensionUtils2.toPx(DpConverter2.toFloatDp(31));
         builder.width = size;
         builder.height = size;
         builder.strokeColorRes = R.attr.ys;
         int strokeWidth = DimensionUtils2.toPx(DpConverter2.toFloatDp(3));
         builder.strokeWidth = strokeWidth;
         builder.defaultColorRes = R.attr.zd;
         // A 999 dp radius far exceeds the 31 dp shape, so the bottom-left corner rounds as far as
         // the shape allows.
         float radius = DpConverter2.toFloatDp(999);
         builder.bottomLeftRadius = radius;
         return builder.build(context);
      }
   }

   public static final EditImageEffectImgCreatorData toImageCreatorData(CKEDraftIconAsset asset, EffectIconType type) {
      String id = asset.getIconAssetId();
      Boolean applied = asset.isIconEffectApplied();
      // A null applied flag is read as not applied.
      boolean isApplied = applied != null ? applied : false;
      IconSelectType selectType = IconSelectType.Companion.fromValue(asset.getIconSelectTypeValue());
      int defaultSelectType = asset.getIconEdit();
      return new EditImageEffectImgCreatorData(id, isApplied, selectType, type, false, defaultSelectType);
   }
}
