/*
 * Handles IME editor actions for two kinds of text area, chosen by the kind given at construction.
 * Kind 0 treats owner as a LocalServiceTextArea and kind 1 treats it as a LynxTextAreaView; in
 * both, source is the LynxEditText that holds the text. For a submit-type action, when the area's
 * hasConfirmEvent flag is set, the listener emits a "confirm" custom event with the current text
 * as its "value" detail. Neither path consumes the action.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.ies.xelement.input.LynxTextAreaView;
import com.ss.android.ugc.aweme.poi.textarea.LocalServiceTextArea;

public class ConfirmEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Fixed at construction and selects the handler in onEditorAction; owner and source are public
     * and can be reassigned later.
     */
    public final int kind;
    public Object owner;
    public Object source;

    public static final boolean onEditorActionLocalService(ConfirmEditorActionListener self, TextView view, int actionId, KeyEvent event) {
        // Accepts the Android EditorInfo action codes 0 (unspecified), 2 (go), 3 (search), 4
        // (send), 5 (next) and 6 (done); 1 (none), 7 (previous) and higher codes produce no event.
        if (actionId == 0 || actionId == 2 || actionId == 3 || actionId == 4 || actionId == 5 || actionId == 6) {
            LocalServiceTextArea textArea = (LocalServiceTextArea) self.owner;
            // No event is built or sent unless confirm handling is turned on for this area.
            if (textArea.hasConfirmEvent) {
                EventEmitter4 eventEmitter = textArea.mContext.LLILZIL;
                BaseParams4 params = new DetailParams(textArea.getSign(), "confirm");
                // The text is read through TextUtils6.getText with an opaque EncodedString
                // argument; a null Editable still sends the event, with a null value.
                Editable editable = TextUtils6.getText(
                        (LynxEditText) self.source,
                        new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHa2SoBJs7n+GpotKgle3l7urOBr7eA1VhaZX/pgQ==", null)
                );
                String value = editable != null ? editable.toString() : null;
                params.addDetail(value, "value");
                eventEmitter.sendCustomEvent(params);
            }
        }
        // Returning false leaves the action unconsumed, so the view's default IME handling still
        // runs after the event.
        return false;
    }

    public static final boolean onEditorActionLynxText(ConfirmEditorActionListener self, TextView view, int actionId, KeyEvent event) {
        LynxTextAreaView textArea = (LynxTextAreaView) self.owner;
        LynxEditText editText = (LynxEditText) self.source;
        // Same action filter as the local service path; here both casts happen before the check,
        // so they run on every call.
        if (actionId == 0 || actionId == 2 || actionId == 3 || actionId == 4 || actionId == 5 || actionId == 6) {
            if (textArea.hasConfirmEvent) {
                EventEmitter4 eventEmitter = textArea.mContext.LLILZIL;
                BaseParams4 params = new DetailParams(textArea.getSign(), "confirm");
                Editable editable = TextUtils6.getText(
                        editText,
                        new EncodedString("dzBzEgAjS8/YVFkiQFyNY/5YvW5E5Tb1cuCxHeYGA/Jtubh98hIYE2+6xAQb2wHJXw==", null)
                );
                String value = editable != null ? editable.toString() : null;
                params.addDetail(value, "value");
                eventEmitter.sendCustomEvent(params);
            }
        }
        return false;
    }

    public ConfirmEditorActionListener(Object owner, Object source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent event) {
        // Kinds other than 0 and 1 ignore the action and return false.
        switch (kind) {
            case 0: return onEditorActionLocalService(this, view, i, event);
            case 1: return onEditorActionLynxText(this, view, i, event);
            default: return false;
        }
    }
}
