/*
 * Editor-action listener whose type picks one IME action to answer and what it does: send a reply
 * (0), clear a search (1), move focus to an article editor (2) or submit a prompt (3). Each helper
 * returns false for any other action id, so the TextView keeps its default handling, and true once
 * it has handled its own action. Unknown types return false.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class EditorActionHandler2 implements TextView.OnEditorActionListener {
    // Selects which editor action handler runs.
    public final int type;
    public Object target;

    public EditorActionHandler2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public static final boolean onEditorAction(EditorActionHandler2 handler, TextView textView, int i, KeyEvent keyEvent) {
        // 4 is EditorInfo.IME_ACTION_SEND.
        if (i != 4) {
            return false;
        }
        SecretRepliesStickerView4 secretRepliesStickerView4 = (SecretRepliesStickerView4) handler.target;
        secretRepliesStickerView4.sendReply();
        ((SecretRepliesStickerView4) handler.target).getReplyArea().clearFocus();
        // After sending, the reply area loses focus and the soft keyboard is hidden for this
        // TextView's window. If the input method service is missing or of another class, the
        // action still counts as handled.
        Object systemService = ViewUtils5.getSystemService(textView.getContext(), "input_method");
        InputMethodManager inputMethodManager = null;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager == null) {
            return true;
        }
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        return true;
    }

    public static final boolean onEditorAction2(EditorActionHandler2 handler, TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH.
        if (i != 3) {
            return false;
        }
        ((SearchEntrancePresenter) handler.target).clearSearchText();
        return true;
    }

    public static final boolean onEditorAction3(EditorActionHandler2 handler, TextView textView, int i, KeyEvent keyEvent) {
        // 5 is EditorInfo.IME_ACTION_NEXT. The helper returns true even when there is no editor
        // holder or editor to move to.
        if (i != 5) {
            return false;
        }
        ArticleEditorHolder articleEditorHolder = ((ArticlePublishPanel) handler.target).editorHolder;
        if (articleEditorHolder != null) {
            ArticleEditor newsLinkEditor = articleEditorHolder.getEditor();
            if (newsLinkEditor != null) {
                newsLinkEditor.requestFocus();
                // Puts the cursor at the end of the text: with text "abc" the selection is set to
                // 3. Null text leaves the selection unchanged.
                Editable text = ApiCallHooks.getNewsEditorText(newsLinkEditor, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOWvYNHA2SWLHTU5qLglE6Or4xDtyojXJOkCfyNUoyd1dnh3q5UCJ5I8NLtPviMFb3a9+lw=", null));
                if (text != null) {
                    String obj = text.toString();
                    if (obj != null) {
                        newsLinkEditor.setSelection(obj.length());
                    }
                }
            }
        }
        return true;
    }

    public static final boolean onEditorAction4(EditorActionHandler2 handler, TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (i != 6) {
            return false;
        }
        ((PromptInputFragment) handler.target).submitPrompt();
        return true;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return onEditorAction(this, textView, i, keyEvent);
            case 1:
                return onEditorAction2(this, textView, i, keyEvent);
            case 2:
                return onEditorAction3(this, textView, i, keyEvent);
            case 3:
                return onEditorAction4(this, textView, i, keyEvent);
            default:
                return false;
        }
    }
}
