/*
 * Builds a fixed-width card for choosing a ratio: an outer vertical layout holds one inner
 * vertical container with a rounded, layered background, 4 dp padding and 8 dp margins. The ratio
 * list, the selected index and the selection callback are held as fields, starting as an empty
 * list, -1 and null.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatioSelectorView extends LinearLayout {
    public final LinearLayout container;
    public List<TakoStandardRatio> ratios = EmptyList2.INSTANCE;
    /**
     * -1 stands for no selection, since valid positions in ratios start at 0.
     */
    public int selectedIndex = -1;
    public Function1<? super TakoStandardRatio, Unit> onRatioSelected;

    public RatioSelectorView(Context context) {
        super(context, null, 0);
        // -2 is WRAP_CONTENT for both dimensions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        ViewSetup.prepare(this);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
        drawableBuilder.corner = DpConverter2.toDp(12);
        drawableBuilder.backgroundColorRes = R.attr.a0n;
        Drawable background = drawableBuilder.build(context);
        ToolbarStyleConfig styleConfig = new ToolbarStyleConfig();
        styleConfig.setCorners(4);
        styleConfig.paddingLeft = DpConverter2.toDp(12);

        linearLayout.setBackground(RtlUtils4.layer(background, styleConfig.buildStyle(context)));
        int padding = DimensionUtils2.toPx(DpConverter2.toDp(4));
        linearLayout.setPadding(padding, padding, padding, padding);
        this.container = linearLayout;
        // Children may draw outside this view's bounds, for example into the 8 dp margin around
        // the container.
        setClipChildren(false);

        // The container is 240 dp wide and wraps its content in height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.toDp(240)), -2);
        int margin = DimensionUtils2.toPx(DpConverter2.toDp(8));
        marginLayoutParams.setMargins(margin, margin, margin, margin);
        addView(this.container, marginLayoutParams);
    }

    /**
     * Casts the stored wildcard-typed callback to the concrete type; this returns null until a
     * callback is set.
     */
    public final Function1<TakoStandardRatio, Unit> getOnRatioSelected() {
        return (Function1<TakoStandardRatio, Unit>) this.onRatioSelected;
    }

    public final void setOnRatioSelected(Function1<? super TakoStandardRatio, Unit> function1) {
        this.onRatioSelected = function1;
    }
}
