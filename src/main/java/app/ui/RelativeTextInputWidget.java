/*
 * Text input widget laid out in a RelativeLayout, with a footer view found in initViews. The field
 * initializer reads the edit text's layout params after the superclass constructor has run.
 * setMaxTextCount installs a MaxLengthFilter3, which shows a toast when input is cut off.
 * onBottomMarginChanged moves the footer rather than the edit text. confirm hides the keyboard and
 * reports currentText.
 */
package app.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class RelativeTextInputWidget extends TextInputWidget {
    public View footerView;
    public RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) editText.getLayoutParams());

    @Override
    public int getLayout() {
        return R.layout.d_z;
    }

    public final RelativeLayout.LayoutParams getParams() {
        return this.params;
    }

    public final void setParams(RelativeLayout.LayoutParams layoutParams) {
        this.params = layoutParams;
    }

    @Override
    public TextWatcher getTextWatcher() {
        return new TextWatcherDispatcher6(this, 1);
    }

    public RelativeTextInputWidget(ActivityHost2 context) {
        super(context, null);
    }

    @Override
    public final void initViews(ActivityHost2 context) {
        super.initViews(context);
        this.footerView = this.contentView.findViewById(R.id.ej8);
    }

    @Override
    public final void confirm() {
        hideKeyboard();
        // effectTextChangeListener is used without a null check, so it must be set before confirm
        // runs.
        this.effectTextChangeListener.onTextConfirmed(this.currentText);
    }

    @Override
    public void setMaxTextCount(int i) {
        super.setMaxTextCount(i);
        // A maxTextCount of -1 becomes a 9999-character cap; any other value is used as it is.
        int i2 = this.maxTextCount == -1 ? 9999 : this.maxTextCount;
        // setFilters replaces every filter already on the edit text with this single one.
        editText.setFilters(new MaxLengthFilter3[]{new MaxLengthFilter3(i2, this)});
    }

    @Override
    public final void onBottomMarginChanged(int i) {
        View view = this.footerView;
        // The footer gets the raw margin i with no dp offset. Its params are written without a
        // null check, so initViews must have set footerView first.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (view != null ? view.getLayoutParams() : null);
        layoutParams.bottomMargin = i;
        View view2 = this.footerView;
        if (view2 != null) {
            ViewUtils5.setLayoutParams(view2, layoutParams);
        }
        Function0<Integer> function0 = this.topMarginSupplier;
        if (function0 != null) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.topView.getLayoutParams();
            layoutParams2.topMargin = ((Number) function0.invoke()).intValue();
            ViewUtils5.setLayoutParams(this.topView, layoutParams2);
        }
    }
}
