/*
 * Plain text input widget in a FrameLayout, with no tag list. The field initializer runs after the
 * superclass constructor and reads the edit text's layout params, so editText must exist by then.
 * confirm only hides the keyboard and passes currentText to effectTextChangeListener, and leaves
 * the widget's visibility unchanged. onBottomMarginChanged places the edit text 16 dp above the
 * given margin and takes the top view's margin from topMarginSupplier.
 */
package app.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FrameTextInputWidget extends TextInputWidget {
    public FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) this.editText.getLayoutParams());

    @Override
    public int getLayout() {
        return R.layout.db_;
    }

    public final FrameLayout.LayoutParams getParams() {
        return this.params;
    }

    public final void setParams(FrameLayout.LayoutParams layoutParams) {
        this.params = layoutParams;
    }

    @Override
    public TextWatcher getTextWatcher() {
        // Variant 0 of TextWatcherDispatcher6; the sibling widgets pass 1 and 2.
        return new TextWatcherDispatcher6(this, 0);
    }

    public FrameTextInputWidget(ActivityHost2 context) {
        super(context, null);
    }

    @Override
    public final void confirm() {
        hideKeyboard();
        EffectTextListener effectTextListener = this.effectTextChangeListener;
        if (effectTextListener != null) {
            // currentText is passed on without a null check, unlike in
            // EffectTagInputWidget.confirm.
            effectTextListener.onTextConfirmed(this.currentText);
        }
    }

    @Override
    public final void onBottomMarginChanged(int i) {
        View view = this.editText;
        if (view != null) {
            // For example, i = 100 gives a bottom margin of 100 plus 16 dp in pixels, truncated to
            // int.
            this.params.bottomMargin = (int) (((float) i) + DisplayUtils.dpToPxWithContext(16.0f, view.getContext()));
            ViewUtils5.setEditTextLayoutParams(this.editText, this.params);
        }
        Function0<Integer> function0 = this.topMarginSupplier;
        if (function0 != null) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.topView.getLayoutParams();
            layoutParams2.topMargin = ((Number) function0.invoke()).intValue();
            ViewUtils5.setLayoutParams(this.topView, layoutParams2);
        }
    }
}
