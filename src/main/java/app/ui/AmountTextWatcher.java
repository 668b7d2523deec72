/*
 * Validates the text in a RangeInputDialog after every edit and sets the dialog's hint view and
 * confirm button from the result. Empty text hides the hint and disables confirm. A number below
 * the lower bound shows a hint formatted with that bound. A number above the upper bound, or text
 * whose parse throws, goes to the dialog's showRangeError. A number within the bounds hides the
 * hint and enables confirm. The watcher reads the dialog's view fields directly, so it depends on
 * initViews having filled them; any null view is skipped.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class AmountTextWatcher implements TextWatcher {
    public final RangeInputDialog dialog;

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null) {
            String obj = editable.toString();
            if (obj != null) {
                View view;
                ScalableTextView2 hintView;
                // Empty input shows no message, but confirm stays disabled so an empty value
                // cannot be submitted.
                if (obj.length() == 0) {
                    hintView = this.dialog.rangeHintView;
                    if (hintView != null) {
                        ViewHider.hide(hintView);
                    }
                    view = this.dialog.confirmButton;
                    if (view != null) {
                        view.setEnabled(false);
                    }
                } else {
                    try {
                        long parseLong = CastLongProtector.parseLong(obj);
                        // Both bounds are inclusive. With range (10, 500), the values 10 and 500
                        // reach the enabling branch, 9 shows the minimum hint and 501 shows the
                        // range error.
                        if (parseLong < ((Number) this.dialog.range.getFirst()).longValue()) {
                            TextView textView = this.dialog.rangeHintView;
                            if (textView != null) {
                                textView.setText(DisplayUtils.getStringFormatted(R.string.p9_, this.dialog.range.getFirst()));
                            }
                            hintView = this.dialog.rangeHintView;
                            if (hintView != null) {
                                ViewVisibility4.setVisibility(0, hintView);
                            }
                            view = this.dialog.confirmButton;
                            if (view != null) {
                                view.setEnabled(false);
                            }
                        } else if (parseLong > ((Number) this.dialog.range.getSecond()).longValue()) {
                            this.dialog.showRangeError();
                        } else {
                            hintView = this.dialog.rangeHintView;
                            if (hintView != null) {
                                ViewHider.hide(hintView);
                            }
                            view = this.dialog.confirmButton;
                            if (view != null) {
                                view.setEnabled(true);
                            }
                        }
                    } catch (Exception unused) {
                        this.dialog.showRangeError();
                    }
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AmountTextWatcher(RangeInputDialog rangeInputDialog) {
        this.dialog = rangeInputDialog;
    }
}
