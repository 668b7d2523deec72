/*
 * Holder for a product card built around a new IconHolder5 and sized once from a width mode. The
 * width is a third of the screen after padding and spacing, 27.7% of the screen minus one padding,
 * or IconHolder5.defaultWidth. The image becomes square at that width, and the card takes the same
 * width with a height that wraps its content.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

public final class ProductCardViewHolder2 extends RecyclerView.ViewHolder {
    public String cardKey = "";

    public ProductCardViewHolder2(Context context, int i) {
        super(new IconHolder5(context, null, 0));
        IconHolder5 iconHolder5 = (IconHolder5) this.itemView;
        int width;
        if (i == CardWidthMode.SPLITTHREE.getValue()) {
            // For example, screen 1080, padding 16 and spacing 8 give (1080 - 32 - 16) / 3 = 344.
            width = (ScreenInfo.getScreenWidth() - IconHolder5.horizontalPadding * 2 - IconHolder5.itemSpacing * 2) / 3;
        } else if (i == CardWidthMode.PERCENT.getValue()) {
            width = (int) ((ScreenInfo.getScreenWidth() - IconHolder5.horizontalPadding) * 0.277d);
        } else {
            width = IconHolder5.defaultWidth;
        }
        // A non-positive width leaves both layout params as they were inflated.
        if (width > 0) {
            SmartImageView smartImageView = iconHolder5.imageView;
            ViewGroup.LayoutParams imageParams = smartImageView.getLayoutParams();
            imageParams.height = width;
            ViewUtils5.setLayoutParams(smartImageView, imageParams);
            ViewGroup.LayoutParams cardParams = iconHolder5.getLayoutParams();
            cardParams.width = width;
            // -2 is WRAP_CONTENT, so the card height follows its content.
            cardParams.height = -2;
            LayoutParamsHook.beforeSetLayoutParams(iconHolder5);
            iconHolder5.setLayoutParams(cardParams);
        }
    }
}
