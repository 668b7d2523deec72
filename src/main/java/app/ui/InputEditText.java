/*
 * Text view that wraps the input connection it creates in a reusable proxy. It reports an attach
 * id to a listener on each window attach, and flags paste actions.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.LinkedHashMap;

public class InputEditText extends AppTextView {
    public boolean mPasting;
    public boolean inputConnected;
    public AttachedListener attachedListener;
    /**
     * -1 means no id, and no attach callback is made.
     */
    public int attachedId = -1;
    public InputConnectionProxy connectionWrapper = new InputConnectionProxy();

    public InputEditText(Context context) {
        super(context, null);
        new LinkedHashMap();
    }

    public final boolean getMPasting() {
        return this.mPasting;
    }

    public final AttachedListener getOnAttachedToWindowListener() {
        return this.attachedListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCursorVisible(true);
        // The callback fires on every attach, including re-attach, but only when both an id and a
        // listener are set.
        int i = this.attachedId;
        if (i != -1) {
            AttachedListener attachedListener2 = this.attachedListener;
            if (attachedListener2 != null) {
                attachedListener2.onAttached(i);
            }
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // No connection from the superclass means no wrapper, and inputConnected stays unchanged.
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        if (onCreateInputConnection == null) {
            return null;
        }
        try {
            // The same proxy instance is retargeted on each call, so callers holding it always
            // reach the latest connection.
            InputConnectionWrapper wrapper = this.connectionWrapper;
            if (wrapper != null) {
                wrapper.setTarget(onCreateInputConnection);
            }
            this.inputConnected = true;
            return this.connectionWrapper;
        } catch (SecurityException unused) {
            return null;
        }
    }

    @Override
    public final boolean onTextContextMenuItem(int i) {
        if (i == android.R.id.copy) {
            return super.onTextContextMenuItem(i);
        }
        if (i != android.R.id.paste) {
            return super.onTextContextMenuItem(i);
        }
        // The flag is set before the paste runs, so text-change handling during the paste can see
        // it. Nothing here resets it; callers clear it with setMPasting.
        this.mPasting = true;
        return super.onTextContextMenuItem(i);
    }

    public final void setBackSpaceListener(BackSpaceListener backSpaceListener) {
    }

    public final void setCopyListener(CopyListener copyListener) {
    }

    public final void setMPasting(boolean z) {
        this.mPasting = z;
    }

    public final void setOnAttachedToWindowListener(AttachedListener attachedListener2) {
        this.attachedListener = attachedListener2;
    }
}
