/*
 * Wraps the inflated OTP input widget in a frame layout, sets it up for plain numeric entry, and
 * exposes its text, length and callback. The widget is looked up once and cached. setCallback
 * installs an OtpInputListener that reads the callback back from this view. findEditText walks the
 * widget's view tree to reach its EditText.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

public final class OtpInputView extends FrameLayout {
    public OtpCallback callback;
    public AlphaHolderA otpInputView;

    public OtpInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.i3a, (ViewGroup)this, true);
        View otpInput = this.getTuxVerifyCenterOtpInputFromXml();
        // The old visibility is read first, so the helper receives both the previous value and the
        // new one (0 is View.VISIBLE).
        int from = otpInput.getVisibility();
        otpInput.setVisibility(0);
        AttachInfoRecomputeHelper.onVisibilityChanged(from, 0, otpInput);
        // The widget starts with fixed width, digits only, unmasked text and layout-based
        // direction. setInputLength may turn auto width on later.
        this.getTuxVerifyCenterOtpInputFromXml().setAutoWidth(false);
        this.getTuxVerifyCenterOtpInputFromXml().setPinType(PinType2.NUMERIC);
        this.getTuxVerifyCenterOtpInputFromXml().setMasked(false);
        this.getTuxVerifyCenterOtpInputFromXml().setDirection(TextDirection2.LAYOUT);
    }

    public final AlphaHolderA getTuxVerifyCenterOtpInputFromXml() {
        View otpInput = this.otpInputView;
        // The lookup runs only while the cache is empty. A view set through the setter is returned
        // without a lookup.
        if (otpInput == null) {
            otpInput = this.findViewById(R.id.yax);
            this.otpInputView = (AlphaHolderA)otpInput;
        }

        return (AlphaHolderA)otpInput;
    }

    public final void setTuxVerifyCenterOtpInputFromXml(AlphaHolderA otpInput) {
        this.otpInputView = otpInput;
    }

    private final EditText getTuxEditTextIfNeeded() {
        return findEditText(this.getTuxVerifyCenterOtpInputFromXml());
    }

    /**
     * Walks the view tree on every call, because the result is not cached. Returns null if the
     * widget holds no EditText.
     */
    public final EditText getEditText() {
        return this.getTuxEditTextIfNeeded();
    }

    public final void setCallback(OtpCallback callback) {
        this.callback = callback;
        // Each call attaches a fresh listener. The callback itself is kept on this view, so the
        // listener always sees the one set last.
        this.getTuxVerifyCenterOtpInputFromXml().setListener((TextChangeListener4)(new OtpInputListener((OtpInputView)this)));
    }

    public final void setInputLength(int digit) {
        // The pattern has a single group of digit characters; for example, 4 gives one group of
        // four. Only a length of 6 turns auto width on.
        this.getTuxVerifyCenterOtpInputFromXml().setPattern(new InputLimitsAlt(ListUtils16.listOf(digit)));
        if (digit == 6) {
            this.getTuxVerifyCenterOtpInputFromXml().setAutoWidth(true);
        } else {
            this.getTuxVerifyCenterOtpInputFromXml().setAutoWidth(false);
        }

    }

    public final void setText(String value) {
        this.getTuxVerifyCenterOtpInputFromXml().setText(value, true);
    }

    // Returns the first EditText found in a depth-first walk of the view tree.
    public static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText)view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            Iterator<View> iterator = new ViewGroupSequence(group).iterator();
            EditText text;
            do {
                // Children are tried in order, and the first non-null result ends the search. Null
                // means there is no EditText under this view.
                if (!iterator.hasNext()) {
                    return null;
                }

                View child = (View)iterator.next();
                text = findEditText(child);
            } while(text == null);

            return text;
        } else {
            return null;
        }
    }
}
