/*
 * Text chip for a selectable list that shows one of three looks: selected, unselected or disabled.
 * The constructor fixes the size: wrap-content width, 36 dp height, at least 78 dp wide, 16 dp
 * side padding, and centred text. bind stores the chip's data and text. Each show method then
 * saves a copy of that data made by FilterChipUiData.copyWith and sets text color and background
 * from theme attributes and drawables.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class FilterChipView extends TuxTextView implements SkuItemView2<FilterChipUiData> {

    public FilterChipView(Context context, AttributeSet attrs) {
        super(context, attrs, 4, 0);
        setTuxFont(51);
        // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the 36 dp height is converted to pixels
        // through DpConverter2 and DimensionUtils2.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                -2, DimensionUtils2.toPixels(DpConverter2.resolve(Integer.valueOf(CHIP_HEIGHT_DP))));
        ViewAttachTracker.track(this);
        setLayoutParams(params);
        setMinWidth(DpUtils2.dpToPx((float) CHIP_MIN_WIDTH_DP));
        setPadding(DpUtils2.dpToPx((double) CHIP_HORIZONTAL_PADDING), 0,
                DpUtils2.dpToPx((double) CHIP_HORIZONTAL_PADDING), 0);
        // 17 is Gravity.CENTER, which centres the text both ways.
        setGravity(17);
    }

    @Override
    public final void bind(SkuSelectable item) {
        // Items of any other type are ignored, so the chip keeps its earlier text and data.
        if (item instanceof FilterChipUiData) {
            FilterChipUiData chip = (FilterChipUiData) item;
            setText(chip.text);
            setUiData(chip);
        }
    }

    @Override
    public final void showSelected() {
        FilterChipUiData data = getUiData();
        // If bind has not yet stored chip data, these show methods do nothing, so the chip keeps
        // its current look.
        if (data == null) return;
        setUiData(FilterChipUiData.copyWith(data, false, true, true, 7));
        setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, getContext()));
        setBackgroundResource(R.drawable.b3c);
    }

    @Override
    public final void showUnselected() {
        FilterChipUiData data = getUiData();
        if (data == null) return;
        setUiData(FilterChipUiData.copyWith(data, false, false, true, 7));
        // data is the value read before the copy was stored, so this branch follows its selected
        // flag, not the new copy's. For example, a chip whose old data had selected true gets
        // color a0r and drawable b3e; otherwise it gets color a0z and drawable b3d.
        if (data.selected) {
            setTextColor(ThemeUtils.getThemeColor(R.attr.a0r, getContext()));
            setBackgroundResource(R.drawable.b3e);
        } else {
            setTextColor(ThemeUtils.getThemeColor(R.attr.a0z, getContext()));
            setBackgroundResource(R.drawable.b3d);
        }
    }

    @Override
    public final void showDisabled() {
        FilterChipUiData data = getUiData();
        if (data == null) return;
        setUiData(FilterChipUiData.copyWith(data, false, false, false, 7));
        setTextColor(ThemeUtils.getThemeColor(R.attr.a0z, getContext()));
        setBackgroundResource(R.drawable.b3d);
    }

    public FilterChipUiData getUiData() { return uiData; }
    public void setUiData(FilterChipUiData data) {
        uiData = data;
    }

    /**
     * Stays null until bind receives a FilterChipUiData.
     */
    public FilterChipUiData uiData;

    private static final int CHIP_HEIGHT_DP = 36;
    private static final int CHIP_MIN_WIDTH_DP = 78;
    private static final int CHIP_HORIZONTAL_PADDING = 16;
}
