/*
 * Binds a TextLayoutOptions entry to a cell with an image and a rounded background. bind sets the
 * height for compact holders, shrinks the image and pads both views on small screens, attaches
 * fresh touch and click listeners, and rebuilds the background drawable. The background shows only
 * when the options' enabled flag is set. getState returns the last bound options rather than the
 * base class state.
 */
package app.ui;

import Y.ClickListener;
import Y.TouchListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ss.android.ugc.tiktok.lite.R;

public final class IconItemViewHolder2 extends BaseStickerViewHolder2 {
    
    public final AppCompatImageView imageView;
    
    public final View backgroundView;
    
    public final boolean isCompact;
    
    public TextLayoutOptions boundState;
    
    @Override
    public final TextLayoutOptions getState() {
        return boundState;
    }
    
    @Override
    public final void bind(TextLayoutOptions options) {
        boundState = options;
        if (isCompact) {
            itemView.getLayoutParams().height = ScreenWidthHelper.isSmallScreen(itemView.getContext()) ? SMALL_HEIGHT : LARGE_HEIGHT;
        }
        if (ScreenWidthHelper.isSmallScreen(itemView.getContext())) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Small screens use a 24dp square image, with padding values of 6dp on the image and
            // 13dp on the background.
            layoutParams.width = DimensionUtils2.toPx(DpConverter2.dp(24));
            layoutParams.height = DimensionUtils2.toPx(DpConverter2.dp(24));
            ViewPaddingUtils.setPadding(imageView, null, DimensionUtils2.toPx(DpConverter2.dp(6)), null, null, false, 29);
            ViewPaddingUtils.setPadding(backgroundView, null, DimensionUtils2.toPx(DpConverter2.dp(13)), null, null, false, 29);
        }
        ViewVisibility.show(imageView);
        itemView.setOnTouchListener(new TouchListener(this, 17));
        ViewUtils5.setClickListener(new ClickListener(this, 158), itemView);
        View view = backgroundView;
        // The background is rebuilt on every bind from theme attribute R.attr.e5 and a
        // dimension-token corner radius, resolved against the view's context.
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = R.attr.e5;
        builder.cornerRadius = (float) ButtonDimenTokens.getDimenToken493();
        view.setBackground(builder.build(view.getContext()));
        // The background is hidden explicitly so a recycled holder never shows it for an entry
        // that is not enabled.
        if (((DefaultTextOptions) boundState).enabled) {
            ViewVisibility.show(backgroundView);
        } else {
            ViewVisibility.hide(backgroundView);
        }
    }
    
    public IconItemViewHolder2(FrameLayout frameLayout, boolean z, OnIndexSelectedListener onIndexSelectedListener) {
        super(frameLayout, onIndexSelectedListener);
        isCompact = z;
        imageView = (AppCompatImageView) frameLayout.findViewById(R.id.dwk);
        backgroundView = frameLayout.findViewById(R.id.dwl);
        boundState = new TextLayoutOptions(0, 0, 0, false, 0, 0, 0, 2047);
    }
}
