/*
 * Wraps a CountableEditText together with a list of WallpaperContext items. The constructor reads
 * its own style attributes, applies them to the inner input, fixes the counter limit at 30, and
 * routes the inner view's check callbacks through an InputStateForwarder to whichever outer
 * listener is set later. setListData sorts the given contexts and swaps them into the list
 * adapter. Text and hint calls go to the inner view and are ignored if it is missing.
 */
package app.ui;

import Y.AComparatorS42S0000000_26;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import webcast.data.multi_guest_play.WallpaperContext;

public final class CountableEditTextLayout extends FrameLayout {

    public Integer contentTextStyle;
    public Integer contentTextColor;
    public Integer contentTextSize;
    public Integer hintColor;
    public String hintText;
    public CountableEditText countableEditText;
    public EmoteAdapter3 adapter;
    public InputStateListener outerListener;

    public CountableEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The forwarder reads outerListener at call time, so an outer listener set after
        // construction still receives results.
        InputStateForwarder forwarder = new InputStateForwarder(this);

        TypedArray typedArray = this.getContext()
                .obtainStyledAttributes(attrs, R$styleable.CountableEditTextLayout);

        typedArray.getInteger(R$styleable.CountableEditTextLayout_layout_count_maxCharacterCount, 30);

        this.hintText = ViewUtils5.getTextAttr(typedArray,
                R$styleable.CountableEditTextLayout_layout_count_hintText);

        int hintColorResId = R$styleable.CountableEditTextLayout_layout_count_hintTextColor;
        // The hint color falls back to theme attribute epo, or 0 if that cannot be resolved; the
        // content color below uses epn instead.
        Integer defaultHintColor = ThemeAttrResolver2.resolveAttrValue(
                R.attr.epo, getContext());
        this.hintColor = typedArray.getColor(
                hintColorResId,
                (defaultHintColor != null) ? defaultHintColor : 0);

        ViewUtils5.getTextAttr(
                typedArray,
                R$styleable.CountableEditTextLayout_layout_count_contentText);

        this.contentTextStyle = typedArray.getResourceId(
                R$styleable.CountableEditTextLayout_layout_count_contentTextStyle,
                0);

        int contentTextColorResId = R$styleable.CountableEditTextLayout_layout_count_contentTextColor;
        Integer defaultContentTextColor = ThemeAttrResolver2.resolveAttrValue(
                R.attr.epn, getContext());
        this.contentTextColor = typedArray.getColor(
                contentTextColorResId,
                (defaultContentTextColor != null) ? defaultContentTextColor : 0);

        int defaultContentTextSize = (int) DisplayUtils3.dpToPx(16.0f);
        this.contentTextSize = typedArray.getDimensionPixelSize(
                R$styleable.CountableEditTextLayout_layout_count_contentTextSize,
                defaultContentTextSize);

        int defaultContentViewHeight = (int) DisplayUtils3.dpToPx(140.0f);
        typedArray.getDimensionPixelSize(
                R$styleable.CountableEditTextLayout_layout_count_contentViewHeight,
                defaultContentViewHeight);

        // A default background drawable is set only when the XML gave none, so a background
        // supplied by the caller is kept.
        Drawable background = this.getBackground();
        if (background == null) {
            this.setBackgroundResource(R.drawable.f53);
        }

        typedArray.recycle();

        // Inflating with this as the root attaches the children, so the inner input and the list
        // can be found by id.
        View rootView = FrameLayout.inflate(context, R.layout.h_x, this);

        CountableEditText countableEditText = rootView
                .findViewById(R.id.gz7);

        // Values read here are pushed into the inner view after it has styled itself from its own
        // attributes, so this layout's attributes take precedence.
        String hintText = this.hintText;
        if (hintText != null) {
            countableEditText.setHint(hintText);
        }

        Integer contentTextStyle = this.contentTextStyle;
        if (contentTextStyle != null) {
            int style = contentTextStyle;

            // The text style goes through the inner LiveEditText's appearance helper and is
            // skipped if that field is null.
            LiveEditText editText = countableEditText.editText;
            if (editText != null) {
                editText.textAppearanceHelper
                        .applyTextAppearance(style);
            }
        }

        Integer contentTextColor = this.contentTextColor;
        if (contentTextColor != null) {
            countableEditText.setTextColor(contentTextColor);
        }

        Integer contentTextSize = this.contentTextSize;
        if (contentTextSize != null) {
            countableEditText.setTextSize(contentTextSize);
        }

        Integer hintColor = this.hintColor;
        if (hintColor != null) {
            countableEditText.setHintColor(hintColor);
        }

        countableEditText.setInputStateListener(forwarder);

        this.countableEditText = countableEditText;

        // The counter limit is fixed at 30 here, so the inner label reads "0/30".
        countableEditText.setMaxCount(30);

        CoHostRecyclerView recyclerView = rootView
                .findViewById(R.id.t82);

        // The layout manager is set before the adapter, and WallpaperContext rows are drawn by the
        // WallpaperContextBinder registered on it.
        recyclerView.setLayoutManager(new SSLinearLayoutManager(context));
        recyclerView.initRecycler();

        EmoteAdapter3 adapter = new EmoteAdapter3();
        adapter.registerItem(WallpaperContext.class, new WallpaperContextBinder());

        this.adapter = adapter;

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same ACTION_DOWN handling as the inner view: the parent is asked not to intercept for
        // the rest of the gesture.
        if (event != null && event.getAction() == 0) {

            ViewParent parent = this.getParent();

            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns null when the inner input is missing or has no text.
     */
    public String getText() {
        CountableEditText editText = this.countableEditText;
        return (editText != null) ? editText.getText() : null;
    }

    public void setHint(String hint) {
        CountableEditText editText = this.countableEditText;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    /**
     * Sorts the caller's list in place when it has more than one item, copies it into a new item
     * list and replaces the adapter's items with a full refresh. An empty list clears the rows,
     * and a null list throws at size().
     */
    public void setListData(List<WallpaperContext> list) {
        ArrayList<Object> items = new ItemList3();

        if (list.size() > 1) {
            ListSorter2.sortList(list, new AComparatorS42S0000000_26(1));
        }

        items.addAll(list);

        EmoteAdapter3 adapter = this.adapter;
        if (adapter != null) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stored; the forwarder reads it on each callback.
     */
    public void setOutInputStateListener(InputStateListener listener) {
        this.outerListener = listener;
    }

    public void setText(String text) {
        CountableEditText editText = this.countableEditText;
        if (editText != null) {
            editText.setText(text);
        }
    }
}
