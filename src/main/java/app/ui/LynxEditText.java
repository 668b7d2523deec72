/*
 * Text view that wraps its input connection in a LynxInputConnection. It can hand copy actions to
 * a listener, forwards a backspace listener to the wrapper, flags pastes, and reports an attach id
 * on window attach. The wrapper is exposed only after a connection has been created at least once.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.zenlafen.base.log.LynxLog;

import java.util.LinkedHashMap;

public final class LynxEditText extends AppTextView {
    public boolean mPasting;
    public LynxCopyListener copyListener;
    public boolean connectionInitialized;
    public SoftInputView attachedListener;
    /**
     * -1 means no id, and no attach callback is made.
     */
    public int attachedId = -1;
    public LynxInputConnection connectionWrapper = new LynxInputConnection();

    public LynxEditText(Context context) {
        super(context, null);
        new LinkedHashMap();
    }

    public final LynxInputConnection getInputConnection() {
        // Returns null with a warning until onCreateInputConnection has succeeded once; the flag
        // is never cleared after that.
        if (!this.connectionInitialized) {
            LynxLog.w("LynxEditText", "InputConnection has not been initialized yet ");
            return null;
        }
        return this.connectionWrapper;
    }

    public final boolean getMPasting() {
        return this.mPasting;
    }

    public final SoftInputView getOnAttachedToWindowListener() {
        return this.attachedListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCursorVisible(true);
        int i = this.attachedId;
        if (i != -1) {
            SoftInputView softInputView = this.attachedListener;
            if (softInputView != null) {
                softInputView.onAttached(i);
            }
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // With no superclass connection, the method returns null and the initialized flag is left
        // as it was.
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        if (onCreateInputConnection == null) {
            return null;
        }
        try {
            InputConnectionWrapper wrapper = this.connectionWrapper;
            if (wrapper != null) {
                wrapper.setTarget(onCreateInputConnection);
            }
            // Set only after the wrapper has been retargeted, so getInputConnection never returns
            // an untargeted wrapper once the flag is true.
            this.connectionInitialized = true;
            return this.connectionWrapper;
        } catch (SecurityException unused) {
            return null;
        }
    }

    @Override
    public final boolean onTextContextMenuItem(int i) {
        // With a copy listener set, the listener takes over copy and the default copy is skipped;
        // without one, the normal copy runs.
        if (i == android.R.id.copy) {
            LynxCopyListener listener = this.copyListener;
            if (listener == null) {
                return super.onTextContextMenuItem(i);
            }
            listener.onCopy();
            return true;
        } else if (i != android.R.id.paste) {
            return super.onTextContextMenuItem(i);
        } else {
            // Set before the paste runs and left set; callers clear it with setMPasting.
            this.mPasting = true;
            return super.onTextContextMenuItem(i);
        }
    }

    public final void setBackSpaceListener(LynxBackSpaceListener listener) {
        LynxInputConnection wrapper = this.connectionWrapper;
        if (wrapper != null) {
            // Stored on the wrapper, not on this view.
            wrapper.backSpaceListener = listener;
        }
    }

    public final void setCopyListener(LynxCopyListener listener) {
        this.copyListener = listener;
    }

    public final void setMPasting(boolean z) {
        this.mPasting = z;
    }

    public final void setOnAttachedToWindowListener(SoftInputView softInputView) {
        this.attachedListener = softInputView;
    }
}
