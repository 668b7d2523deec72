/*
 * A compound input view that inflates an edit field and a count label, styles the field from XML
 * attributes with theme-based fallbacks, and starts the counter at "0/max". The constructor
 * creates a CountableTextWatcher bound to this view and attaches it only after the field is
 * styled. Public setters forward to the inner LiveEditText and do nothing while it is null.
 * stateListener is only stored here. setCountSpans paints the two parts of a counter string in
 * separate colors.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountableEditText extends RelativeLayout {

    /**
     * Counter limit: 60 unless the count_maxCharacterCount attribute or setMaxCount changes it.
     */
    public int maxCount = 60;
    /**
     * The boxed style, color and size fields are filled from typed-array getters that return
     * primitives, so after construction they are non-null and the null checks below always pass.
     */
    public Integer contentTextStyle;
    public Integer contentTextColor;
    public Integer contentTextSize;
    public Integer hintColor;
    public String hintText;
    public ScalableTextView2 countView;
    public LiveEditText editText;
    public InputStateListener stateListener;

    public CountableEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The watcher is built first but attached last, after the hint, style, color and size have
        // been applied to the field.
        CountableTextWatcher watcher = new CountableTextWatcher(this, context);
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R$styleable.CountableEditText);

        this.maxCount = typedArray.getInteger(
                R$styleable.CountableEditText_count_maxCharacterCount,
                60);

        this.hintText = ViewUtils5.getTextAttr(
                typedArray,
                R$styleable.CountableEditText_count_hintText);

        int hintColorResId = R$styleable.CountableEditText_count_hintTextColor;

        // The default hint color comes from a theme attribute; if that cannot be resolved, the
        // fallback is 0, which is a fully transparent color.
        Integer defaultHintColor = ThemeAttrResolver2.resolveAttrValue(R.attr.epn, this.getContext());
        this.hintColor = typedArray.getColor(
                hintColorResId,
                (defaultHintColor != null) ? defaultHintColor : 0);

        ViewUtils5.getTextAttr(
                typedArray,
                R$styleable.CountableEditText_count_contentText);

        this.contentTextStyle = typedArray.getResourceId(
                R$styleable.CountableEditText_count_contentTextStyle,
                0);

        int contentTextColorResId = R$styleable.CountableEditText_count_contentTextColor;
        Integer defaultContentColor = ThemeAttrResolver2.resolveAttrValue(R.attr.epn, this.getContext());

        this.contentTextColor = typedArray.getColor(
                contentTextColorResId,
                (defaultContentColor != null) ? defaultContentColor : 0);

        int defaultTextSize = (int) DisplayUtils3.dpToPx(16.0f);
        this.contentTextSize = typedArray.getDimensionPixelSize(
                R$styleable.CountableEditText_count_contentTextSize,
                defaultTextSize);

        int defaultContentViewHeight = (int) DisplayUtils3.dpToPx(140.0f);
        typedArray.getDimensionPixelSize(
                R$styleable.CountableEditText_count_contentViewHeight,
                defaultContentViewHeight);

        // Recycle only after the last attribute read, because the typed array must not be used
        // afterwards.
        typedArray.recycle();

        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so findViewById searches the children just added.
        View rootView = RelativeLayout.inflate(context, R.layout.h_q, this);

        ScalableTextView2 countTextView = rootView.findViewById(R.id.ylt);
        this.countView = countTextView;

        // The counter starts at zero, for example "0/60" with the default limit.
        if (countTextView != null) {
            StringBuilder initialText = StringBuilderUtils.newBuilder()
                    .append("0/")
                    .append(this.maxCount);

            countTextView.setText(StringBuilderUtils.build(initialText));
        }

        LiveEditText liveEditText = rootView.findViewById(R.id.gaq);

        liveEditText.setHint(this.hintText);

        Integer contentTextStyle = this.contentTextStyle;
        if (contentTextStyle != null) {
            int style = contentTextStyle;

            LiveEditText editText = liveEditText;
            editText.textAppearanceHelper
                    .applyTextAppearance(style);
        }

        Integer contentTextColor = this.contentTextColor;
        if (contentTextColor != null) {
            int color = contentTextColor;
            liveEditText.setTextColor(color);
        }

        Integer contentTextSize = this.contentTextSize;
        if (contentTextSize != null) {
            int size = contentTextSize;
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value from
            // getDimensionPixelSize, so the size is not scaled a second time.
            liveEditText.setTextSize(0, size);
        }

        liveEditText.setHint(this.hintText);

        Integer hintColor = this.hintColor;
        if (hintColor != null) {
            int color = hintColor;
            liveEditText.setHintTextColor(color);
        }

        liveEditText.addTextChangedListener(watcher);

        this.editText = liveEditText;
    }

    /**
     * Concatenates first and second and colors each part. For "12" and "/60" the text is "12/60",
     * with firstColor on 0..2 and secondColor on 2..5.
     */
    public static void setCountSpans(
            ScalableTextView2 textView,
            String first,
            int firstColor,
            String second,
            int secondColor) {

        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append(first)
                .append(second);

        String full = StringBuilderUtils.build(builder);

        SpannableString spannable = new SpannableString(full);

        ForegroundColorSpan firstSpan = new ForegroundColorSpan(firstColor);
        int start = 0;
        int end = first.length();
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so neither span grows when text is inserted at
        // its edges.
        int flags = 33;

        // Span failures are swallowed so the label is still set, only without that color.
        try {
            spannable.setSpan(firstSpan, start, end, flags);
        } catch (Throwable ignored) {
        }

        ForegroundColorSpan secondSpan = new ForegroundColorSpan(secondColor);
        int secondStart = first.length();
        int secondEnd = full.length();

        try {
            spannable.setSpan(secondSpan, secondStart, secondEnd, flags);
        } catch (Throwable ignored) {
        }

        // A null text view is allowed; the spannable is then built and dropped.
        if (textView != null) {
            textView.setText(spannable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. At the start of each gesture the parent is told not to
        // intercept, so a scrolling container does not take touches meant for the field.
        if (event != null && event.getAction() == 0) {

            ViewParent parent = this.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Reads the field through ApiCallHooks with a call context rather than directly. Returns null
     * when the field or its Editable is missing.
     */
    public String getText() {
        LiveEditText editText = this.editText;

        if (editText != null) {
            Editable text = ApiCallHooks.hookLiveEditTextText(
                    editText,
                    new ApiCallContext(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpnq5tO+U5XTzG6bOLLV/oAHDvko0EOKtn9XepZLhsroCX60e58LXqFTYWWl70hQ==",
                            null));

            if (text != null) {
                return text.toString();
            }
        }

        return null;
    }

    public void setHint(String hint) {
        TextView textView = this.editText;

        if (textView != null) {
            textView.setHint(hint);
        }
    }

    public void setHintColor(int color) {
        TextView textView = this.editText;

        if (textView != null) {
            textView.setHintTextColor(color);
        }
    }

    public void setInputStateListener(InputStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Resets the counter to "0/count" whatever text the field holds; for example, setMaxCount(30)
     * shows "0/30".
     */
    public void setMaxCount(int count) {
        this.maxCount = count;

        ScalableTextView2 countView = this.countView;
        if (countView != null) {
            StringBuilder builder = StringBuilderUtils.newBuilder()
                    .append("0/")
                    .append(this.maxCount);

            countView.setText(StringBuilderUtils.build(builder));
        }
    }

    public void setText(String text) {
        TextView textView = this.editText;

        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        TextView textView = this.editText;

        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * The size is in pixels and is applied with the same unit 0 as in the constructor.
     */
    public void setTextSize(int size) {
        TextView textView = this.editText;

        if (textView != null) {
            textView.setTextSize(0, size);
        }
    }
}
