/*
 * Builds a selectable logistics row entirely in code. A check box, a single-line title and a value
 * sit on one row, and a vertical container for further content sits below. A barrier referencing
 * the three row views lies between them, and the container's top is tied to it. The selected-item
 * reference is plain state kept for callers.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class LogisticItemView extends ConstraintLayout {
    /**
     * Pixel margins computed once at class load, from 4 dp for start and end and 8 dp for top and
     * bottom.
     */
    public static final int marginBottom;
    public static final int marginEnd;
    public static final int marginStart;
    public static final int marginTop;
    public final TuxCheckBox checkBox;
    /**
     * Holds a reference to another row set by callers; nothing in this class reads or changes it
     * besides the accessors.
     */
    public LogisticItemView currentSelectedLogisticItem;
    public final LinearLayout container;
    public final LogisticRichTextView titleView;
    public final LogisticRichTextView valueView;

    public final TuxCheckBox getCheckBox() {
        return this.checkBox;
    }

    public final LogisticItemView getCurrentSelectedLogisticItem() {
        return this.currentSelectedLogisticItem;
    }

    public final void setCurrentSelectedLogisticItem(LogisticItemView logisticItemView) {
        this.currentSelectedLogisticItem = logisticItemView;
    }

    static {
        Integer tiny4 = 4;
        marginStart = DimensionUtils2.toPixels(DpConverter2.toDp(tiny4));
        Integer tiny8 = 8;
        marginTop = DimensionUtils2.toPixels(DpConverter2.toDp(tiny8));
        marginBottom = DimensionUtils2.toPixels(DpConverter2.toDp(tiny8));
        marginEnd = DimensionUtils2.toPixels(DpConverter2.toDp(tiny4));
    }

    public LogisticItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TuxCheckBox tuxCheckBox = new TuxCheckBox(context, null, 6);
        // IDs are assigned before the barrier and the constraints read them through getId, since
        // those references are resolved by ID.
        tuxCheckBox.setId(R.id.e6z);
        this.checkBox = tuxCheckBox;
        LogisticRichTextView logisticRichTextView = new LogisticRichTextView(context, null, 6);
        logisticRichTextView.setId(R.id.e72);
        this.titleView = logisticRichTextView;
        LogisticRichTextView logisticRichTextView2 = new LogisticRichTextView(context, null, 6);
        logisticRichTextView2.setId(R.id.e71);
        this.valueView = logisticRichTextView2;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.e70);
        linearLayout.setOrientation(1);
        this.container = linearLayout;
        Barrier3 barrier = new Barrier3(context);
        barrier.setId(View.generateViewId());
        ConstraintLayoutParams barrierLayoutParams = new ConstraintLayoutParams(0, 0);
        // The barrier tracks the check box, title and value, and the container's top is
        // constrained to it rather than to any single row view.
        barrier.setReferencedIds(new int[]{tuxCheckBox.getId(), logisticRichTextView.getId(), logisticRichTextView2.getId()});
        ViewUtils5.applyLayoutParams(barrier, barrierLayoutParams);
        barrier.setType(3);
        ConstraintLayoutParams checkBoxLayoutParams = new ConstraintLayoutParams(-2, -2);
        // 0 is the parent ID in ConstraintLayout, so the check box is pinned to the parent's start
        // and top.
        checkBoxLayoutParams.startToStart = 0;
        checkBoxLayoutParams.topToTop = 0;
        checkBoxLayoutParams.endToStart = logisticRichTextView.getId();
        checkBoxLayoutParams.bottomToTop = barrier.getId();
        ViewUtils5.applyLayoutParams2(tuxCheckBox, checkBoxLayoutParams);
        tuxCheckBox.setSize(0);
        // Width 0 lets the title fill the space between the check box and the value. The
        // single-line, end-ellipsized setup keeps a long title from pushing the value out.
        ConstraintLayoutParams titleLayoutParams = new ConstraintLayoutParams(0, -2);
        titleLayoutParams.startToEnd = tuxCheckBox.getId();
        titleLayoutParams.topToTop = 0;
        titleLayoutParams.endToStart = logisticRichTextView2.getId();
        titleLayoutParams.bottomToTop = barrier.getId();
        titleLayoutParams.horizontalBias = 0.0f;
        titleLayoutParams.verticalBias = 0.5f;
        ViewAttachTracker.track(logisticRichTextView);
        logisticRichTextView.setLayoutParams(titleLayoutParams);
        logisticRichTextView.setMaxLines(1);
        logisticRichTextView.setGravity(16);
        logisticRichTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The value wraps its content, is pinned to the parent's end and keeps marginStart of
        // space from the title.
        ConstraintLayoutParams valueLayoutParams = new ConstraintLayoutParams(-2, -2);
        valueLayoutParams.topToTop = 0;
        valueLayoutParams.endToEnd = 0;
        valueLayoutParams.bottomToTop = barrier.getId();
        valueLayoutParams.verticalBias = 0.5f;
        valueLayoutParams.setMarginStart(marginStart);
        ViewAttachTracker.track(logisticRichTextView2);
        logisticRichTextView2.setLayoutParams(valueLayoutParams);
        // The container spans from the check box's end to the parent's end and starts below the
        // barrier, so its content lines up under the title.
        ConstraintLayoutParams containerLayoutParams = new ConstraintLayoutParams(0, -2);
        containerLayoutParams.startToEnd = tuxCheckBox.getId();
        containerLayoutParams.topToBottom = barrier.getId();
        containerLayoutParams.endToEnd = 0;
        ViewUtils5.applyLayoutParams3(linearLayout, containerLayoutParams);
        // Views are added after their layout params are set; the barrier is added after the views
        // it references.
        addView(tuxCheckBox);
        addView(logisticRichTextView);
        addView(logisticRichTextView2);
        addView(barrier);
        addView(linearLayout);
    }
}
