/*
 * Lays out a row of four text views from a layout that the subclass supplies, and builds styled
 * price text. The constructor inflates that layout into the row and keeps the four views found by
 * id. onMeasure hides trailing children that don't fit in the measured width. buildPriceText fills
 * a PriceTextBuilder with content, sizes, a colour attribute and a highlight flag, taking defaults
 * chosen by bits of a mask.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public abstract class PriceRowView extends LinearLayout implements PriceBinder {
    public TuxTextView prefixView;
    public TuxTextView realPriceView;
    public TuxTextView originPriceView;
    public TuxTextView discountView;

    public PriceRowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // getLayoutResId runs during construction, before any subclass field initialisers, so
        // implementations must not depend on subclass fields.
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), getLayoutResId(), this, true);
        // If the layout lacks one of these ids the field stays null, and its getter returns null.
        setPrefixView((TuxTextView) findViewById(R.id.plp));
        setRealPriceView((TuxTextView) findViewById(R.id.plq));
        setOriginPriceView((TuxTextView) findViewById(R.id.plo));
        setDiscountView((TuxTextView) findViewById(R.id.pln));
    }

    public abstract int getLayoutResId();

    public final TuxTextView getDiscountView() {
        TuxTextView tuxTextView = this.discountView;
        if (tuxTextView != null) {
            return tuxTextView;
        }
        return null;
    }

    public final TuxTextView getOriginPriceView() {
        TuxTextView tuxTextView = this.originPriceView;
        if (tuxTextView != null) {
            return tuxTextView;
        }
        return null;
    }

    public final TuxTextView getPrefixView() {
        TuxTextView tuxTextView = this.prefixView;
        if (tuxTextView != null) {
            return tuxTextView;
        }
        return null;
    }

    public final TuxTextView getRealPriceView() {
        TuxTextView tuxTextView = this.realPriceView;
        if (tuxTextView != null) {
            return tuxTextView;
        }
        return null;
    }

    public final void setDiscountView(TuxTextView tuxTextView) {
        this.discountView = tuxTextView;
    }

    public final void setOriginPriceView(TuxTextView tuxTextView) {
        this.originPriceView = tuxTextView;
    }

    public final void setPrefixView(TuxTextView tuxTextView) {
        this.prefixView = tuxTextView;
    }

    public final void setRealPriceView(TuxTextView tuxTextView) {
        this.realPriceView = tuxTextView;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // After the normal pass, each child is measured again, and its width plus its left and
        // right margins is added to a running total.
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth > 0) {
            int i3 = 0;
            int i4 = 0;
            for (View view : new ViewChildren(this)) {
                int i5 = i4 + 1;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                measureChild(view, i, i2);
                i3 += view.getMeasuredWidth() + (marginLayoutParams != null ? marginLayoutParams.leftMargin : 0) + (marginLayoutParams != null ? marginLayoutParams.rightMargin : 0);
                // Children after the first that overflow the row are hidden
                if (!(i3 <= measuredWidth) && i4 >= 1) {
                    // Example: a 200 px row with children 80, 70 and 90 px wide gives totals 80,
                    // 150 and 240, so only the third child is set GONE (8); because the total
                    // keeps growing, every later child is hidden too.
                    ViewUtils2.applyVisibility(8, view);
                }
                i4 = i5;
            }
        }
    }

    public static CharSequence buildPriceText(PriceRowView priceRowView, String str, String str2, int i, Pair pair, int i2, boolean z, int i3) {
        // Bits of i3 select the default for the matching argument
        String str3 = (i3 & 8) != 0 ? "" : null;
        if ((i3 & 16) != 0) {
            // The default primary and secondary sizes are 72 and 43.
            pair = new Pair<>(72, 43);
        }
        int i4 = (i3 & 32) != 0 ? R.attr.a0t : i2;
        boolean z2 = (i3 & 64) != 0 ? false : z;
        PriceTextBuilder builder = new PriceTextBuilder();
        // When i == 1 the builder gets 0 as its first content argument; any other value of i gives
        // 1.
        builder.setContent(i != 1 ? 1 : 0, str, str2, str3);
        int first = ((Number) pair.getFirst()).intValue();
        int second = ((Number) pair.getSecond()).intValue();
        builder.primarySize = first;
        builder.secondarySize = second;
        builder.colorAttr = i4;
        builder.highlighted = z2;
        // Example: i3 = 120 (8+16+32+64) ignores pair, i2 and z, giving sizes 72/43, attribute a0t
        // and no highlight.
        return builder.build(priceRowView.getContext());
    }
}
