/*
 * Dialog for entering a whole number within an inclusive Long range, using its own digit buttons
 * instead of the soft keyboard. initViews looks up the views, shows the range as a hint and locks
 * the input field against the keyboard, selection and long press. It then attaches
 * AmountTextWatcher, seeds the text from the initial value, and wires the ten digit buttons, close
 * and confirm. After setup, AmountTextWatcher and showRangeError share the hint view and confirm
 * button to show range messages and gate confirmation.
 */
package app.ui;

import app.listener.ClickListener;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class RangeInputDialog extends BaseLayoutDialog {
    public final int confirmResId;
    public ScalableTextView2 titleView;
    public final InputListener listener;
    public LiveEditText inputField;
    public final Long initialValue;
    public LoadingIconButton closeButton;
    public LoadingIconButton confirmButton;
    /**
     * Inclusive bounds (first, second), read by the input hint, AmountTextWatcher and
     * showRangeError.
     */
    public final Pair<Long, Long> range;
    public ScalableTextView2 rangeHintView;
    /**
     * Installed on the input field through setCustomSelectionActionModeCallback.
     */
    public final SelectionActionCallback selectionCallback;
    public final boolean showHint;
    public final int titleResId;
    /**
     * Digit keys 0 to 9; bindOptionButton labels and wires each one, and a key whose view is
     * missing stays unbound.
     */
    public LoadingIconButton option0Button;
    public LoadingIconButton option1Button;
    public LoadingIconButton option2Button;
    public LoadingIconButton option3Button;
    public LoadingIconButton option4Button;
    public LoadingIconButton option5Button;
    public LoadingIconButton option6Button;
    public LoadingIconButton option7Button;
    public LoadingIconButton option8Button;
    public LoadingIconButton option9Button;

    /**
     * The callback is stored as the InputListener. The title and confirm labels are fixed string
     * resources, and the range hint is always on. A null initial value gives empty starting text.
     */
    public RangeInputDialog(Context context, RangeInputCallback rangeInputCallback, Long l, Pair pair) {
        super(context, false);
        this.listener = rangeInputCallback;
        this.initialValue = l;
        this.range = pair;
        this.titleResId = R.string.p45;
        this.confirmResId = R.string.p44;
        this.showHint = true;
        this.selectionCallback = new SelectionActionCallback();
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.g8o;
    }

    @Override
    public final void initViews() {
        this.titleView = (ScalableTextView2) findViewById(R.id.gax);
        // contentPanel belongs to BaseLayoutDialog and is filled here along with this class's own
        // views.
        this.contentPanel = findViewById(R.id.fzk);
        this.inputField = (LiveEditText) findViewById(R.id.fzl);
        this.closeButton = (LoadingIconButton) findViewById(R.id.fzj);
        this.rangeHintView = (ScalableTextView2) findViewById(R.id.fzm);
        this.confirmButton = (LoadingIconButton) findViewById(R.id.fzn);
        this.option0Button = (LoadingIconButton) findViewById(R.id.fz_);
        this.option1Button = (LoadingIconButton) findViewById(R.id.fza);
        this.option2Button = (LoadingIconButton) findViewById(R.id.fzb);
        this.option3Button = (LoadingIconButton) findViewById(R.id.fzc);
        this.option4Button = (LoadingIconButton) findViewById(R.id.fzd);
        this.option5Button = (LoadingIconButton) findViewById(R.id.fze);
        this.option6Button = (LoadingIconButton) findViewById(R.id.fzf);
        this.option7Button = (LoadingIconButton) findViewById(R.id.fzg);
        this.option8Button = (LoadingIconButton) findViewById(R.id.fzh);
        this.option9Button = (LoadingIconButton) findViewById(R.id.fzi);

        // If the field is missing from the layout, all input setup is skipped, including the
        // watcher, so range checks never run.
        LiveEditText liveEditText = this.inputField;
        if (liveEditText != null) {
            String str = " - ";
            if (this.showHint) {
                // Hint example: range (10, 500) gives "10 - 500".
                liveEditText.setHint(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((Number) this.range.getFirst()).longValue()).append(str).append(((Number) this.range.getSecond()).longValue())));
            }
            liveEditText.requestFocus();
            // The keyboard stays hidden when the field takes focus, so digits arrive only through
            // the option buttons.
            liveEditText.setShowSoftInputOnFocus(false);
            liveEditText.setLongClickable(false);
            liveEditText.setClickable(false);
            liveEditText.setTextIsSelectable(false);
            liveEditText.setCustomSelectionActionModeCallback(this.selectionCallback);
            // The watcher is attached before setInputText, so the starting value is validated at
            // once; a null initialValue gives empty text, which hides the hint and disables
            // confirm.
            liveEditText.addTextChangedListener(new AmountTextWatcher(this));
            Long l = this.initialValue;
            String str3 = "";
            setInputText(l != null ? l.toString() : str3);
        }
        bindOptionButton(this.option0Button, 0);
        bindOptionButton(this.option1Button, 1);
        bindOptionButton(this.option2Button, 2);
        bindOptionButton(this.option3Button, 3);
        bindOptionButton(this.option4Button, 4);
        bindOptionButton(this.option5Button, 5);
        bindOptionButton(this.option6Button, 6);
        bindOptionButton(this.option7Button, 7);
        bindOptionButton(this.option8Button, 8);
        bindOptionButton(this.option9Button, 9);
        LoadingIconButton loadingIconButton = this.closeButton;
        if (loadingIconButton != null) {
            ViewUtils5.setOnClickListener(loadingIconButton, new ClickListener(this, 156));
        }
        loadingIconButton = this.confirmButton;
        if (loadingIconButton != null) {
            loadingIconButton.setText(DisplayUtils.getStringResource(this.confirmResId));
        }
        loadingIconButton = this.confirmButton;
        if (loadingIconButton != null) {
            ViewUtils5.setOnClickListener(loadingIconButton, new ClickListener(this, 157));
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(DisplayUtils.getStringResource(this.titleResId));
        }
    }

    /**
     * Shows the over-range message formatted with the upper bound and disables confirm.
     * AmountTextWatcher also calls this when parsing throws, so unparsable text gets the same
     * message.
     */
    public final void showRangeError() {
        ScalableTextView2 scalableTextView2 = this.rangeHintView;
        if (scalableTextView2 != null) {
            scalableTextView2.setText(DisplayUtils.getStringFormatted(R.string.p99, this.range.getSecond()));
        }
        scalableTextView2 = this.rangeHintView;
        if (scalableTextView2 != null) {
            ViewVisibility4.setVisibility(0, scalableTextView2);
        }
        LoadingIconButton loadingIconButton = this.confirmButton;
        if (loadingIconButton != null) {
            loadingIconButton.setEnabled(false);
        }
    }

    /**
     * Setting the text fires AmountTextWatcher before the selection is moved; nothing happens when
     * the field is null.
     */
    public final void setInputText(String str) {
        LiveEditText liveEditText = this.inputField;
        if (liveEditText != null) {
            liveEditText.setText(str);
            // Move the cursor to the end of the current text
            liveEditText.setSelection(String.valueOf(TextUtils6.hookLiveEditTextText(liveEditText,
                    new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD",
                            null))).length());
        }
    }

    /**
     * Labels the button with its digit and installs a DigitClickListener that carries this dialog
     * and that digit; a null button is skipped.
     */
    public final void bindOptionButton(LoadingIconButton loadingIconButton, int i) {
        if (loadingIconButton != null) {
            loadingIconButton.setText(String.valueOf(i));
            ViewUtils5.setOnClickListener(loadingIconButton, new DigitClickListener(this, i));
        }
    }
}
