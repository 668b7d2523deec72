/*
 * Card container that shrinks the size its parent offers before measuring, with the rule chosen by
 * layoutStyle. Style 0 scales both sides down, style 1 caps the width, and other styles trim the
 * width by margins. Every branch keeps the incoming spec modes and swaps only the sizes.
 * setLayoutStyle stores the style and triggers a new measure.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public class CardMeasureView extends BaseButton {
    public int layoutStyle;
    
    public CardMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    // Caps the measured width and height according to the layout style
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Style 0: the width becomes 80% of the offer, capped at a3p, and the height becomes 84%,
        // capped at a3q. For example, a 500 px offer becomes 400 px unless a3p is smaller, and
        // truncation turns 999 px into 799.
        if (layoutStyle == 0) {
            int originalWidthSpec = widthMeasureSpec;
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int maxWidth = getContext().getResources().getDimensionPixelSize(R.dimen.a3p);
            // A size of 0 is left at 0, so a zero-size offer passes through unchanged.
            if (widthSize > 0) {
                widthSize = Math.min(maxWidth, (int) ((float) widthSize * 0.8F));
            }
            
            // From here the spec variables hold plain pixel sizes, not encoded specs; the
            // originals are kept only so their modes can be recovered.
            widthMeasureSpec = widthSize;
            int originalHeightSpec = heightMeasureSpec;
            heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
            int maxHeight = getContext().getResources().getDimensionPixelSize(R.dimen.a3q);
            if (heightMeasureSpec > 0) {
                heightMeasureSpec = Math.min(maxHeight, (int) ((float) heightMeasureSpec * 0.84F));
            }
            
            // Each spec is rebuilt with its original mode, so EXACTLY, AT_MOST or UNSPECIFIED
            // stays as the parent asked and only the size changes.
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.getMode(originalWidthSpec)),
                View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.getMode(originalHeightSpec))
            );
        } else if (layoutStyle == 1) {
            int originalWidthSpec = widthMeasureSpec;
            widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);
            int largeMaxWidth = getContext().getResources().getDimensionPixelSize(R.dimen.a3r);
            int edgeMargin = getContext().getResources().getDimensionPixelSize(R.dimen.a52);
            if (widthMeasureSpec > 0) {
                // Style 1: an offer wider than a3r plus an a52 margin on each side is replaced by
                // a3r; a narrower offer just loses both margins. The height is 80%, capped at a3q.
                if (widthMeasureSpec > largeMaxWidth + edgeMargin * 2) {
                    widthMeasureSpec = largeMaxWidth;
                } else {
                    widthMeasureSpec -= edgeMargin * 2;
                }
            }
            
            int originalHeightSpec = heightMeasureSpec;
            heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
            int smallMaxHeight = getContext().getResources().getDimensionPixelSize(R.dimen.a3q);
            if (heightMeasureSpec > 0) {
                heightMeasureSpec = Math.min(smallMaxHeight, (int) ((float) heightMeasureSpec * 0.8F));
            }
            
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.getMode(originalWidthSpec)),
                View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.getMode(originalHeightSpec))
            );
        } else {
            int originalWidthSpec = widthMeasureSpec;
            widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);
            int largeMaxWidth = getContext().getResources().getDimensionPixelSize(R.dimen.a3r);
            int edgeMargin = getContext().getResources().getDimensionPixelSize(R.dimen.a52);
            if (widthMeasureSpec > 0) {
                // Other styles: a wide offer loses an a4z margin on each side instead of being
                // capped, so the card keeps growing with the parent.
                if (widthMeasureSpec > largeMaxWidth + edgeMargin * 2) {
                    widthMeasureSpec -= getContext().getResources().getDimensionPixelSize(R.dimen.a4z) * 2;
                } else {
                    widthMeasureSpec -= edgeMargin * 2;
                }
            }
            
            int originalHeightSpec = heightMeasureSpec;
            heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
            int smallMaxHeight = getContext().getResources().getDimensionPixelSize(R.dimen.a3q);
            if (heightMeasureSpec > 0) {
                heightMeasureSpec = Math.min(smallMaxHeight, (int) ((float) heightMeasureSpec * 0.8F));
            }
            
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.getMode(originalWidthSpec)),
                View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.getMode(originalHeightSpec))
            );
        }
    }
    
    public void setLayoutStyle(int style) {
        layoutStyle = style;
        // Only style 1 sets a corner radius, from a3y; switching to another style leaves the
        // previous radius in place.
        if (style == 1) {
            int cornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.a3y);
            setRadius(cornerRadius);
        }
        
        // A new layout is needed because onMeasure reads layoutStyle; the check avoids a second
        // request while one is already pending.
        if (!isLayoutRequested()) {
            requestLayout();
        }
    }
}
