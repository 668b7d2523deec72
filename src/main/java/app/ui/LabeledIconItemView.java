/*
 * Base for item views that inflate a shared layout into themselves and expose its root, shadow,
 * name text and icon through getters and setters. It can also build an outline drawable from two
 * layered rounded rectangles, and it holds a visibleToUser flag that callers set. The setters only
 * replace the stored references and leave the view tree as it is.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class LabeledIconItemView<T> extends LinearLayout {
    public TuxIconView icon;
    public TuxTextView name;
    public View root;
    public View shadow;
    public boolean visibleToUser;

    public LabeledIconItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, R.layout.ahb, this);
        this.shadow = findViewById(R.id.th);
        this.root = findViewById(R.id.tk);
        this.name = (TuxTextView) findViewById(R.id.tj);
        this.icon = (TuxIconView) findViewById(R.id.tf);
    }

    /**
     * Layers an outer rounded rectangle under an inner one that is inset 2 dp on every side, which
     * forms a border of that width around the inner area.
     */
    private final Drawable getGradientStrokeDrawable() {
        Integer valueOf = 2;
        int dpToPx = (int) ViewUtils4.dpToPx(valueOf.intValue());
        float parseColor = DpConverter2.dpToPx(16);
        // Outer layer: a gradient from top-left to bottom-right between two fixed colors, with the
        // 16 dp corner radius held in parseColor and an intrinsic size of 200 by 200 pixels.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{ColorProtector.parseColor("#A180FF"), ColorProtector.parseColor("#D167FB")});
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(parseColor);
        Integer valueOf2 = 200;
        gradientDrawable.setSize(valueOf2.intValue(), valueOf2.intValue());
        gradientDrawable.setColor(0);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(0);
        // Reducing the inner radius by the inset keeps the two curves parallel; with an outer
        // radius of 48 px and a 6 px inset, the inner radius is 42 px.
        gradientDrawable2.setCornerRadius(parseColor - ((float) dpToPx));
        gradientDrawable2.setColor(0);
        LayerDrawable layerDrawable = new LayerDrawable(new GradientDrawable[]{gradientDrawable, gradientDrawable2});
        // Layer index 1 is the inner rectangle, so only that layer is inset.
        layerDrawable.setLayerInset(1, dpToPx, dpToPx, dpToPx, dpToPx);
        return layerDrawable;
    }

    public final TuxIconView getIcon() {
        return this.icon;
    }

    public final TuxTextView getName() {
        return this.name;
    }

    public final View getRoot() {
        return this.root;
    }

    public final View getShadow() {
        return this.shadow;
    }

    public final void setIcon(TuxIconView tuxIconView) {
        this.icon = tuxIconView;
    }

    public final void setName(TuxTextView tuxTextView) {
        this.name = tuxTextView;
    }

    public final void setRoot(View view) {
        this.root = view;
    }

    public final void setShadow(View view) {
        this.shadow = view;
    }

    public final void setVisibleToUser(boolean z) {
        this.visibleToUser = z;
    }
}
