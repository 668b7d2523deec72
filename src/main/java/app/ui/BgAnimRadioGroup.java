/*
 * Shows a row of text options in a LinearLayout, with an indicator view layered beneath it in a
 * FrameLayout. addItem adds options one at a time; each takes the current text size and normal
 * color and shares one click listener. setCurrentItem notifies the OnItemChangeListener when the
 * index changes, stores it and colors the chosen item. onLayout moves the indicator to that item's
 * x, and onMeasure caps the indicator's width at one item's share of the inner width. A 250ms
 * animator from 0 to 1 is built with an update listener bound to this view.
 */
package app.ui;

import Y.ACListenerS150S0100000_32;
import Y.AUListenerS265S0100000_32;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.R;

/**
 * 单选条目组
 */
public class BgAnimRadioGroup extends FrameLayout {
    // 选中状态指示视图
    public final View indicatorView;
    // 选项容器
    public final LinearLayout container;
    // 选中状态指示动画
    public final ValueAnimator indicatorAnimator;
    public float indicatorScale;
    public float indicatorOffset;
    // 选中项下标
    public int selectedIndex = -1;
    // 选项文字大小
    public float itemTextSize;
    // 选中项文字颜色
    public int itemTextSelectColor;
    // 未选中项文字颜色
    public int itemTextNormalColor;
    // 点击监听
    public final ACListenerS150S0100000_32 itemClickListener;
    // 选中项监听
    public OnItemChangeListener onItemChangeListener;

    /**
     * Attribute defaults are text size 0, normal color 0 (fully transparent) and selected color
     * white; the TypedArray is recycled after the four reads.
     */
    public BgAnimRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.indicatorView = new View(context);
        ViewUtils2.applyLayoutParams(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        this.container = new LinearLayout(context);
        ViewUtils2.applyContainerLayoutParams(container, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        final float FULL_PROGRESS = 1;
        final float NO_PROGRESS = 0;
        ValueAnimator indicatorAnimator = ValueAnimator.ofFloat(NO_PROGRESS, FULL_PROGRESS);
        indicatorAnimator.setDuration(250L);
        indicatorAnimator.addUpdateListener(new AUListenerS265S0100000_32(this, 70));
        this.indicatorAnimator = indicatorAnimator;
        // One listener object, bound to this view, is shared by every item that addItem creates.
        this.itemClickListener = new ACListenerS150S0100000_32(BgAnimRadioGroup.this, 28);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DMTBgAnimRadioGroup, 0, 0);
        Drawable indicatorBackground = array.getDrawable(R.styleable.DMTBgAnimRadioGroup_item_background);
        this.itemTextSize = array.getDimension(R.styleable.DMTBgAnimRadioGroup_item_textSize, 0F);
        this.itemTextNormalColor = array.getColor(R.styleable.DMTBgAnimRadioGroup_item_normal_textColor, 0);
        this.itemTextSelectColor = array.getColor(R.styleable.DMTBgAnimRadioGroup_item_select_textColor, Color.WHITE);
        array.recycle();

        indicatorView.setBackground(indicatorBackground);
        // The indicator is added before the container, so it is drawn underneath the items.
        addView(indicatorView);
        addView(container);
    }

    // 设置选中状态的属性
    public final void setCurrentItem(int index) {
        // The listener runs only for a changed index and before selectedIndex is updated, so
        // during the callback the field still holds the previous index; since it starts at -1, the
        // first selection of any valid index notifies.
        if (index != selectedIndex && onItemChangeListener != null) {
            onItemChangeListener.onItemSelected(index);
        }

        this.selectedIndex = index;
        // An index outside the children makes getChildAt return null, which applyTextColor
        // ignores, though the index is still stored.
        View target = container.getChildAt(index);
        applyTextColor(itemTextSelectColor, target);
    }

    // 设置条目文字颜色
    public final void applyTextColor(final int color, final View target) {
        if (target != null && target instanceof TextView) {
            // Applies the passed color as is; Color.WHITE (int value -1) is a valid color.
            ((TextView) target).setTextColor(color);
        }
    }

    public final void addItem(final String item) {
        // The inflated root must be a TextView or the cast fails. Size and normal color are read
        // from the fields here, so later calls to setItemTextSize or setItemTextNormalColor affect
        // only items added afterwards.
        TextView itemView = (TextView) ViewUtils2.inflateView(ViewUtils2.layoutInflaterFrom(getContext()),
                com.ss.android.ugc.tiktok.lite.R.layout.eox, container, false);
        itemView.setText(item);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        itemView.setTextColor(itemTextNormalColor);
        ViewUtils2.bindClickListener(itemView, itemClickListener);
        container.addView(itemView);
    }

    public final void setOnItemChangeListener(OnItemChangeListener listener) {
        onItemChangeListener = listener;
    }

    public final void setItemTextSize(float size) {
        this.itemTextSize = size;
    }

    public final void setItemTextNormalColor(int color) {
        this.itemTextNormalColor = color;
    }

    public final void setItemTextSelectColor(int color) {
        this.itemTextSelectColor = color;
    }

    public final void setSelectedItemBackground(Drawable drawable) {
        indicatorView.setBackground(drawable);
    }

    public final LinearLayout getContainer() {
        return container;
    }

    public final int getItemTextNormalColor() {
        return itemTextNormalColor;
    }

    public final int getItemTextSelectColor() {
        return itemTextSelectColor;
    }

    public final float getItemTextSize() {
        return itemTextSize;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first so the container's children already have their final x when it
        // is read.
        super.onLayout(changed, left, top, right, bottom);
        // 将指示视图移到选中项位置
        View current = container.getChildAt(selectedIndex);
        // With no selection, selectedIndex is -1, getChildAt returns null and the indicator is not
        // moved.
        if (current != null) {
            ViewUtils2.setViewTranslationX(indicatorView, current.getX());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures every child, the indicator at full width; the second measure below
        // replaces the indicator's size so layout uses the capped width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);

        // Caps the indicator width at the inner width divided by the item count. For example,
        // 300px with no padding and 3 items gives at most 100px. With no items, the full inner
        // width is used.
        measureChild(indicatorView, MeasureSpec.makeMeasureSpec((widthMeasureSize - getPaddingLeft() - getPaddingRight())
                        / Math.max(1, container.getChildCount()), MeasureSpec.AT_MOST),
                heightMeasureSpec);
    }
}
