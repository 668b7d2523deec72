/*
 * Binds a promotion label to a row view. The label container is shown only when the label is valid
 * and has an icon or text; then the icon and the text are filled in. The icon uses the dark or
 * light image depending on the theme, is resized to keep the image's aspect ratio at the slot's
 * layout height and is loaded through the image loader. The icon and the text each get a click
 * handler that carries the label. When the container ends up hidden, a fallback view may be shown
 * instead.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelIcon;
import com.ss.android.ugc.tiktok.lite.R;

import app.ecommerce.clicks.ClickHandler;

public final class PromotionLabelBinder {
   public static final void bindPromotionLabel(View view, PromotionLabel label, boolean showFallback) {
      View labelContainer = view.findViewById(R.id.r8t);
      if (labelContainer == null) {
         return;
      }
      int visible = 0;
      // Visibility 0 is View.VISIBLE and 8 is View.GONE; the label shows only if it is non-null,
      // passes PromotionLabelUtil and has an icon or text.
      ViewUtils.setVisibility((label != null && PromotionLabelUtil.isLabelValid(label) && (label.getIcon() != null || label.getText() != null) ? 1 : 0)
            != 0 ? 0 : 8, labelContainer);
      // The container's visibility is read back to choose the path: when visible, the content is
      // bound and the method returns; otherwise control falls through to the fallback check.
      if (labelContainer.getVisibility() == 0) {
         View iconView = view.findViewById(R.id.r8s);
         Image image = null;
         ViewUtils.setVisibility(label != null && label.getIcon() != null ? 0 : 8, iconView);
         // In dark mode the dark icon image is taken, otherwise the light one. image stays null
         // when the label or its icon is missing, and that skips sizing and loading.
         if (DarkModeChecker.isDarkMode(view.getContext(), null)) {
            if (label != null) {
               LabelIcon icon = label.getIcon();
               if (icon != null) {
                  image = icon.getDarkIcon();
               }
            }
         } else if (label != null) {
            LabelIcon icon = label.getIcon();
            if (icon != null) {
               image = icon.getLightIcon();
            }
         }
         View iconView1 = view.findViewById(R.id.r8s);
         ViewUtils.setVisibility(label != null && label.getIcon() != null ? 0 : 8, iconView1);
         if (image != null) {
            Integer width = image.getWidth();
            int defaultSize = 18;
            int widthPx;
            // A missing width falls back to 18 dp, and a missing or zero height also uses 18 dp,
            // so the height is never zero dp.
            if (width != null) {
               widthPx = DensityUtils.dpToPx(width);
            } else {
               widthPx = DensityUtils.dpToPx(18);
            }
            Integer height = image.getHeight();
            int heightPx = DensityUtils.dpToPx(height != null && height.intValue() != 0 ? height.intValue() : defaultSize);
            ViewGroup.LayoutParams layoutParams = view.findViewById(R.id.r8s).getLayoutParams();
            // Width is scaled from the layout height by the image's aspect ratio: a 36x18 dp image
            // at 2x density gives 72 by 36 px, so a 40 px tall slot becomes 40*72/36 = 80 px wide.
            layoutParams.width = layoutParams.height * widthPx / heightPx;
            ViewUtils.setLayoutParams((SmartImageView) view.findViewById(R.id.r8s), layoutParams);
            ImageUrlModel urlModel = image.toImageUrlModel();
            ImageRequestBuilder request = ImageLoader.newRequest(urlModel);
            request.target = (ImageTarget) view.findViewById(R.id.r8s);
            // The image is requested at the computed pixel size and fitted, centered, inside the
            // view.
            request.overrideWidth = widthPx;
            request.overrideHeight = heightPx;
            request.scaleType = ImageScaleType.FIT_CENTER;
            ViewUtils.loadImage(request);
         }
         View iconClickView = view.findViewById(R.id.r8s);
         // The icon and text listeners differ only in their last argument, 36 versus 37; the icon
         // listener is set even when there is no image to load.
         ViewUtils.setOnClickListener(new ClickHandler(label, view, 36), iconClickView);
         View textView = view.findViewById(R.id.r8v);
         // visible is 0, so the text view shows only when the label has text.
         ViewUtils.setVisibility(label == null || label.getText() == null ? 8 : visible, textView);
         if (label != null) {
            String text = label.getText();
            // Setting the paint flags to 8 (Paint.UNDERLINE_TEXT_FLAG) underlines the text and
            // clears any other paint flags on it.
            if (text != null) {
               ((TextView) view.findViewById(R.id.r8v)).setText(text);
               ((TextView) view.findViewById(R.id.r8v)).setPaintFlags(8);
               View textClickView = view.findViewById(R.id.r8v);
               ViewUtils.setOnClickListener(new ClickHandler(label, view, 37), textClickView);
            }
         }
         return;
      }
      // Reached only when the container is hidden; the r8u view is made visible only when
      // showFallback is true and is left unchanged otherwise.
      if (showFallback) {
         ViewUtils.setVisibility(0, view.findViewById(R.id.r8u));
      }
   }
}
