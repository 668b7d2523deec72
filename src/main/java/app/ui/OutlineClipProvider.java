/*
 * A ViewOutlineProvider whose shape is chosen by kind 0 to 9, with source holding the owner object
 * that supplies the context, radius or stroke data. Most kinds set a rounded rectangle over the
 * full view bounds. Their radius comes from a fixed dp value converted against the source's
 * context: 2 for the live card, 8 or 4 for the photo scroll view and the photo search holder, 4
 * for the ad tile cell and 8 for the store live assem. Kind 6 insets for a stroke, and kind 8 uses
 * the image view's own radius.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.commercialize.feed.assem.product.AdProductTileCell;
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.skeleton.EcStoreLiveAssem;

public class OutlineClipProvider extends ViewOutlineProvider {

    public final int kind;

    /**
     * The cast target changes with kind; a mismatch throws ClassCastException the first time the
     * outline is requested.
     */
    @Nullable public Object source;

    public OutlineClipProvider(@Nullable Object source, int kind) {
        this.kind = kind;
        this.source = source;
        super();
    }

    @Override
    public final void getOutline(@NonNull View view, @NonNull Outline outline) {
        switch (this.kind) {
            case 0:
                getOutline0(this, view, outline);
                return;
            case 1:
                getOutline1(this, view, outline);
                return;
            case 2:
                getOutline2(this, view, outline);
                return;
            case 3:
                getOutline3(this, view, outline);
                return;
            case 4:
                getOutline4(this, view, outline);
                return;
            case 5:
                getOutline5(this, view, outline);
                return;
            case 6:
                getOutline6(this, view, outline);
                return;
            case 7:
                getOutline7(this, view, outline);
                return;
            case 8:
                getOutline8(this, view, outline);
                return;
            case 9:
                getOutline9(this, view, outline);
                return;
            default:
                super.getOutline(view, outline);
        }
    }

    public static final void getOutline0(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils3.dpToPx(2.0f, ((LiveCardView) outlineClipProvider.source).getContext()));
    }

    public static final void getOutline1(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils3.dpToPx(8.0f, ((PhotoEntityScrollView) outlineClipProvider.source).getContext()));
    }

    public static final void getOutline2(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils3.dpToPx(4.0f, ((PhotoEntityScrollView) outlineClipProvider.source).getContext()));
    }

    public static final void getOutline3(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils3.dpToPx(8.0f, ((PhotoSearchHolder) outlineClipProvider.source).getContext()));
    }

    public static final void getOutline4(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils3.dpToPx(4.0f, ((PhotoSearchHolder) outlineClipProvider.source).getContext()));
    }

    /**
     * A null outline leaves nothing set, and a null view yields an empty 0 by 0 rectangle. The 12
     * dp radius is converted without a context, so source is only dereferenced by getClass, which
     * throws if source is null.
     */
    public static final void getOutline5(@NonNull OutlineClipProvider outlineClipProvider, @Nullable View view, @Nullable Outline outline) {
        if (outline != null) {
            int width = 0;
            int height = 0;
            if (view != null) {
                width = view.getWidth();
                height = view.getHeight();
            }
            ((GuestEffectScoreBarView) outlineClipProvider.source).getClass();
            outline.setRoundRect(0, 0, width, height, DisplayUtils3.dpToPx(12.0f));
        }
    }

    /**
     * Half the stroke width sets the inset. With a 4 px stroke, half is 2, so left and top become
     * 1 and right becomes the width minus 1. Bottom is the height plus 1, extending one pixel past
     * the view. The int casts truncate fractions.
     */
    public static final void getOutline6(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        float strokeWidth = ((StrokeBorderHolder) outlineClipProvider.source).strokePaint.getStrokeWidth() / 2;
        int i = (int) (strokeWidth - 1.0f);
        outline.setRoundRect(i, i, (int) ((view.getWidth() - strokeWidth) + 1.0f), view.getHeight() + 1, ((StrokeBorderHolder) outlineClipProvider.source).strokeRadius);
    }

    /**
     * Sets nothing when either view or outline is null; the radius uses the cell's itemView
     * context.
     */
    public static final void getOutline7(@NonNull OutlineClipProvider outlineClipProvider, @Nullable View view, @Nullable Outline outline) {
        if (view != null) {
            RecyclerView.ViewHolder viewHolder = (AdProductTileCell) outlineClipProvider.source;
            if (outline != null) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils3.dpToPx(4.0f, viewHolder.itemView.getContext()));
            }
        }
    }

    public static final void getOutline8(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        // Uses the image view's cornerRadius field directly, with no dp conversion.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((RoundedImageView) outlineClipProvider.source).cornerRadius);
    }

    public static final void getOutline9(@NonNull OutlineClipProvider outlineClipProvider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils3.dpToPx(8.0f, ((EcStoreLiveAssem) outlineClipProvider.source).getContext_2()));
    }
}
