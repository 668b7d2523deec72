/*
 * Handles IME editor actions for two kinds of target through one TextView.OnEditorActionListener:
 * kind 0 runs a search on the Search action, and kind 1 hides the keyboard on the Done action.
 * Each handler returns true only for its own action, which marks the event as consumed; any other
 * action, and any unknown kind, returns false.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.detail.prefab.SearchBarAssem;

// One listener class for several targets; kind selects which handler runs.
public class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public Object target;

    public final static boolean onSearchEditorAction(final EditorActionHandler $this, final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; the current text of the field that fired the action
        // is passed to onSearch as a String.
        if (actionId == 3) {
            ((SearchBarAssem) $this.target).onSearch(textView.getText().toString());
            return true;
        }
        return false;
    }

    public final static boolean onDoneEditorAction(final EditorActionHandler $this, final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; the keyboard is hidden via the CardEditText target, not
        // via the textView argument.
        if (actionId == 6) {
            KeyboardUtils.hideKeyboard(((CardEditText) $this.target));
            return true;
        }
        return false;
    }

    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return onSearchEditorAction(this, textView, actionId, keyEvent);
            case 1:
                return onDoneEditorAction(this, textView, actionId, keyEvent);
        }
        return false;
    }
}
