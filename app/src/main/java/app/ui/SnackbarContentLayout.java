/*
 * Lays out a snackbar message and its action button, choosing between one horizontal row and a
 * vertical stack during measurement. The constructor reads the width cap and the largest inline
 * action width from styled attributes. onFinishInflate binds the two children by id. onMeasure
 * then measures, clamps the width, and switches orientation and message padding through
 * updateOrientationAndPadding, measuring again only when something changed.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public class SnackbarContentLayout extends LinearLayout {
    public TextView messageView;
    public Button actionView;
    /**
     * Holds -1 when the attribute is absent. onMeasure clamps only when the value is positive.
     */
    public final int maxWidth;
    /**
     * Holds -1 when the attribute is absent, which turns off stacking the action below the
     * message.
     */
    public int maxInlineActionWidth;

    public SnackbarContentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SnackbarLayout);
        this.maxWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
        this.maxInlineActionWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
        obtainStyledAttributes.recycle();
    }

    /**
     * Returns true if either the orientation or the message's vertical padding changed, which
     * tells onMeasure that another measure pass is needed. The orientation uses LinearLayout
     * values: 0 is horizontal and 1 is vertical.
     */
    public final boolean updateOrientationAndPadding(int orientation, int messagePaddingTop, int messagePaddingBottom) {
        boolean changed;
        if (orientation != getOrientation()) {
            setOrientation(orientation);
            changed = true;
        } else {
            changed = false;
        }
        if (this.messageView.getPaddingTop() == messagePaddingTop && this.messageView.getPaddingBottom() == messagePaddingBottom) {
            return changed;
        }
        TextView textView = this.messageView;
        // Relative padding is kept relative so that start and end padding still mirror in
        // right-to-left layouts. Only the top and bottom are replaced.
        if (textView.isPaddingRelative()) {
            textView.setPaddingRelative(textView.getPaddingStart(), messagePaddingTop, textView.getPaddingEnd(), messagePaddingBottom);
            return true;
        }
        textView.setPadding(textView.getPaddingLeft(), messagePaddingTop, textView.getPaddingRight(), messagePaddingBottom);
        return true;
    }

    public Button getActionView() {
        return this.actionView;
    }

    public TextView getMessageView() {
        return this.messageView;
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null until inflation finishes, so onMeasure and
        // updateOrientationAndPadding rely on the inflated layout containing both ids.
        this.messageView = (TextView) findViewById(R.id.v0r);
        this.actionView = (Button) findViewById(R.id.v0p);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.maxWidth > 0 && getMeasuredWidth() > this.maxWidth) {
            // The width is remeasured clamped to maxWidth with MeasureSpec.EXACTLY, and
            // that spec is reused by every later pass.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxWidth, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.qe);
        int singleLinePadding = getResources().getDimensionPixelSize(R.dimen.qd);
        // The message's Layout exists only after the first super.onMeasure call, which is why this
        // check comes after it.
        if (this.messageView.getLayout().getLineCount() > 1) {
            // A multi-line message with a wide action stacks the action below the message
            if (this.maxInlineActionWidth > 0 && this.actionView.getMeasuredWidth() > this.maxInlineActionWidth) {
                // Stacked layout puts verticalPadding above the message and verticalPadding minus
                // singleLinePadding below it. With dimensions of 24 and 14, that is 24 on top and
                // 10 below.
                if (updateOrientationAndPadding(1, verticalPadding, verticalPadding - singleLinePadding)) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
                return;
            }
        } else {
            // A single-line message keeps the row horizontal and uses singleLinePadding on both
            // sides. A multi-line message whose action fits inline keeps verticalPadding on both
            // sides.
            verticalPadding = singleLinePadding;
        }
        if (updateOrientationAndPadding(0, verticalPadding, verticalPadding)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxInlineActionWidth(int maxInlineActionWidth) {
        this.maxInlineActionWidth = maxInlineActionWidth;
    }
}
