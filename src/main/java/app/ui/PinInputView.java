/*
 * Hosts the PIN widget and its error message inside a frame layout, set up for a masked six-digit
 * numeric PIN. Both child views are found lazily and cached in fields. The inner EditText gets a
 * PinTextWatcher the first time it is looked up. setInputCallback connects the widget listener
 * through PinListenerAdapter, and the watcher reads the same callback field to report deletions.
 */
package app.ui;

import lambdas.MergedRunnable;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

public final class PinInputView extends FrameLayout {
    public PinCallback callback;
    public MessageView errorMessageView;
    public AlphaHolderB pinView;
    public EditText editText;
    public static final int DEFAULT_FLAGS = 0;

    public PinInputView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_FLAGS);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.i3b, (ViewGroup)this, true);
        View tuxPin = this.getTuxPinFromXml();
        int from = tuxPin.getVisibility();
        tuxPin.setVisibility(View.VISIBLE);
        // The previous visibility is captured before the change, so the helper gets both values.
        AttachInfoRecomputeHelper.onVisibilityChanged(from, 0, tuxPin);
        // Defaults: digits only, masked, dimmed when full, cleared after an error, cursor hidden,
        // layout direction.
        this.getTuxPinFromXml().setAutoWidth(true);
        this.getTuxPinFromXml().setPinType(PinType.NUMERIC);
        this.getTuxPinFromXml().setMasked(true);
        this.getTuxPinFromXml().setDimOnComplete(true);
        this.getTuxPinFromXml().setDeleteAllAfterError(true);
        this.getTuxPinFromXml().setShowCursor(CursorVisibility.NEVER);
        this.getTuxPinFromXml().setDirection(TextDirection.LAYOUT);
        // A single group of six characters fixes the PIN length at 6.
        this.getTuxPinFromXml().setPattern(new InputLimits(ListUtils16.listOf(6)));
        MessageView errorView = this.getPipoPinErrorMessageFromXml();
        // The error view is null-checked because findViewById returns null when the layout has no
        // view with that id.
        if (errorView != null) {
            errorView.setMessageIcon(IconRes2.ERROR_ICON);
        }
        errorView = this.getPipoPinErrorMessageFromXml();
        if (errorView != null) {
            errorView.setFadeInMessage(true);
        }
    }

    public final void setPinMasked(boolean masked) {
        this.getTuxPinFromXml().setMasked(masked);
    }

    public final AlphaHolderB getTuxPinFromXml() {
        View pin = this.pinView;
        if (pin == null) {
            pin = this.findViewById(R.id.ya8);
            this.pinView = (AlphaHolderB)pin;
        }
        return (AlphaHolderB)pin;
    }

    private final EditText getTuxEditTextIfNeeded() {
        // The first successful lookup caches the EditText and adds one PinTextWatcher; later calls
        // return the cached value, so the watcher is not added twice. A failed lookup caches null
        // and is tried again on the next call. A value put in through setTuxEditText is returned
        // without a watcher.
        EditText editText = this.editText;
        if (editText != null) {
            return editText;
        } else {
            editText = findEditText(this.getTuxPinFromXml());
            this.editText = editText;
            if (editText != null) {
                editText.addTextChangedListener(new PinTextWatcher(this));
            }

            return this.editText;
        }
    }

    public final PinCallback getCallback() {
        return this.callback;
    }

    /**
     * Only stores the callback, which PinTextWatcher uses for deletions. The widget listener is
     * left unchanged.
     */
    public final void setCallback(PinCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback must not be null, because PinListenerAdapter calls it without checking.
     */
    public final void setInputCallback(PinCallback callback) {
        this.callback = callback;
        AlphaHolderB pin = this.getTuxPinFromXml();
        if (pin != null) {
            pin.setListener((TextChangeCallback)(new PinListenerAdapter(callback)));
        }
    }

    public final void setDimOnComplete(boolean dimOnComplete) {
        this.getTuxPinFromXml().setDimOnComplete(dimOnComplete);
    }

    /**
     * Posts a new runnable on a main-looper handler after ms milliseconds. Earlier posts are not
     * cancelled, so repeated calls run it repeatedly.
     */
    public final void scheduleAfter(long ms) {
        Runnable runnable = new MergedRunnable((PinInputView)this, 82);
        BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
        ViewUtils5.postDelayed(ms, handler, runnable);
    }

    public final void showKeyboard() {
        // showKeyboard is the only caller of the lookup that attaches the text watcher. Deletion
        // callbacks and error-message clearing therefore start only after it has run once.
        EditText editText = this.getTuxEditTextIfNeeded();
        if (editText != null) {
            KeyboardHelper.showKeyboard(editText);
        }

    }

    /**
     * The message is replaced on every call, even when the widget is already in error.
     */
    public final void showError(String msg) {
        AlphaHolderB pin = this.getTuxPinFromXml();
        if (pin != null) {
            pin.setEnabled(true);
        }

        MessageView errorView = this.getPipoPinErrorMessageFromXml();
        if (errorView != null) {
            errorView.setMessage(msg);
        }

        // Enters the error state only once until it is cleared.
        AlphaHolderB errorPin = this.getTuxPinFromXml();
        // Entering the error state drops the pending value, starts the error animation, keeps the
        // widget enabled, and refreshes its state and drawing.
        if (!errorPin.inError) {
            errorPin.pendingValue = null;
            errorPin.errorAnimator.start();
            errorPin.setEnabled(true);
            errorPin.inError = true;
            errorPin.updateState();
            errorPin.invalidate();
        }
    }

    public final MessageView getPipoPinErrorMessageFromXml() {
        View error = this.errorMessageView;
        if (error == null) {
            error = this.findViewById(R.id.pxe);
            this.errorMessageView = (MessageView)error;
        }

        return (MessageView)error;
    }

    public final void setPipoPinErrorMessageFromXml(MessageView view) {
        this.errorMessageView = view;
    }

    public final EditText getTuxEditText() {
        return this.editText;
    }

    public final void setTuxEditText(EditText text) {
        this.editText = text;
    }

    public final void setTuxPinFromXml(AlphaHolderB pin) {
        this.pinView = pin;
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
