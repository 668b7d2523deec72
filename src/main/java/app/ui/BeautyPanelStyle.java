/*
 * Style settings for panel items: 52 by 52 item cells, padding 4 and corner radius 12, color and
 * drawable resource ids, flags for clipping, animation, shadow and ripple, and an optional click
 * action plus enabled and disabled icon pairs of an integer and a drawable. Final fields are
 * fixed; the rest, such as columnCount defaulting to 2, can be changed by callers.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeautyPanelStyle {
    public final float cornerRadius = 12.0f;
    public float itemWidth = 52.0f;
    public float itemHeight = 52.0f;
    public boolean isSelected;
    public float padding = 4.0f;
    public boolean clipEnabled = true;
    public final boolean animated = true;
    public int backgroundColor = R.color.et;
    public int selectedColor = R.color.zk;
    public int disabledColor = R.color.abh;
    public int iconRes = R.drawable.cfa;
    public final int textColor = R.color.abh;
    public final int highlightColor = R.color.fj;
    public int labelStyle;
    public final int borderColor = R.color.abh;
    public final boolean enableShadow = true;
    public final boolean enableRipple = true;
    public final int placeholderRes = R.drawable.ai0;
    public int sliderColor;
    public boolean isEnabled;
    public int columnCount = 2;
    public float sliderHeight;
    public boolean showDivider;
    public int dividerColor = R.color.zk;
    public boolean showSuggest;
    public Function0<Unit> onClickAction;
    public Pair<Integer, ? extends Drawable> enabledIcon;
    public Pair<Integer, ? extends Drawable> disabledIcon;
    public final QuadCallback colorArray = QuadCallback.createArray(1);

    public BeautyPanelStyle() {
    }
}
